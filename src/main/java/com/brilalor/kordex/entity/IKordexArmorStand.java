/*
 * Declares what an armor stand offers for extra armor and belt item slots, with single setters for
 * a glove and a belt item.
 */
package com.brilalor.kordex.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public interface IKordexArmorStand {
    NonNullList<ItemStack> kordex$getCustomArmorSlots();
    void kordex$setCustomArmorSlot(int index, ItemStack stack);
    NonNullList<ItemStack> kordex$getCustomBeltSlots();
    void kordex$setCustomBeltSlot(int index, ItemStack stack);
    void kordex$setGlove(ItemStack stack);
    void kordex$setBelt(ItemStack stack);
}
