/*
 * A slot for a tool carried on a belt: it accepts totems and single-stack damageable items, but
 * rejects vanilla armor, belts and shields. isActive reports whether any belt is among the
 * player's custom armor stacks, so the slot can be treated as unavailable while none is worn.
 */
package com.brilalor.kordex.ui.slot;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class KordexBeltToolSlot extends Slot {
    private final Player player;

    public KordexBeltToolSlot(Container container, int slot, int x, int y, Player player) {
        super(container, slot, x, y);
        this.player = player;
    }

    /**
     * Returns true only if the player has a belt equipped in their armor slots
     */
    public boolean isActive() {
        // The player must implement IKordexPlayer; the cast throws otherwise.
        for (ItemStack stack : ((IKordexPlayer) player).kordex$getCustomArmorSlots()) {
            if (!stack.isEmpty() && stack.getItem() instanceof BeltItem) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Block vanilla armor
        if (stack.has(DataComponents.EQUIPPABLE)) {
            EquipmentSlot slot = stack.get(DataComponents.EQUIPPABLE).slot();
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) return false;
        }
        // Block other belts
        if (stack.getItem() instanceof BeltItem) return false;
        // Block shields
        if (stack.is(Items.SHIELD)) return false;
        // Allow totems
        if (stack.is(Items.TOTEM_OF_UNDYING)) return true;
        // Allow other single-stack damageable items
        return stack.getMaxStackSize() == 1 && stack.isDamageableItem();
    }
}
