/*
 * A one-item slot in the player's custom armor list: indexes 0 to 3 take head, chest, legs and
 * feet equipment, 4 takes a glove and 5 a belt. Placement also refuses a second glove or belt worn
 * in another custom slot, and an armor piece whose vanilla equipment slot is held by a different
 * stack. When the player sets the slot, onEquipItem is called for the equippable side before the
 * normal slot update. Pickup is refused outside creative mode for stacks carrying an enchantment
 * with the prevent-armor-change effect.
 */
package com.brilalor.kordex.ui.slot;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.GloveItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class KordexCustomArmorSlot extends Slot {
    private final Player player;

    public KordexCustomArmorSlot(Container container, int slot, int x, int y, Player player) {
        super(container, slot, x, y);
        this.player = player;
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        int slotIdx = this.getSlotIndex();
        if (slotIdx == 4) {
            if (!(stack.getItem() instanceof GloveItem)) return false;
            // Prevent equipping two gloves
            for (ItemStack equipped : ((IKordexPlayer) player).kordex$getCustomArmorSlots()) {
                // This compares references, so the stack already in this slot is skipped:
                // replacing the glove here is allowed, but a glove in any other custom slot blocks
                // placement.
                if (equipped.getItem() instanceof GloveItem && equipped != this.getItem()) return false;
            }
            return true;
        } else if (slotIdx == 5) {
            if (!(stack.getItem() instanceof BeltItem)) return false;
            // Prevent equipping two belts
            for (ItemStack equipped : ((IKordexPlayer) player).kordex$getCustomArmorSlots()) {
                if (equipped.getItem() instanceof BeltItem && equipped != this.getItem()) return false;
            }
            return true;
        } else {
            if (!stack.has(DataComponents.EQUIPPABLE)) return false;
            EquipmentSlot targetSlot = stack.get(DataComponents.EQUIPPABLE).slot();

            if (slotIdx == 0 && targetSlot != EquipmentSlot.HEAD) return false;
            if (slotIdx == 1 && targetSlot != EquipmentSlot.CHEST) return false;
            if (slotIdx == 2 && targetSlot != EquipmentSlot.LEGS) return false;
            if (slotIdx == 3 && targetSlot != EquipmentSlot.FEET) return false;

            // The matching vanilla slot must be empty or hold this very stack, so a helmet can't
            // go in slot 0 while the player already wears one on the head.
            if (!player.getItemBySlot(targetSlot).isEmpty() && player.getItemBySlot(targetSlot) != this.getItem()) {
                return false;
            }
            // The item's own equip rules for the player and slot have the final say.
            return stack.canEquip(targetSlot, player);
        }
    }

    @Override
    public void setByPlayer(ItemStack stack, ItemStack previousStack) {
        // The new stack's equipment slot wins. The previous stack's slot is used only when the new
        // one is empty or not equippable, e.g. taking out a helmet reports a HEAD change.
        if (!stack.isEmpty() && stack.has(DataComponents.EQUIPPABLE)) {
            EquipmentSlot slotType = stack.get(DataComponents.EQUIPPABLE).slot();
            this.player.onEquipItem(slotType, previousStack, stack);
        } else if (!previousStack.isEmpty() && previousStack.has(DataComponents.EQUIPPABLE)) {
            EquipmentSlot slotType = previousStack.get(DataComponents.EQUIPPABLE).slot();
            this.player.onEquipItem(slotType, previousStack, stack);
        }
        super.setByPlayer(stack, previousStack);
    }

    @Override
    public boolean mayPickup(Player playerEntity) {
        ItemStack stack = this.getItem();
        // Because && binds tighter than ?:, the whole conjunction selects false, and any other
        // case defers to Slot's default.
        return !stack.isEmpty() && !playerEntity.isCreative() && EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE) ? false : super.mayPickup(playerEntity);
    }
}
