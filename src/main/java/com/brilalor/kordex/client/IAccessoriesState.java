/*
 * Accessor contract for extra armor data carried with rendering: the custom armor slot stacks,
 * chestplate and leggings flags, the visor material, and string values for each armor upgrade and
 * the apex module. The belt tool render-state array has only a getter, so callers fill its
 * elements in place.
 */
package com.brilalor.kordex.client;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public interface IAccessoriesState {
    NonNullList<ItemStack> kordex$getCustomArmorSlots();
    void kordex$setCustomArmorSlots(NonNullList<ItemStack> slots);

    boolean kordex$hasChestplate();
    void kordex$setHasChestplate(boolean hasChestplate);

    boolean kordex$hasLeggings();
    void kordex$setHasLeggings(boolean hasLeggings);

    String kordex$getVisorMaterial();
    void kordex$setVisorMaterial(String material);

    ItemStackRenderState[] kordex$getBeltToolRenderStates();

    String kordex$getPauldrons();
    void kordex$setPauldrons(String pauldrons);

    String kordex$getPlackart();
    void kordex$setPlackart(String plackart);

    String kordex$getPoleyns();
    void kordex$setPoleyns(String poleyns);

    String kordex$getTassets();
    void kordex$setTassets(String tassets);

    String kordex$getSabatons();
    void kordex$setSabatons(String sabatons);

    String kordex$getApexModule();
    void kordex$setApexModule(String apexModule);
}
