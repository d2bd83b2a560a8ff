// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.blaze3d.pipeline;
public record RenderPipeline(String name) {
}
