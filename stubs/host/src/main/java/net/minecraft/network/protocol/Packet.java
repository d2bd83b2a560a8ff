// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.protocol;
public interface Packet<T> {
    void handle(T listener);
}
