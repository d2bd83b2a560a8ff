// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.util;
public class Mth {
    public static int floor(double v) { return (int) Math.floor(v); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
