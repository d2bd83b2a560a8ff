/*
 * Copies an armor stand's accessory data into its render state after vanilla extraction, and
 * registers the layer that draws it. onExtract runs at the end of extractRenderState. It reads the
 * stand's extra slots and the data components on its four armor stacks, then writes them through
 * IAccessoriesState. onInit appends ArmorStandAccessoriesLayer once for each renderer instance.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.client.renderer.layer.ArmorStandAccessoriesLayer;
import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexArmorStand;

import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ArmorStandRenderer.class)
public class ArmorStandRendererMixin {
    /**
     * Because this runs at TAIL, vanilla has already filled the state, so equipment and the
     * standard fields are current when this code runs.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/decoration/ArmorStand;Lnet/minecraft/client/renderer/entity/state/ArmorStandRenderState;F)V", at = @At("TAIL"))
    private void onExtract(ArmorStand entity, ArmorStandRenderState state, float partialTick, CallbackInfo ci) {
        // Both casts must succeed: the entity supplies the extra slots and the state supplies the
        // accessory fields. If either fails, nothing below is written and the state keeps whatever
        // it held.
        if (!(entity instanceof IKordexArmorStand kordexStand) || !(state instanceof IAccessoriesState accessoriesState)) return;

        // Only index 0 takes the stand's first custom armor slot, and index 5 takes its first belt
        // slot. Indexes 1 to 4 stay empty, and a new list is built on every extraction.
        NonNullList<ItemStack> customArmor = NonNullList.withSize(6, ItemStack.EMPTY);
        customArmor.set(0, kordexStand.kordex$getCustomArmorSlots().get(0));
        customArmor.set(5, kordexStand.kordex$getCustomBeltSlots().get(0));
        accessoriesState.kordex$setCustomArmorSlots(customArmor);

        ItemStack headItem = entity.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack legsItem = entity.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack feetItem = entity.getItemBySlot(EquipmentSlot.FEET);

        accessoriesState.kordex$setHasChestplate(!chestItem.isEmpty());
        accessoriesState.kordex$setHasLeggings(!legsItem.isEmpty());

        if (headItem.has(ModDataComponents.VISOR.get())) {
            String visor = headItem.get(ModDataComponents.VISOR.get());
            // Keeps the text after the first colon, so "ns:steel" becomes "steel". A value without
            // a colon passes through unchanged.
            if (visor != null && visor.contains(":")) visor = visor.split(":")[1];
            accessoriesState.kordex$setVisorMaterial(visor);
        } else {
            // Every component read in this method has an else branch that writes null. That way, a
            // part removed from the armor is gone on the next extraction instead of lingering in
            // the state.
            accessoriesState.kordex$setVisorMaterial(null);
        }

        if (headItem.has(ModDataComponents.APEX_MODULE.get())) {
            accessoriesState.kordex$setApexModule(headItem.get(ModDataComponents.APEX_MODULE.get()));
        } else {
            accessoriesState.kordex$setApexModule(null);
        }

        if (chestItem.has(ModDataComponents.PAULDRONS.get())) accessoriesState.kordex$setPauldrons(chestItem.get(ModDataComponents.PAULDRONS.get()));
        else accessoriesState.kordex$setPauldrons(null);

        if (chestItem.has(ModDataComponents.PLACKART.get())) accessoriesState.kordex$setPlackart(chestItem.get(ModDataComponents.PLACKART.get()));
        else accessoriesState.kordex$setPlackart(null);

        if (legsItem.has(ModDataComponents.POLEYNS.get())) accessoriesState.kordex$setPoleyns(legsItem.get(ModDataComponents.POLEYNS.get()));
        else accessoriesState.kordex$setPoleyns(null);

        if (legsItem.has(ModDataComponents.TASSETS.get())) accessoriesState.kordex$setTassets(legsItem.get(ModDataComponents.TASSETS.get()));
        else accessoriesState.kordex$setTassets(null);

        if (feetItem.has(ModDataComponents.SABATONS.get())) accessoriesState.kordex$setSabatons(feetItem.get(ModDataComponents.SABATONS.get()));
        else accessoriesState.kordex$setSabatons(null);

        ItemStackRenderState[] states = accessoriesState.kordex$getBeltToolRenderStates();
        // No belt tools are drawn for armor stands: all four reusable states are cleared on every
        // extraction.
        for (int i = 0; i < 4; i++) states[i].clear();
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(EntityRendererProvider.Context context, CallbackInfo ci) {
        ArmorStandRenderer instance = (ArmorStandRenderer) (Object) this;
        // This runs after the constructor body, so the layer is appended after the renderer's own
        // layers. The cast through Object lets the mixin refer to itself as the target class.
        instance.addLayer(new ArmorStandAccessoriesLayer((RenderLayerParent) instance, context.getModelSet()));
    }
}
