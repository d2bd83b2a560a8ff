// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
public class StringSplitter {
    private final Font font;
    public StringSplitter(Font font) { this.font = font; }
    /**
     * The style argument is ignored and every line is a plain literal, whereas the game keeps the
     * text's styling on each wrapped line.
     */
    public List<Component> splitLines(Component text, int maxWidth, Style style) {
        List<Component> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && font.width(next) > maxWidth) {
                    lines.add(Component.literal(line.toString()));
                    line.setLength(0);
                    next = word;
                }
                while (next.length() > 1 && font.width(next) > maxWidth) {
                    int fit = Math.max(1, maxWidth / font.width("x"));
                    lines.add(Component.literal(next.substring(0, fit)));
                    next = next.substring(fit);
                }
                line.setLength(0);
                line.append(next);
            }
            lines.add(Component.literal(line.toString()));
        }
        return lines;
    }
}
