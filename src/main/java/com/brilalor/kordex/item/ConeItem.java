package com.brilalor.kordex.item;

import net.minecraft.world.item.Item;

/**
 * Captures a donor mob and then turns a second mob into a chimera. KordexHandHandler does the
 * work when a player right-clicks a mob with it.
 */
public class ConeItem extends Item {
    public ConeItem(Item.Properties properties) {
        super(properties);
    }
}
