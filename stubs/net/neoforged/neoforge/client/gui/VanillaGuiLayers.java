// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;
import net.minecraft.resources.ResourceLocation;
public class VanillaGuiLayers {
    public static final ResourceLocation CROSSHAIR = ResourceLocation.fromNamespaceAndPath("minecraft", "crosshair");
}
