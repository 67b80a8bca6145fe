// Stand-in for Minecraft.
package net.minecraft.util;
public class Mth {
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
