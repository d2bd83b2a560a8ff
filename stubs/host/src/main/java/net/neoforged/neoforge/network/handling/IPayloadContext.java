// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.network.handling;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;
public interface IPayloadContext {
    Player player();
    PacketFlow flow();
    void enqueueWork(Runnable task);
}
