// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;
public class LivingExperienceDropEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    private int droppedExperience;
    /**
     * Keeps no attacking player or original amount, unlike NeoForge's event.
     */
    public LivingExperienceDropEvent(LivingEntity entity, int experience) { this.entity = entity; droppedExperience = experience; }
    public LivingEntity getEntity() { return entity; }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int experience) { droppedExperience = experience; }
}
