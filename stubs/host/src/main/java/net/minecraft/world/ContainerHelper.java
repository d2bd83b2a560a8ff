// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0 ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }
    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }
    public static void saveAllItems(ValueOutput out, NonNullList<ItemStack> items) {
        // Stacks go under a child keyed by slot number as text, not Minecraft's list of
        // slot-tagged entries; loadAllItems below reads that layout back.
        ValueOutput list = out.child("Items");
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) list.store(String.valueOf(i), ItemStack.CODEC, items.get(i));
    }
    public static void loadAllItems(ValueInput in, NonNullList<ItemStack> items) {
        in.child("Items").ifPresent(list -> {
            for (int i = 0; i < items.size(); i++) {
                int slot = i;
                list.read(String.valueOf(i), ItemStack.CODEC).ifPresent(s -> items.set(slot, s));
            }
        });
    }
}
