// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server.network;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        int slot = packet.slotNum();
        ItemStack stack = packet.itemStack();
        if (player.isCreative() && slot >= 1 && slot < 46 && (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize())) {
            player.inventoryMenu.getSlot(slot).setByPlayer(stack);
            player.inventoryMenu.broadcastChanges();
        }
    }
}
