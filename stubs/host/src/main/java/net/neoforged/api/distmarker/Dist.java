// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
