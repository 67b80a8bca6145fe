/*
 * Server-side experience rules. onAttack stamps a living entity with the first player to damage it
 * and the tick of that hit. When the entity dies, scaleXP at LOW priority scales the drop by how
 * many living entities of the same type are close by. onExperienceDrop at LOWEST then hands the
 * scaled amount to the first-hitting player if that hit is at most 1200 ticks old and the player
 * is online. That amount goes through Mending-style repair first, the player's client is notified,
 * and the normal orb drop is cancelled.
 */
package norlaren.balancedxp.events;

import norlaren.balancedxp.Balancedxp;
import norlaren.balancedxp.Config;
import norlaren.balancedxp.network.NetworkHandler;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

@EventBusSubscriber(modid = Balancedxp.MODID, value = Dist.DEDICATED_SERVER)
public class ServerEventHandler {
    @SubscribeEvent
    public static void onAttack(LivingDamageEvent.Pre event) {
        Entity attacker = event.getSource().getEntity();
        LivingEntity target = event.getEntity();
        // getEntity gives the entity responsible for the damage, so only damage caused by players
        // is tracked.
        if (!(attacker instanceof ServerPlayer player)) return;

        Balancedxp.FirstHitData existing = target.getData(Balancedxp.FIRST_HIT);
        // Once an attacker is recorded, later hits never replace it, even after the timeout has
        // passed.
        if (existing != null && existing.attacker() != null && !existing.attacker().isEmpty()) {
            return;
        }

        Balancedxp.FirstHitData firstHit = new Balancedxp.FirstHitData(
                player.getUUID().toString(),
                target.level().getGameTime()
        );

        target.setData(Balancedxp.FIRST_HIT, firstHit);
    }

    /**
     * LOWEST priority, so changes other handlers make to the dropped experience, scaleXP's at LOW
     * among them, are already applied.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        Level level = event.getEntity().level();
        if (!level.isClientSide()) {

            LivingEntity entity = event.getEntity();
            Balancedxp.FirstHitData firstHit = entity.getData(Balancedxp.FIRST_HIT);
            String attackerUuid = null;

            if (firstHit != null && !firstHit.attacker().isEmpty()) {

                long currentTime = level.getGameTime();
                // 20 ticks per second times 60 gives 1200 ticks, which is one minute.
                final long TIMEOUT_TICKS = 20 * 60;

                // For example, a hit at tick 5000 and a death at tick 6100 give a gap of 1100, so
                // the player gets the credit. A death at tick 6300 would not.
                if (currentTime - firstHit.gameTime() <= TIMEOUT_TICKS) {
                    attackerUuid = firstHit.attacker();
                }
            }

            ServerPlayer player = null;

            // The lookup returns null when the player is offline. The event then goes on
            // uncancelled and the experience drops as usual.
            if (attackerUuid != null) player = level.getServer().getPlayerList().getPlayer(UUID.fromString(attackerUuid));

            if (player != null) {
                // Mending-style items take their share first, and leftover is what is left for
                // the player.
                int leftover = repairPlayerItems(player, event.getDroppedExperience());

                if (leftover > 0) player.giveExperiencePoints(leftover);

                // Sends the total gained and the part that repair used up, which
                // ClientEventHandler shows as "-> Mending".
                NetworkHandler.sendToPlayer(player, event.getDroppedExperience(), event.getDroppedExperience() - leftover);

                // Cancelling stops orbs from spawning, since the player has already received this
                // experience.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    private static void scaleXP(LivingExperienceDropEvent event) {
        LivingEntity entity = event.getEntity();
        int droppedExperience = event.getDroppedExperience();
        Level level = entity.level();

        if (level instanceof ServerLevel serverLevel) {
            int radius = Config.XP_MULTIPLIER_RADIUS.getAsInt();
            List<LivingEntity> nearbyMobs = serverLevel.getEntitiesOfClass(LivingEntity.class,
                    entity.getBoundingBox().inflate(radius),
                    e -> e.getType() == entity.getType() && e.isAlive() && e != entity
            );

            // The +1 counts the dying entity itself, which the filter leaves out.
            int mobCount = nearbyMobs.size() + 1;

            // Totals of 1 or 2 give a multiplier of 2. Each entity beyond two halves it: 3 gives 1
            // and 4 gives 0.5. For example, a drop of 10 with three neighbours (a total of 4)
            // becomes 5.
            double multiplier = 2D;
            if (mobCount > 2) {
                for (int i = 3; i <= mobCount; i++) {
                    multiplier = multiplier / 2;
                }
            }

            // The floor of 1 means even a drop of 0 becomes 1, and fractions are truncated.
            int newXP = (int) Math.max(1, droppedExperience * multiplier);
            event.setDroppedExperience(newXP);
        }
    }

    /**
     * Picks a random damaged item the player has with the repair-with-XP effect and turns value
     * into durability. It does this through the item's repair ratio and enchantment modifiers. It
     * then repairs up to the item's current damage and recurses with the proportional leftover, so
     * several items can share one gain. When no item qualifies, the whole value is returned.
     */
    private static int repairPlayerItems(ServerPlayer player, int value) {
        Optional<EnchantedItemInUse> optional = EnchantmentHelper.getRandomItemWith(EnchantmentEffectComponents.REPAIR_WITH_XP, player, ItemStack::isDamaged);
        if (optional.isPresent()) {
            ItemStack itemstack = optional.get().itemStack();
            int repairable = EnchantmentHelper.modifyDurabilityToRepairFromXp(player.level(), itemstack, (int)(value * itemstack.getXpRepairRatio()));
            int repaired = Math.min(repairable, itemstack.getDamageValue());
            itemstack.setDamageValue(itemstack.getDamageValue() - repaired);
            // repaired > 0 also means repairable is not zero, so the division below cannot divide
            // by zero.
            if (repaired > 0) {
                // The leftover is proportional to the unused repair. For example, value 10,
                // repairable 20, repaired 5 gives leftover = 10 − 50/20 = 8.
                int leftover = value - repaired * value / repairable;
                if (leftover > 0) {
                    return repairPlayerItems(player, leftover);
                }
            }

            return 0;
        } else {
            return value;
        }
    }
}
