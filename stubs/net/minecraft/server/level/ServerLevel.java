// Stand-in for Minecraft.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();
    public ServerLevel(MinecraftServer server) { super(false, server); }
    /**
     * Checks every entity in one list; Minecraft searches only the sections the box touches.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
}
