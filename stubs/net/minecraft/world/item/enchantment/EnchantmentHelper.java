// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class EnchantmentHelper {
    public static Optional<EnchantedItemInUse> getRandomItemWith(String component, LivingEntity entity, Predicate<ItemStack> filter) {
        List<ItemStack> found = entity.items.stream().filter(s -> s.effects.contains(component) && filter.test(s)).toList();
        return found.isEmpty() ? Optional.empty() : Optional.of(new EnchantedItemInUse(found.get((int) (Math.random() * found.size()))));
    }
    /**
     * Returns the input unchanged, where Minecraft applies the item's repair_with_xp enchantment
     * effects.
     */
    public static int modifyDurabilityToRepairFromXp(Level level, ItemStack stack, int durability) { return durability; }
}
