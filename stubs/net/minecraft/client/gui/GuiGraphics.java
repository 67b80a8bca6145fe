// Stand-in for Minecraft.
package net.minecraft.client.gui;
import net.minecraft.network.chat.Component;
public class GuiGraphics {
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // Prints instead of drawing; the font and the shadow flag are ignored.
        System.out.printf("drew \"%s\" at x=%d y=%d colour %08X%n", text.getString(), x, y, color);
    }
}
