// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    public final List<Component> consoleLog = new ArrayList<>();
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    public MinecraftServer() { levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD)); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(consoleLog::add, this, overworld(), null, 4); }
    public boolean isSameThread() { return Thread.currentThread() == serverThread; }
    /**
     * The server thread is whichever thread built this stub, and queued tasks run only when a
     * caller invokes tick, unlike Minecraft, whose own loop runs them.
     */
    public void execute(Runnable task) { pendingTasks.add(task); }
    public void tick() {
        for (Runnable task; (task = pendingTasks.poll()) != null; ) task.run();
        for (ServerLevel level : levels.values()) level.tick();
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) player.tick();
    }
}
