// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
    /**
     * Hands back the builder itself, where Brigadier builds it and returns a LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) { merge(roots, command); return command; }
    private void merge(List<ArgumentBuilder<S, ?>> into, ArgumentBuilder<S, ?> node) {
        for (ArgumentBuilder<S, ?> old : into) if (old.getName().equals(node.getName()) && old.getClass() == node.getClass()) {
            if (node.getCommand() != null) old.executes(node.getCommand());
            for (ArgumentBuilder<S, ?> child : node.getArguments()) merge(old.getArguments(), child);
            return;
        }
        into.add(node);
    }
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(new StringReader(input), source, args);
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException(node == null ? "Unknown command" : "Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
    private ArgumentBuilder<S, ?> walk(StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            if (node != null) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace at position " + reader.getCursor());
                reader.skip();
            }
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException failure = null;
            // Literals are tried first, and the first child that parses is kept for good, with no
            // going back if later words then fail; Brigadier parses every matching branch and
            // keeps the best result.
            for (ArgumentBuilder<S, ?> child : ordered(node == null ? roots : node.getArguments(), source)) {
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end an argument at position " + reader.getCursor());
                    if (child instanceof RequiredArgumentBuilder) args.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) { if (child instanceof RequiredArgumentBuilder || failure == null) failure = e; }
            }
            if (next == null) throw node == null ? new CommandSyntaxException("Unknown command") : failure != null ? failure : new CommandSyntaxException("Incorrect argument for command at position " + start);
            node = next;
        }
        return node;
    }
    private List<ArgumentBuilder<S, ?>> ordered(List<ArgumentBuilder<S, ?>> nodes, S source) {
        List<ArgumentBuilder<S, ?>> out = new ArrayList<>();
        for (ArgumentBuilder<S, ?> n : nodes) if (n instanceof LiteralArgumentBuilder && n.getRequirement().test(source)) out.add(n);
        for (ArgumentBuilder<S, ?> n : nodes) if (!(n instanceof LiteralArgumentBuilder) && n.getRequirement().test(source)) out.add(n);
        return out;
    }
}
