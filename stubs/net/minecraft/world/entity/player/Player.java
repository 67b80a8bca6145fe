// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import java.util.UUID;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class Player extends LivingEntity {
    public final String name;
    public Player(Level level, String name) { super(EntityType.of("player"), level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), 0); this.name = name; }
}
