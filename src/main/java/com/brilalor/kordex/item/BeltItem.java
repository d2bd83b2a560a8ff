package com.brilalor.kordex.item;

import net.minecraft.world.item.Item;

/**
 * The belt worn in the custom armor slot, which opens the belt tool slots. Its contents live in the
 * container component ModItems gives it.
 */
public class BeltItem extends Item {
    public BeltItem(Item.Properties properties) {
        super(properties);
    }
}
