/*
 * Item stack handler for the mod's player attachments; it defaults to one slot and hands out its
 * internal slot list.
 */
package com.brilalor.kordex.attachment;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class KordexItemStackHandler extends ItemStackHandler {
    public KordexItemStackHandler() {
        super(1);
    }

    public KordexItemStackHandler(int size) {
        super(size);
    }

    // Exposes the backing stack list
    public NonNullList<ItemStack> getStacks() {
        // Changes made through this list skip slot validation and onContentsChanged.
        return this.stacks;
    }
}
