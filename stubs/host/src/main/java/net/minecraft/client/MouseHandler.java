// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
public class MouseHandler {
    private final Minecraft minecraft;
    boolean mouseGrabbed = true;
    MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }
    public boolean isMouseGrabbed() { return mouseGrabbed; }
    public void onScroll(double deltaX, double deltaY) {
        if (minecraft.screen != null || minecraft.player == null) return;
        if (NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(deltaX, deltaY)).isCanceled()) return;
        // Any nonzero deltaY moves exactly one slot here, unlike the game, which accumulates
        // fractional scroll amounts first.
        int step = (int) Math.signum(deltaY);
        Inventory inventory = minecraft.player.getInventory();
        if (step != 0) inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - step, 9));
    }
}
