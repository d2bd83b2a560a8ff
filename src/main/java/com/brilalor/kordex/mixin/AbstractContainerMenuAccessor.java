package com.brilalor.kordex.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the menu's sync lists, one stack per slot, so they can be reordered with the slots.
 */
@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuAccessor {
    @Accessor("remoteSlots")
    NonNullList<ItemStack> getRemoteSlots();

    @Accessor("lastSlots")
    NonNullList<ItemStack> getLastSlots();
}
