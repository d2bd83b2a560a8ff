// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui;
import net.minecraft.client.StringSplitter;
public class Font {
    public int width(String text) { return 6 * text.length(); }
    public StringSplitter getSplitter() { return new StringSplitter(this); }
}
