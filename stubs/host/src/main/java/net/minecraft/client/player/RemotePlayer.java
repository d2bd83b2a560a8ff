// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.player;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, UUID uuid, String name) { super(level, uuid, name); }
}
