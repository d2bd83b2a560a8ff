// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package mezz.jei.api;

public @interface JeiPlugin {
}
