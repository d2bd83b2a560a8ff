// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.inventory;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
/**
 * Builds input slots from a slot definition, a take-only result slot and then the player's 36
 * inventory slots, and reruns createResult whenever an input changes.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final SimpleContainer inputSlots;
    protected final SimpleContainer resultSlots = new SimpleContainer(1);
    protected final int resultSlotIndex;
    private final int inventoryStart;
    protected ItemCombinerMenu(int containerId, Inventory inventory, ItemCombinerMenuSlotDefinition def) {
        super(containerId);
        inputSlots = new SimpleContainer(def.getNumOfInputSlots()) {
            @Override public void setChanged() { createResult(); }
        };
        for (ItemCombinerMenuSlotDefinition.SlotDefinition d : def.slots())
            addSlot(new Slot(inputSlots, d.slotIndex(), d.x(), d.y()) { @Override public boolean mayPlace(ItemStack s) { return d.mayPlace().test(s); } });
        ItemCombinerMenuSlotDefinition.SlotDefinition r = def.resultSlot();
        resultSlotIndex = r.slotIndex();
        addSlot(new Slot(resultSlots, 0, r.x(), r.y()) {
            @Override public boolean mayPlace(ItemStack s) { return false; }
            @Override public boolean mayPickup(Player p) { return ItemCombinerMenu.this.mayPickup(p, hasItem()); }
            @Override public void onTake(Player p, ItemStack s) { ItemCombinerMenu.this.onTake(p, s); }
        });
        inventoryStart = slots.size();
        addStandardInventorySlots(inventory, 8, 84);
    }
    protected abstract boolean mayPickup(Player player, boolean hasItem);
    protected abstract void onTake(Player player, ItemStack stack);
    protected abstract boolean canMoveIntoInputSlots(ItemStack stack);
    public abstract void createResult();
    /**
     * Always valid here, whereas the game closes the menu once the block is gone or the player is
     * too far away.
     */
    @Override public boolean stillValid(Player player) { return true; }
    @Override public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        int end = inventoryStart + 36;
        if (index == resultSlotIndex) {
            if (!moveItemStackTo(stack, inventoryStart, end, true)) return ItemStack.EMPTY;
        } else if (index < inventoryStart) {
            if (!moveItemStackTo(stack, inventoryStart, end, false)) return ItemStack.EMPTY;
        } else if (canMoveIntoInputSlots(stack) && moveItemStackTo(stack, 0, resultSlotIndex, false)) {
        } else if (index < inventoryStart + 27) {
            if (!moveItemStackTo(stack, inventoryStart + 27, end, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, inventoryStart, inventoryStart + 27, false)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
        if (index == resultSlotIndex) slot.onTake(player, copy);
        return copy;
    }
}
