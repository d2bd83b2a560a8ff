/*
 * Adjusts every vanilla Slot: mayPlace refuses shields and totems in the player inventory's
 * offhand slot before vanilla checks run, and getNoItemIcon drops the vanilla empty-shield
 * placeholder for any slot that is not a KordexAccessorySlot. Accessory slots keep whatever icon
 * they return.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.ui.slot.KordexAccessorySlot;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public class SlotMixin {

    @Inject(method = "mayPlace", at = @At("HEAD"), cancellable = true)
    private void kordex$blockShieldsFromOffhand(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        Slot slot = (Slot) (Object) this;
        // disallow shields and totems in the vanilla offhand slot so our custom shield slot handles them
        if (slot.container instanceof Inventory && slot.getSlotIndex() == Inventory.SLOT_OFFHAND) {
            // Returning false here short-circuits vanilla's mayPlace for this slot; other items
            // fall through to the normal check.
            if (stack.is(Items.SHIELD) || stack.is(Items.TOTEM_OF_UNDYING)) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "getNoItemIcon", at = @At("RETURN"), cancellable = true)
    private void kordex$removeOffhandIcon(CallbackInfoReturnable<Identifier> cir) {
        Slot slot = (Slot) (Object) this;
        // remove the empty shield icon from the standard offhand slot
        if (cir.getReturnValue() != null && cir.getReturnValue().equals(InventoryMenu.EMPTY_ARMOR_SLOT_SHIELD)) {
            // Only non-accessory slots lose the vanilla shield placeholder, so a
            // KordexAccessorySlot can still return it.
            if (!(slot instanceof KordexAccessorySlot)) {
                cir.setReturnValue(null);
            }
        }
    }
}
