/*
 * Extends the player avatar's render state with an extra held-item state and the same accessory
 * fields that armor stands carry, so one accessories interface serves both entity kinds.
 * AvatarRendererMixin fills these fields at the end of extraction, and the accessories layer reads
 * them. Each getter that returns storage creates it on its first call.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.client.IExtraShieldState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public class AvatarRenderStateMixin implements IExtraShieldState, IAccessoriesState {
    /**
     * Holds the model of the second left-hand stack. It is created lazily, then updated or cleared
     * in place on each extraction.
     */
    @Unique private ItemStackRenderState kordex$extraShieldState;
    /**
     * The renderer mixin sets this to the list the player returns, rather than to a newly built
     * list as for armor stands.
     */
    @Unique public NonNullList<ItemStack> kordex$customArmor;
    @Unique private boolean kordex$hasChestplate;
    @Unique private boolean kordex$hasLeggings;
    /**
     * Null means no visor. Otherwise it holds the text after the colon in the helmet's visor
     * value.
     */
    @Unique private String kordex$visorMaterial;
    @Unique private ItemStackRenderState[] kordex$beltToolsStates;
    /**
     * Each of these strings holds the matching data component value read from an armor stack, or
     * null when that stack lacks the component.
     */
    @Unique private String kordex$pauldrons;
    @Unique private String kordex$plackart;
    @Unique private String kordex$poleyns;
    @Unique private String kordex$tassets;
    @Unique private String kordex$sabatons;
    @Unique private String kordex$apexModule;

    /**
     * Creates the state on first use, so the renderer mixin can call updateForLiving or clear on
     * it without a null check.
     */
    @Override
    public ItemStackRenderState kordex$getExtraShieldState() {
        if (this.kordex$extraShieldState == null) this.kordex$extraShieldState = new ItemStackRenderState();
        return this.kordex$extraShieldState;
    }

    /**
     * Falls back to six empty stacks only until the renderer mixin sets the player's list.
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
     * Four states, one for each belt tool slot from index 0 to 3. AvatarRendererMixin updates or
     * clears every one of them on each extraction.
     */
    @Override
    public ItemStackRenderState[] kordex$getBeltToolRenderStates() {
        if (this.kordex$beltToolsStates == null) {
            this.kordex$beltToolsStates = new ItemStackRenderState[4];
            for (int i=0; i<4; i++) this.kordex$beltToolsStates[i] = new ItemStackRenderState();
        }
        return this.kordex$beltToolsStates;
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
