// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.Set;
public class ItemStack {
    public final Set<String> effects;
    private int damage;
    public ItemStack(int damage, String... effects) { this.damage = damage; this.effects = Set.of(effects); }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value, where Minecraft clamps damage between zero and the maximum.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    public boolean isDamaged() { return damage > 0; }
    public float getXpRepairRatio() { return 2.0f; }
}
