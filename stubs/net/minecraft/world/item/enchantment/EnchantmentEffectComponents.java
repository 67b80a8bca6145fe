// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;
public class EnchantmentEffectComponents {
    public static final String REPAIR_WITH_XP = "minecraft:repair_with_xp";
}
