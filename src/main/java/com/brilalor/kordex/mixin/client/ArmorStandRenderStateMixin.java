/*
 * Adds per-frame accessory data to the armor stand's render state, so the renderer mixin can fill
 * it during extraction and the accessories layer can read it while drawing. The mixin merges these
 * fields into ArmorStandRenderState and exposes them through IAccessoriesState. In the string
 * fields, null means the part is absent. The two getters that return storage create it on first
 * use.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IAccessoriesState;

import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ArmorStandRenderState.class)
public class ArmorStandRenderStateMixin implements IAccessoriesState {
    /**
     * Six-entry armor list. The renderer mixin replaces it each frame with a new list in which
     * only indexes 0 and 5 are filled.
     */
    @Unique
    public NonNullList<ItemStack> kordex$customArmor;
    @Unique
    private boolean kordex$hasChestplate;
    @Unique
    private boolean kordex$hasLeggings;
    /**
     * Holds the material segment of the helmet's visor component, for example "steel" from
     * "ns:steel", or null when the helmet has no visor.
     */
    @Unique
    private String kordex$visorMaterial;
    @Unique
    private ItemStackRenderState[] kordex$beltToolRenderStates;
    @Unique
    private String kordex$pauldrons;
    @Unique
    private String kordex$plackart;
    @Unique
    private String kordex$poleyns;
    @Unique
    private String kordex$tassets;
    @Unique
    private String kordex$sabatons;
    @Unique
    private String kordex$apexModule;

    /**
     * Creates six empty stacks lazily, so readers get a list even before the setter has run. A
     * later setter call replaces this list outright.
     */
    @Override public NonNullList<ItemStack> kordex$getCustomArmorSlots() {
        if (this.kordex$customArmor == null) this.kordex$customArmor = NonNullList.withSize(6, ItemStack.EMPTY);
        return this.kordex$customArmor;
    }
    @Override public void kordex$setCustomArmorSlots(NonNullList<ItemStack> slots) { this.kordex$customArmor = slots; }
    @Override public boolean kordex$hasChestplate() { return this.kordex$hasChestplate; }
    @Override public void kordex$setHasChestplate(boolean hasChestplate) { this.kordex$hasChestplate = hasChestplate; }
    @Override public boolean kordex$hasLeggings() { return this.kordex$hasLeggings; }
    @Override public void kordex$setHasLeggings(boolean hasLeggings) { this.kordex$hasLeggings = hasLeggings; }
    @Override public String kordex$getVisorMaterial() { return this.kordex$visorMaterial; }
    @Override public void kordex$setVisorMaterial(String material) { this.kordex$visorMaterial = material; }

    /**
     * The four render states are created once and then reused. Callers clear or update them in
     * place rather than replacing the array.
     */
    @Override
    public ItemStackRenderState[] kordex$getBeltToolRenderStates() {
        if (this.kordex$beltToolRenderStates == null) {
            this.kordex$beltToolRenderStates = new ItemStackRenderState[4];
            for (int i = 0; i < 4; i++) this.kordex$beltToolRenderStates[i] = new ItemStackRenderState();
        }
        return this.kordex$beltToolRenderStates;
    }

    @Override public String kordex$getPauldrons() { return this.kordex$pauldrons; }
    @Override public void kordex$setPauldrons(String pauldrons) { this.kordex$pauldrons = pauldrons; }
    @Override public String kordex$getPlackart() { return this.kordex$plackart; }
    @Override public void kordex$setPlackart(String plackart) { this.kordex$plackart = plackart; }
    @Override public String kordex$getPoleyns() { return this.kordex$poleyns; }
    @Override public void kordex$setPoleyns(String poleyns) { this.kordex$poleyns = poleyns; }
    @Override public String kordex$getTassets() { return this.kordex$tassets; }
    @Override public void kordex$setTassets(String tassets) { this.kordex$tassets = tassets; }
    @Override public String kordex$getSabatons() { return this.kordex$sabatons; }
    @Override public void kordex$setSabatons(String sabatons) { this.kordex$sabatons = sabatons; }
    @Override public String kordex$getApexModule() { return this.kordex$apexModule; }
    @Override public void kordex$setApexModule(String apexModule) { this.kordex$apexModule = apexModule; }
}
