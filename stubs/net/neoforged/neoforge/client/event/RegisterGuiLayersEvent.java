// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
    public final Map<ResourceLocation, BiConsumer<GuiGraphics, DeltaTracker>> layers = new LinkedHashMap<>();
    /**
     * Ignores the layer to go above; layers keep plain registration order.
     */
    public void registerAbove(ResourceLocation other, ResourceLocation id, BiConsumer<GuiGraphics, DeltaTracker> layer) { layers.put(id, layer); }
}
