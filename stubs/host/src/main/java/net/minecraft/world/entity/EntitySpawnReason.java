// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity;
public enum EntitySpawnReason {
    NATURAL, COMMAND, SPAWN_ITEM_USE, EVENT, LOAD
}
