/*
 * Fills the player's render state with a second left-hand item, accessory part data and belt tool
 * models, and registers the accessories layer. onExtract runs after vanilla extraction. It picks
 * which of the offhand and custom hand stacks to show beside the one already in the left hand, and
 * resolves that stack's model through the item model resolver. It then copies armor components and
 * resolves up to four belt tool models into reusable states. onInit passes the renderer's slim
 * flag on to KordexAccessoriesLayer.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.client.IExtraShieldState;
import com.brilalor.kordex.client.renderer.layer.KordexAccessoriesLayer;
import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
public class AvatarRendererMixin {
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V", at = @At("TAIL"))
    private void onExtract(Avatar entity, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // Both checks are needed. IKordexPlayer supplies the custom slots, and Player supplies the
        // inventory and the entity passed to updateForLiving. Any other avatar leaves the state
        // untouched.
        if (!(entity instanceof IKordexPlayer kordexPlayer)) return;
        if (!(entity instanceof Player player)) return;

        if (state instanceof IExtraShieldState ess) {
            ItemStack customHandItem = kordexPlayer.kordex$getCustomHandSlots().get(0);
            ItemStack offhandItem = player.getInventory().getItem(Inventory.SLOT_OFFHAND);

            // Render whichever of the two stacks is not already shown in the left hand
            ItemStack itemToRender = ItemStack.EMPTY;
            // If the left hand already shows the custom hand stack and the offhand holds a shield,
            // the shield is chosen. If the left hand shows the offhand stack and the custom slot
            // is filled, the custom stack is chosen. When the first test matches, the second is
            // not tried. If neither test matches, or the other stack is empty, nothing is chosen.
            if (ItemStack.isSameItemSameComponents(state.leftHandItemStack, customHandItem) && !offhandItem.isEmpty()) {
                itemToRender = offhandItem;
            } else if (ItemStack.isSameItemSameComponents(state.leftHandItemStack, offhandItem) && !customHandItem.isEmpty()) {
                itemToRender = customHandItem;
            }

            if (!itemToRender.isEmpty()) {
                // Resolves the chosen stack into the reused extra state, using the third-person
                // left-hand display context and this player as the holder.
                Minecraft.getInstance().getItemModelResolver().updateForLiving(
                        ess.kordex$getExtraShieldState(),
                        itemToRender,
                        ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
                        player
                );
            } else {
                // Clearing is required because the extra state object is kept between extractions.
                // Without this, the last chosen item's model would stay in it.
                ess.kordex$getExtraShieldState().clear();
            }
        }

        if (state instanceof IAccessoriesState accessoriesState) {
            // Stores the list the player returns, instead of building a new six-entry list as the
            // armor-stand mixin does.
            accessoriesState.kordex$setCustomArmorSlots(kordexPlayer.kordex$getCustomArmorSlots());
            ItemStack headItem = player.getItemBySlot(EquipmentSlot.HEAD);
            ItemStack chestItem = player.getItemBySlot(EquipmentSlot.CHEST);
            ItemStack legsItem = player.getItemBySlot(EquipmentSlot.LEGS);
            ItemStack feetItem = player.getItemBySlot(EquipmentSlot.FEET);

            accessoriesState.kordex$setHasChestplate(!chestItem.isEmpty());
            accessoriesState.kordex$setHasLeggings(!legsItem.isEmpty());

            if (headItem.has(ModDataComponents.VISOR.get())) {
                String visor = headItem.get(ModDataComponents.VISOR.get());
                // Uses the same parsing as for armor stands: "ns:steel" becomes "steel", and text
                // without a colon is kept whole.
                if (visor != null && visor.contains(":")) visor = visor.split(":")[1];
                accessoriesState.kordex$setVisorMaterial(visor);
            } else {
                accessoriesState.kordex$setVisorMaterial(null);
            }

            // Each part is either set or reset to null on every extraction, so removing a
            // component from the armor also clears it from the state.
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

            if (headItem.has(ModDataComponents.APEX_MODULE.get())) accessoriesState.kordex$setApexModule(headItem.get(ModDataComponents.APEX_MODULE.get()));
            else accessoriesState.kordex$setApexModule(null);

            // The loop covers indexes 0 to 3, so the player's belt tool list must hold at least
            // four entries. Each filled slot is resolved with the FIXED display context, and each
            // empty one is cleared.
            ItemStackRenderState[] states = accessoriesState.kordex$getBeltToolRenderStates();
            for (int i = 0; i < 4; i++) {
                ItemStack customItem = kordexPlayer.kordex$getBeltToolSlots().get(i);
                if (!customItem.isEmpty()) {
                    Minecraft.getInstance().getItemModelResolver().updateForLiving(states[i], customItem, ItemDisplayContext.FIXED, player);
                } else {
                    states[i].clear();
                }
            }
        }
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        AvatarRenderer instance = (AvatarRenderer) (Object) this;
        // This runs at the constructor's tail, so the layer is appended after the renderer's own
        // layers. The slim flag is forwarded from the constructor argument.
        instance.addLayer(new KordexAccessoriesLayer((RenderLayerParent) instance, context.getModelSet(), slim));
    }
}
