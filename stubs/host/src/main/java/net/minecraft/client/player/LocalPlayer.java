// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.player;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, UUID uuid, String name) {
        super(level, uuid, name);
    }
    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        super.displayClientMessage(message, overlay);
        if (overlay) Minecraft.getInstance().gui.setOverlayMessage(message, false);
        else Minecraft.getInstance().gui.chat.add(message);
    }
}
