// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.item.ItemStack;
public record EnchantedItemInUse(ItemStack itemStack) {}
