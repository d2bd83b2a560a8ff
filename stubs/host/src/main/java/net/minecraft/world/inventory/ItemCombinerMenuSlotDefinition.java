// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.inventory;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
/**
 * Collects input slot positions with placement tests plus one result slot, and build copies the
 * inputs into an immutable definition.
 */
public record ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) {
    public static Builder create() { return new Builder(); }
    public int getNumOfInputSlots() { return slots.size(); }
    public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {}
    public static class Builder {
        private final List<SlotDefinition> slots = new ArrayList<>();
        private SlotDefinition result;
        public Builder withSlot(int index, int x, int y, Predicate<ItemStack> mayPlace) { slots.add(new SlotDefinition(index, x, y, mayPlace)); return this; }
        public Builder withResultSlot(int index, int x, int y) { result = new SlotDefinition(index, x, y, s -> false); return this; }
        public ItemCombinerMenuSlotDefinition build() { return new ItemCombinerMenuSlotDefinition(List.copyOf(slots), result); }
    }
}
