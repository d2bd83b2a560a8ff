// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
    private final Consumer<Component> output;
    private final Entity entity;
    private final int permission;
    public CommandSourceStack(Consumer<Component> output, MinecraftServer server, ServerLevel level, Entity entity, int permission) {
        this.output = output; this.entity = entity; this.permission = permission;
    }
    public boolean hasPermission(int level) { return permission >= level; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
    /**
     * The broadcastToAdmins flag is ignored; Minecraft also relays such messages to other
     * operators and the server log when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }
    public void sendFailure(Component message) { output.accept(message); }
}
