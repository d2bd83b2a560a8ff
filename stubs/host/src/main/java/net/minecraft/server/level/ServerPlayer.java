// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server.level;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.Connection;
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) { super(level, uuid, name); this.server = server; }
    public MinecraftServer getServer() { return server; }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    @Override public void displayClientMessage(Component message, boolean overlay) {
        super.displayClientMessage(message, overlay);
        Player client = Connection.clientPlayer.apply(this);
        if (client != null) client.displayClientMessage(message, overlay);
    }
    /**
     * Any op gets permission level 4 here, where Minecraft uses the level stored in that op's
     * entry.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this::sendSystemMessage, server, level(), this, server.getPlayerList().isOp(getUUID()) ? 4 : 0); }
}
