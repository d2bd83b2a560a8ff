/*
 * A menu slot whose placement rule is a supplied predicate and whose empty-slot icon is chosen by
 * a string key. The key "shield" gives the vanilla empty shield icon, "none" gives no icon, and
 * any other value falls back to Slot's default.
 */
package com.brilalor.kordex.ui.slot;

import java.util.function.Predicate;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class KordexAccessorySlot extends Slot {
    private final Player player;
    private final Predicate<ItemStack> validator;
    private final String iconRes;

    public KordexAccessorySlot(Container container, int index, int x, int y,
                               Player player, Predicate<ItemStack> validator, String iconRes) {
        super(container, index, x, y);
        this.player = player;
        this.validator = validator;
        this.iconRes = iconRes;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Only the supplied predicate decides what may be placed.
        return validator.test(stack);
    }

    public String getIconRes() {
        return iconRes;
    }

    @Override
    public Identifier getNoItemIcon() {
        if ("shield".equals(iconRes)) return InventoryMenu.EMPTY_ARMOR_SLOT_SHIELD;
        // Returning null leaves the empty slot without a background icon.
        if ("none".equals(iconRes)) return null;
        return super.getNoItemIcon();
    }
}
