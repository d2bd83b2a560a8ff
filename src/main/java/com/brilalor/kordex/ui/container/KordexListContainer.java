/*
 * Adapts a list of item stacks to the vanilla Container interface so menu slots can read and write
 * it. The list is fetched from the supplier on every call and never cached, so a swapped list is
 * picked up at once, and a null list acts as a zero-size, empty container. Every mutating call
 * that changes something goes through setChanged, which runs the callback given at construction.
 */
package com.brilalor.kordex.ui.container;

import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class KordexListContainer implements Container {

    /**
     * May return null; each method re-queries it instead of holding the list.
     */
    private final Supplier<NonNullList<ItemStack>> itemsSupplier;
    private final Runnable onChange;

    public KordexListContainer(Supplier<NonNullList<ItemStack>> itemsSupplier, Runnable onChange) {
        this.itemsSupplier = itemsSupplier;
        // A null callback becomes a no-op, so setChanged can always run it.
        this.onChange = onChange != null ? onChange : () -> {
        };
    }

    @Override
    public int getContainerSize() {
        NonNullList<ItemStack> items = itemsSupplier.get();
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isEmpty() {
        NonNullList<ItemStack> items = itemsSupplier.get();
        if (items == null) return true;
        for (ItemStack stack : items) {
            if (stack != null && !stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        NonNullList<ItemStack> items = itemsSupplier.get();
        // A null list or an out-of-range slot (negative or at least the size) yields
        // ItemStack.EMPTY instead of throwing, and a null entry is also read as EMPTY.
        if (items != null && slot >= 0 && slot < items.size()) {
            ItemStack stack = items.get(slot);
            return stack != null ? stack : ItemStack.EMPTY;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        NonNullList<ItemStack> items = itemsSupplier.get();
        if (items != null && slot >= 0 && slot < items.size()) {
            // The callback fires only when something was actually taken, e.g. removing from an
            // empty slot returns EMPTY and reports no change.
            ItemStack result = ContainerHelper.removeItem(items, slot, amount);
            if (!result.isEmpty()) setChanged();
            return result;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        NonNullList<ItemStack> items = itemsSupplier.get();
        if (items != null && slot >= 0 && slot < items.size()) {
            ItemStack result = ContainerHelper.takeItem(items, slot);
            if (!result.isEmpty()) setChanged();
            return result;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        NonNullList<ItemStack> items = itemsSupplier.get();
        if (items != null && slot >= 0 && slot < items.size()) {
            // A null stack is stored as EMPTY. The callback fires on every in-range set, even when
            // the same stack is written back.
            items.set(slot, stack != null ? stack : ItemStack.EMPTY);
            setChanged();
        }
    }

    @Override
    public void setChanged() {
        if (onChange != null) onChange.run();
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu is never closed on this container's account.
        return true;
    }

    @Override
    public void clearContent() {
        NonNullList<ItemStack> items = itemsSupplier.get();
        if (items != null) {
            items.clear();
            setChanged();
        }
    }
}
