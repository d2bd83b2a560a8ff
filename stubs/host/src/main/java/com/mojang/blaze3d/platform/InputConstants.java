// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.blaze3d.platform;
import org.lwjgl.glfw.GLFW;
public class InputConstants {
    public static final int KEY_LALT = GLFW.GLFW_KEY_LEFT_ALT;
    public static final int KEY_RALT = GLFW.GLFW_KEY_RIGHT_ALT;
    public static boolean isKeyDown(Window window, int key) {
        return window.keysDown.contains(key);
    }
}
