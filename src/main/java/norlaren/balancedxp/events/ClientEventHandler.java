/*
 * Draws a HUD line showing the experience the player just gained and how much of it went to
 * Mending. addXPText adds to static running totals and restarts a 2.5-second timer.
 * renderFloatingText is registered as a layer above the crosshair and draws those totals each
 * frame. When the timer runs out, it clears the text and both totals. Because the state is shared,
 * gains that arrive within the lifetime merge into one line instead of stacking.
 */
package norlaren.balancedxp.events;

import norlaren.balancedxp.Balancedxp;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = Balancedxp.MODID, value = Dist.CLIENT)
public class ClientEventHandler {

    private record FloatingText(long creationTime, int initialX, int initialY) {}

    private static FloatingText currentText = null;
    private static int accumulatedXP = 0;
    private static int accumulatedMendingXP = 0;
    private static final int LIFETIME_MS = 2500;
    private static final int FLOAT_HEIGHT = 0;

    public static void addXPText(int amount, int mendingAmount) {
        // Gains that arrive with no player or window are dropped, not counted later.
        if (Minecraft.getInstance().player == null || Minecraft.getInstance().getWindow() == null) return;

        accumulatedXP += amount;
        accumulatedMendingXP += mendingAmount;
        long currentTime = System.currentTimeMillis();

        if (currentText == null) {
            // The anchor is 20 scaled pixels left of the screen centre and 62 above the bottom. It
            // is computed only when no text is showing, so the line does not jump while the totals
            // grow.
            int anchorX = Minecraft.getInstance().getWindow().getGuiScaledWidth() / 2 - 20;
            int anchorY = Minecraft.getInstance().getWindow().getGuiScaledHeight() - 62;
            currentText = new FloatingText(currentTime, anchorX, anchorY);
        } else {
            // The anchor is kept, but the creation time is reset, so the fade starts over from
            // fully transparent.
            currentText = new FloatingText(currentTime, currentText.initialX(), currentText.initialY());
        }
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAbove(
                VanillaGuiLayers.CROSSHAIR,
                ResourceLocation.fromNamespaceAndPath(Balancedxp.MODID, "xp_hud_overlay"),
                ClientEventHandler::renderFloatingText
        );
    }

    private static void renderFloatingText(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (currentText == null) return;

        FloatingText textElement = currentText;
        long currentTime = System.currentTimeMillis();
        Font font = Minecraft.getInstance().font;

        long age = currentTime - textElement.creationTime();
        // Progress runs from 0 to 1 across LIFETIME_MS, so an age of 1250 ms gives 0.5.
        float progress = (float) age / LIFETIME_MS;

        if (progress > 1.0f) {
            // Clearing the totals on expiry makes the next gain start counting from zero.
            currentText = null;
            accumulatedXP = 0;
            accumulatedMendingXP = 0;
            return;
        }

        int color = getColor(progress);

        Component text = Component.literal(" +" + accumulatedXP + " XP (" + accumulatedMendingXP + " -> Mending)");

        guiGraphics.drawString(
                font,
                text,
                textElement.initialX() - 33,
                textElement.initialY(),
                color,
                true
        );
    }

    /**
     * Fades in over the first 20% of the lifetime, stays opaque until 40%, then fades out over the
     * last 60%. For example, progress 0.7 gives (0.7 - 0.4) / 0.6 = 0.5, so alpha is 0.5 and
     * alphaInt is 127.
     */
    private static int getColor(float progress) {
        float alpha;
        if (progress < 0.2f) alpha = Mth.lerp(progress / 0.2f, 0.0f, 1.0f);
        else if (progress > 0.4f) alpha = Mth.lerp((progress - 0.4f) / 0.6f, 1.0f, 0.0f);
        else alpha = 1.0f;

        int alphaInt = (int)(alpha * 255.0F);
        int baseColor = 0xFFD700;
        // The alpha goes in the top byte and the gold RGB in the low three bytes, forming an ARGB
        // value.
        return (alphaInt << 24) | (baseColor & 0xFFFFFF);
    }
}
