// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.rendertype;
import net.minecraft.resources.Identifier;
public record RenderType(String name, Identifier texture) {
}
