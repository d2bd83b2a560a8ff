// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.components;
import net.minecraft.resources.Identifier;
public record WidgetSprites(Identifier enabled, Identifier focused) {
}
