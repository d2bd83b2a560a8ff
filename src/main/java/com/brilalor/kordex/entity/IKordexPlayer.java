/*
 * Declares the player-side access to extra armor, hand and belt-tool item lists, each read whole
 * and written one index at a time, plus a flag and an action for swapping the shield with the
 * offhand.
 */
package com.brilalor.kordex.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public interface IKordexPlayer {
    NonNullList<ItemStack> kordex$getCustomArmorSlots();
    void kordex$setCustomArmorSlot(int slot, ItemStack stack);
    NonNullList<ItemStack> kordex$getCustomHandSlots();
    void kordex$setCustomHandSlot(int slot, ItemStack stack);
    boolean kordex$isShieldSwapped();
    void kordex$setShieldSwapped(boolean swapped);
    void kordex$swapShieldAndOffhand();
    NonNullList<ItemStack> kordex$getBeltToolSlots();
    void kordex$setBeltToolSlot(int slot, ItemStack stack);
}
