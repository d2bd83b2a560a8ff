package com.brilalor.kordex.item;

import net.minecraft.world.item.Item;

/**
 * A pickaxe, axe and hoe in one. The tool rules, modifiers and durability all come from the
 * properties ModItems.registerDolabra builds.
 */
public class DolabraItem extends Item {
    public DolabraItem(Item.Properties properties) {
        super(properties);
    }
}
