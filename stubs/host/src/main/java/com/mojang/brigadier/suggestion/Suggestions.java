// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier.suggestion;
import java.util.List;
public class Suggestions {
    private final List<String> list;
    public Suggestions(List<String> list) { this.list = list; }
    public List<String> getList() { return list; }
}
