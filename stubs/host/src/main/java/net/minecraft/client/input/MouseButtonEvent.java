// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.input;
public record MouseButtonEvent(double x, double y, int button) {
}
