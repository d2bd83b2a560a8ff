// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getString() { return string; }
    public String getRemaining() { return string.substring(cursor); }
    /**
     * Character.isLetterOrDigit also admits non-ASCII letters and digits, where Brigadier's reader
     * allows only ASCII 0-9, A-Z, a-z and _-.+ in an unquoted string.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) cursor++;
        return string.substring(start, cursor);
    }
    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '-' || peek() == '.')) cursor++;
        String s = string.substring(start, cursor);
        if (s.isEmpty()) throw new CommandSyntaxException("Expected integer at position " + start);
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { cursor = start; throw new CommandSyntaxException("Invalid integer '" + s + "'"); }
    }
}
