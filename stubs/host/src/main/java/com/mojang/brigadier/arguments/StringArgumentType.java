// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;
    private StringArgumentType(boolean greedy) { this.greedy = greedy; }
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        String s = greedy ? reader.getRemaining() : reader.readUnquotedString();
        if (greedy) reader.setCursor(reader.getString().length());
        // An empty word or remainder is rejected here, while Brigadier returns the empty string.
        if (s.isEmpty()) throw new CommandSyntaxException("Expected a string at position " + reader.getCursor());
        return s;
    }
}
