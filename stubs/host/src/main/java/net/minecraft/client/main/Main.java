// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.main;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.Connection;
/**
 * The game's Main parses launch options and runs the client window. This Main instead builds a
 * server and a client level in one process, lays a stone floor, and logs in one operator player.
 * It then reads /commands or 'tick N' from standard input and prints the chat, overlay and HUD
 * text it captured.
 */
public final class Main {
    public static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8));
    public final MinecraftServer server;
    public final Minecraft client = Minecraft.getInstance();
    private final List<String> shown = new ArrayList<>();
    private Main() throws Exception {
        Bootstrap.bootStrap();
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        ServerLevel level = server.overworld();
        for (int x = -64; x <= 64; x++) for (int z = -64; z <= 64; z++) level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        level.setRespawnData(new ServerLevel.RespawnData(new BlockPos(0, 64, 0)));
        client.level = new ClientLevel(Level.OVERWORLD);
        Connection.clientPlayer = p -> client.player != null && p.getUUID().equals(client.player.getUUID()) ? client.player : null;
        Connection.serverPlayer = () -> server.getPlayerList().getPlayer(PLAYER_ID);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, PlayerEvent.StartTracking.class, e -> mirror(e.getTarget()));
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, PlayerEvent.PlayerLoggedInEvent.class, e -> join((ServerPlayer) e.getEntity()));
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, PlayerEvent.PlayerRespawnEvent.class, e -> join((ServerPlayer) e.getEntity()));
        ServerPlayer player = new ServerPlayer(server, level, PLAYER_ID, "Dev");
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().op(PLAYER_ID);
        server.getPlayerList().placeNewPlayer(player);
    }
    private static Main instance;
    public static synchronized Main start() throws Exception {
        if (instance == null) instance = new Main();
        return instance;
    }
    public ServerPlayer player() { return server.getPlayerList().getPlayer(PLAYER_ID); }
    private void join(ServerPlayer player) {
        if (client.player != null) client.level.entitiesForRendering().remove(client.player);
        LocalPlayer local = new LocalPlayer(client.level, player.getUUID(), player.getName().getString());
        local.setId(player.getId());
        local.setPos(player.getX(), player.getY(), player.getZ());
        client.level.addFreshEntity(local);
        client.player = local;
    }
    private void mirror(Entity target) {
        if (target instanceof ServerPlayer sp && sp.getUUID().equals(PLAYER_ID) || client.level.getEntity(target.getId()) != null) return;
        Entity copy = target instanceof ServerPlayer sp ? new RemotePlayer(client.level, sp.getUUID(), sp.getName().getString()) : target.getType().create(client.level, EntitySpawnReason.LOAD);
        if (copy == null) return;
        copy.setId(target.getId());
        copy.setPos(target.getX(), target.getY(), target.getZ());
        copy.setYRot(target.getYRot());
        copy.getEntityData().assignValues(target.getEntityData().packAll());
        client.level.addFreshEntity(copy);
    }
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            // Client copies share entity ids with their server sources and are synced by copying
            // fields directly, with no network packets as in the game. A copy is dropped once its
            // source is gone or removed.
            for (Entity copy : List.copyOf(client.level.entitiesForRendering())) {
                if (copy == client.player) continue;
                Entity source = server.overworld().getEntity(copy.getId());
                if (source == null || source.isRemoved()) client.level.entitiesForRendering().remove(copy);
                else { copy.setPos(source.getX(), source.getY(), source.getZ()); copy.setYRot(source.getYRot()); if (source.getEntityData().isDirty()) copy.getEntityData().assignValues(source.getEntityData().packDirty()); }
            }
            client.tick();
            watch();
        }
    }
    public void command(String line) {
        server.getCommands().performPrefixedCommand(player().createCommandSourceStack(), line);
        tick(1);
    }
    private int chatSeen;
    private Component overlaySeen;
    private String dialogueSeen = "";
    private void watch() {
        List<Component> chat = client.gui.chat;
        for (; chatSeen < chat.size(); chatSeen++) shown.add("[chat] " + chat.get(chatSeen).getString());
        Component overlay = client.gui.getOverlayMessage();
        if (overlay != null && overlay != overlaySeen) shown.add("[overlay] " + overlay.getString());
        overlaySeen = overlay;
        StringBuilder hud = new StringBuilder();
        for (GuiGraphicsExtractor.Drawn d : client.gui.render().drawn) if (d.kind().equals("text")) hud.append(hud.length() == 0 ? "" : " | ").append(d.what());
        String dialogue = hud.toString();
        if (!dialogue.equals(dialogueSeen) && !dialogue.isEmpty()) shown.add("[dialogue] " + dialogue);
        else if (dialogue.isEmpty() && !dialogueSeen.isEmpty()) shown.add("[dialogue] (gone)");
        dialogueSeen = dialogue;
    }
    public List<String> drainShown() {
        List<String> out = List.copyOf(shown);
        shown.clear();
        return out;
    }
    public static void main(String[] args) throws Exception {
        Main game = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("Kordex loaded: " + ModLoader.MODS.keySet() + ". Type /commands, or 'tick N' to let N ticks pass.");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) game.command(line);
            else if (line.startsWith("tick")) game.tick(line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1);
            else continue;
            game.drainShown().forEach(System.out::println);
        }
    }
}
