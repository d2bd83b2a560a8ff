// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server.network;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }
    public InteractionResult handleUseItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        // Goes straight to the held item's useOn, with no reach check and no try at the clicked
        // block's own use, which Minecraft makes first.
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player.level(), player, hand, stack, pos, face));
    }
    public InteractionResult handleUseItem(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(player.level(), player, hand);
    }
    public InteractionResult handleInteract(int entityId, InteractionHand hand, net.minecraft.world.phys.Vec3 location) {
        net.minecraft.world.entity.Entity target = player.level().getEntity(entityId);
        return target == null ? InteractionResult.PASS : player.interactOn(target, hand, location);
    }
    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        PacketUtils.ensureRunningOnSameThread(packet, this, player.level());
        int slot = packet.slotNum();
        ItemStack stack = packet.itemStack();
        // A negative slot is simply ignored, where Minecraft drops a valid stack into the world
        // for it.
        if (player.isCreative() && slot >= 1 && slot < 46 && (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize())) {
            player.inventoryMenu.getSlot(slot).setByPlayer(stack);
            player.inventoryMenu.broadcastChanges();
        }
    }
}
