package com.brilalor.kordex.item;

import com.brilalor.kordex.entity.ModEntities;

import net.minecraft.world.item.Item;

/**
 * Spawns the developer NPC the same way CustomSpawnEggItem spawns the cone.
 */
public class DeveloperSpawnEggItem extends CustomSpawnEggItem {
    public DeveloperSpawnEggItem(Item.Properties properties) {
        super(properties, ModEntities.DEVELOPER);
    }
}
