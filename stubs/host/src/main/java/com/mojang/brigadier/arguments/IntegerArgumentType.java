// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    @Override public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int v = reader.readInt();
        // Values outside either bound share one message here, where Brigadier raises separate
        // too-low and too-high errors.
        if (v < min || v > max) { reader.setCursor(start); throw new CommandSyntaxException("Integer must be between " + min + " and " + max + ", found " + v); }
        return v;
    }
}
