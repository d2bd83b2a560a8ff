// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.stats;
public record Stat<T>(StatType<T> type, T value) {
}
