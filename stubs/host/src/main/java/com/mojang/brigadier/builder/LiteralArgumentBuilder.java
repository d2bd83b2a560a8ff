// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;
    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public String getName() { return literal; }
    @Override public Object parse(StringReader reader) throws CommandSyntaxException {
        String rest = reader.getRemaining();
        // A mismatch reports the cursor position, where Brigadier's literal node reports the
        // literal it expected.
        if (!rest.startsWith(literal) || (rest.length() > literal.length() && rest.charAt(literal.length()) != ' ')) throw new CommandSyntaxException("Incorrect argument for command at position " + reader.getCursor());
        reader.setCursor(reader.getCursor() + literal.length());
        return null;
    }
}
