// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.inventory;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
/**
 * Lays out the player's own menu: result slot 0, crafting grid 1 to 4, armor 5 to 8, inventory 9
 * to 44 with the hotbar at 36, and the offhand at 45.
 */
public class InventoryMenu extends AbstractContainerMenu {
    public static final Identifier EMPTY_ARMOR_SLOT_HELMET = Identifier.withDefaultNamespace("container/slot/helmet");
    public static final Identifier EMPTY_ARMOR_SLOT_CHESTPLATE = Identifier.withDefaultNamespace("container/slot/chestplate");
    public static final Identifier EMPTY_ARMOR_SLOT_LEGGINGS = Identifier.withDefaultNamespace("container/slot/leggings");
    public static final Identifier EMPTY_ARMOR_SLOT_BOOTS = Identifier.withDefaultNamespace("container/slot/boots");
    public static final Identifier EMPTY_ARMOR_SLOT_SHIELD = Identifier.withDefaultNamespace("container/slot/shield");
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final Identifier[] ARMOR_ICONS = {EMPTY_ARMOR_SLOT_HELMET, EMPTY_ARMOR_SLOT_CHESTPLATE, EMPTY_ARMOR_SLOT_LEGGINGS, EMPTY_ARMOR_SLOT_BOOTS};
    private final SimpleContainer craftSlots = new SimpleContainer(4);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    public InventoryMenu(Inventory inventory, boolean active, Player player) {
        super(0);
        // The crafting grid is never matched against recipes, so this result slot stays empty,
        // unlike the game.
        addSlot(new Slot(resultSlots, 0, 154, 28) { @Override public boolean mayPlace(ItemStack s) { return false; } });
        for (int i = 0; i < 2; i++) for (int j = 0; j < 2; j++) addSlot(new Slot(craftSlots, j + i * 2, 98 + j * 18, 18 + i * 18));
        for (int i = 0; i < 4; i++) {
            EquipmentSlot eq = ARMOR[i];
            // These armor slots let items cursed with binding be taken off, which the game refuses
            // outside creative mode.
            Slot s = addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override public int getMaxStackSize() { return 1; }
                @Override public boolean mayPlace(ItemStack stack) { Equippable e = stack.get(DataComponents.EQUIPPABLE); return e != null && e.slot() == eq; }
            });
            s.noItemIcon = ARMOR_ICONS[i];
        }
        addStandardInventorySlots(inventory, 8, 84);
        addSlot(new Slot(inventory, 40, 77, 62)).noItemIcon = EMPTY_ARMOR_SLOT_SHIELD;
    }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        Equippable e = copy.get(DataComponents.EQUIPPABLE);
        int armorIndex = e == null ? -1 : java.util.Arrays.asList(ARMOR).indexOf(e.slot());
        if (index < 9 || index == 45) {
            if (!moveItemStackTo(stack, 9, 45, false)) return ItemStack.EMPTY;
        } else if (armorIndex >= 0 && !slots.get(5 + armorIndex).hasItem()) {
            if (!moveItemStackTo(stack, 5 + armorIndex, 6 + armorIndex, false)) return ItemStack.EMPTY;
        } else if (index < 36) {
            if (!moveItemStackTo(stack, 36, 45, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 9, 36, false)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY, copy); else slot.setChanged();
        return copy;
    }
}
