// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.stats;
public record StatType<T>(String name) {
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
