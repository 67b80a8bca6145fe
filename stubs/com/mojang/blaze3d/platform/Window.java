// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;
public record Window(int width, int height, int guiScale) {
    /**
     * Floors the division, where Minecraft's window rounds the scaled size up; 854 by 480 at scale
     * 2 comes out the same either way.
     */
    public int getGuiScaledWidth() { return width / guiScale; }
    public int getGuiScaledHeight() { return height / guiScale; }
}
