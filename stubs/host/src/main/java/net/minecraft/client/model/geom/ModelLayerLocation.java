// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model.geom;
import java.util.List;
import net.minecraft.resources.Identifier;
public record ModelLayerLocation(Identifier model, String layer, List<String> parts) {
}
