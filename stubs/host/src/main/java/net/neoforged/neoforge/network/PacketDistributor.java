// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Connection.sendToClient(player, payload); }
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        // Sends to every other player in the level, unlike NeoForge, which sends only to players
        // tracking the entity.
        if (entity.level() instanceof ServerLevel level) for (ServerPlayer p : level.players()) if (p != entity) sendToPlayer(p, payload);
    }
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        sendToPlayersTrackingEntity(entity, payload);
        if (entity instanceof ServerPlayer self) sendToPlayer(self, payload);
    }
}
