// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.protocol.game;
import net.minecraft.world.item.ItemStack;
public record ServerboundSetCreativeModeSlotPacket(short slotNum, ItemStack itemStack) {
}
