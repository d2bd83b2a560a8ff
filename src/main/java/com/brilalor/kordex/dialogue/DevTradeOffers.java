/*
 * Supplies a fixed list of eight trades, each pairing a stack of a vanilla cost item with a stack
 * of a mod item as the result.
 */
package com.brilalor.kordex.dialogue;

import com.brilalor.kordex.item.ModItems;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DevTradeOffers {

    /**
     * Holds one trade: the stack the buyer gives and the stack they receive.
     */
    public record TradeOffer(ItemStack cost, ItemStack result) {}

    public static List<TradeOffer> getOffers() {
        // List.of returns an unmodifiable list, so callers can't add or drop offers. New
        // ItemStacks are built on every call, so changing a returned stack's count does not change
        // later results.
        return List.of(
                new TradeOffer(new ItemStack(Items.EMERALD, 8),         new ItemStack(ModItems.FORMALITIES_CORE.get())),
                new TradeOffer(new ItemStack(Items.EMERALD, 12),        new ItemStack(ModItems.APEX_MODULE_UPGRADE.get())),
                new TradeOffer(new ItemStack(Items.DIAMOND, 4),         new ItemStack(ModItems.TITANIUM_INGOT.get(), 2)),
                new TradeOffer(new ItemStack(Items.IRON_INGOT, 6),      new ItemStack(ModItems.LEATHER_BELT.get())),
                new TradeOffer(new ItemStack(Items.EMERALD, 6),         new ItemStack(ModItems.SABATONS_UPGRADE.get())),
                new TradeOffer(new ItemStack(Items.GOLD_INGOT, 4),      new ItemStack(ModItems.GOLDEN_GLOVES.get())),
                new TradeOffer(new ItemStack(Items.DIAMOND, 4),         new ItemStack(ModItems.DIAMOND_GLOVES.get())),
                new TradeOffer(new ItemStack(Items.NETHERITE_INGOT, 1), new ItemStack(ModItems.DOLABRA.get()))
        );
    }
}
