package com.brilalor.kordex.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * A smithing template for one armor upgrade. SmithingMenuMixin reads getUpgradeId to pick the
 * armor slot, the data component and the modifiers of the result.
 */
public class ArmorUpgradeItem extends SmithingTemplateItem {
    private final String upgradeId;

    public ArmorUpgradeItem(String name, Component appliesTo, Component ingredients, Component upgradeDesc, Component baseSlotDesc, Item.Properties properties) {
        super(appliesTo, ingredients, upgradeDesc, baseSlotDesc, List.of(), List.of(), properties);
        this.upgradeId = name;
    }

    /**
     * The registered name, e.g. "pauldrons_upgrade".
     */
    public String getUpgradeId() {
        return upgradeId;
    }
}
