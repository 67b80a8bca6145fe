// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingDamageEvent extends net.neoforged.bus.api.Event {
    /**
     * Carries no damage amount to read or change, unlike NeoForge's Pre event.
     */
    public static class Pre extends LivingDamageEvent {
        private final LivingEntity entity;
        private final DamageSource source;
        public Pre(LivingEntity entity, DamageSource source) { this.entity = entity; this.source = source; }
        public LivingEntity getEntity() { return entity; }
        public DamageSource getSource() { return source; }
    }
}
