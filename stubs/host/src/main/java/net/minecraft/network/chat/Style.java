// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.chat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
public record Style(List<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(List.of());
    public Style applyFormat(ChatFormatting format) { List<ChatFormatting> l = new ArrayList<>(formats); l.add(format); return new Style(List.copyOf(l)); }
}
