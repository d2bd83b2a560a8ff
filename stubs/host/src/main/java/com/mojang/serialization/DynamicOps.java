// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.serialization;
public interface DynamicOps<T> {
    T fromJava(Object value);
    Object toJava(T value);
}
