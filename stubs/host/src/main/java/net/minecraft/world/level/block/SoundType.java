// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.block;
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone"), METAL = new SoundType("metal"), DEEPSLATE = new SoundType("deepslate");
}
