// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.chat;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import net.minecraft.ChatFormatting;
public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    public String text() { return text; }
    public String key() { return key; }
    public Object[] args() { return args; }
    public String getContentString() {
        if (text != null) return text;
        String pattern = Language.get(key);
        if (pattern == null) return key;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Uses Java's full format syntax, whereas Minecraft's translations accept only %s, %n$s
        // and %%.
        try { return String.format(pattern, plain); } catch (IllegalFormatException e) { return pattern; }
    }
    @Override public String getString() {
        StringBuilder sb = new StringBuilder(getContentString());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    @Override public MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, key, args.clone());
        c.style = style;
        for (Component s : siblings) c.siblings.add(s.copy());
        return c;
    }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent setStyle(Style s) { style = s; return this; }
    /**
     * Formats pile up in order here; Minecraft's Style clears everything on RESET, and a new color
     * replaces the old one.
     */
    public MutableComponent withStyle(ChatFormatting f) { style = style.applyFormat(f); return this; }
    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(text, m.text) && java.util.Objects.equals(key, m.key)
                && java.util.Arrays.equals(args, m.args) && style.equals(m.style) && siblings.equals(m.siblings);
    }
    @Override public int hashCode() { return java.util.Objects.hash(text, key, style, siblings); }
    @Override public String toString() { return getString(); }
}
