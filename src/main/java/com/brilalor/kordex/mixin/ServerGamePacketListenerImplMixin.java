package com.brilalor.kordex.mixin;

import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {

    @Shadow public ServerPlayer player;

    /**
     * handles creative slot packets for menu indexes 46 and up; lower indexes fall through to
     * vanilla. It runs after vanilla has handed the packet to the server thread, so the inventory
     * is never changed from the network thread.
     */
    @Inject(method = "handleSetCreativeModeSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread", shift = At.Shift.AFTER), cancellable = true)
    private void onHandleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet, CallbackInfo ci) {
        // the index must also be below the inventory menu's slot count, so only existing slots are
        // written
        short slotNum = packet.slotNum();
        // allows the server to accept inventory changes for slots outside the vanilla 0-45 range (like our custom slots)
        if (slotNum >= 46 && this.player != null && this.player.isCreative() && this.player.inventoryMenu != null && slotNum < this.player.inventoryMenu.slots.size()) {
            ItemStack stack = packet.itemStack();
            // prevent players from inflating stacks beyond the item's max stack size
            if (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize()) {
                // an empty stack is always accepted and clears the slot
                this.player.inventoryMenu.getSlot(slotNum).setByPlayer(stack);
                // keep the client in sync with the change
                this.player.inventoryMenu.setRemoteSlot(slotNum, stack);
                this.player.inventoryMenu.broadcastChanges();
                // cancel only when handled here; an oversized stack falls through to vanilla
                // handling
                ci.cancel();
            }
        }
    }
}
