package com.brilalor.kordex.item;

import net.minecraft.world.item.Item;

/**
 * Gloves worn in the custom armor slot. The stats come from the modifiers ModItems puts on the
 * properties; other code tells gloves apart from other items by this class.
 */
public class GloveItem extends Item {
    public GloveItem(Item.Properties properties) {
        super(properties);
    }
}
