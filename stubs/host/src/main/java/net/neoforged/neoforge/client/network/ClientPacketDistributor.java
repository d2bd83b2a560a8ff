// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.client.network;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.Connection;
public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        Connection.sendToServer(payload);
    }
}
