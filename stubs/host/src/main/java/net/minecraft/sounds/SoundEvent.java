// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.sounds;
import net.minecraft.resources.Identifier;
public record SoundEvent(Identifier location) {
}
