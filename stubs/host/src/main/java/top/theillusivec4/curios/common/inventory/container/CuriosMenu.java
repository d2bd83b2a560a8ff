// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package top.theillusivec4.curios.common.inventory.container;
import java.util.function.Predicate;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
/**
 * Lays out vanilla-style player slots: a result slot, a 2x2 grid, four armor slots that take only
 * matching equippable items, the standard inventory and the offhand; unlike Curios, it adds no
 * curio slots and the grid never produces a crafting result.
 */
public class CuriosMenu extends AbstractContainerMenu {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final Identifier[] ARMOR_ICONS = {InventoryMenu.EMPTY_ARMOR_SLOT_HELMET, InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE, InventoryMenu.EMPTY_ARMOR_SLOT_LEGGINGS, InventoryMenu.EMPTY_ARMOR_SLOT_BOOTS};
    private final Inventory inventory;
    private final SimpleContainer craftSlots = new SimpleContainer(4);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    public CuriosMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.inventory = inventory;
        addSlots();
    }
    private void addSlots() {
        Slot offhand = new Slot(inventory, 40, 77, 62) {
            @Override public Identifier getNoItemIcon() { return InventoryMenu.EMPTY_ARMOR_SLOT_SHIELD; }
        };
        addSlot(new MenuSlot(resultSlots, 0, 154, 28, s -> false, null));
        for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) {
            EquipmentSlot eq = ARMOR[i];
            addSlot(new MenuSlot(inventory, 39 - i, 8, 8 + i * 18, s -> { Equippable e = s.get(DataComponents.EQUIPPABLE); return e != null && e.slot() == eq; }, ARMOR_ICONS[i]));
        }
        addStandardInventorySlots(inventory, 8, 84);
        addSlot(offhand);
    }
    public void resetSlots() {
        clearSlots();
        addSlots();
    }
    private int indexOf(int inventorySlot) {
        for (Slot s : slots) if (s.container == inventory && s.getContainerSlot() == inventorySlot) return s.index;
        return -1;
    }
    @Override public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        int hotbar = indexOf(0), main = indexOf(9), armor = indexOf(39);
        boolean fromHotbar = index >= hotbar && index < hotbar + 9, fromMain = index >= main && index < main + 27;
        boolean moved = fromHotbar || fromMain ? moveItemStackTo(stack, armor, armor + 4, false) : moveItemStackTo(stack, main, main + 27, false);
        if (!moved) moved = fromMain ? moveItemStackTo(stack, hotbar, hotbar + 9, false) : fromHotbar ? moveItemStackTo(stack, main, main + 27, false) : moveItemStackTo(stack, hotbar, hotbar + 9, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY, copy); else slot.setChanged();
        return copy;
    }
    @Override public boolean stillValid(Player player) { return true; }
    static final class MenuSlot extends Slot {
        private final Predicate<ItemStack> filter;
        private final Identifier icon;
        MenuSlot(Container container, int slot, int x, int y, Predicate<ItemStack> filter, Identifier icon) { super(container, slot, x, y); this.filter = filter; this.icon = icon; }
        @Override public boolean mayPlace(ItemStack stack) { return filter.test(stack); }
        @Override public Identifier getNoItemIcon() { return icon; }
    }
}
