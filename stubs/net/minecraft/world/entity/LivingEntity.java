// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class LivingEntity extends Entity {
    public final List<ItemStack> items = new ArrayList<>();
    public LivingEntity(EntityType type, Level level, UUID uuid, double x) { super(type, level, uuid, x); }
}
