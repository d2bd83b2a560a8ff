/*
 * Mirrors the mod's armor data components onto the smithing screen's armor-stand preview. After
 * vanilla rebuilds the preview for a stack, each of the visor, apex module, pauldrons, plackart,
 * poleyns, tassets and sabatons components is copied through the IAccessoriesState setters, or set
 * to null when the stack lacks it, so values from a previously previewed stack do not linger.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.component.ModDataComponents;

import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SmithingScreen.class)
public abstract class SmithingScreenMixin {

    /**
     * Preview state of the target screen; only acted on when its run-time class also implements
     * IAccessoriesState.
     */
    @Shadow
    private ArmorStandRenderState armorStandPreview;

    @Inject(method = "updateArmorStandPreview", at = @At("TAIL"))
    private void kordex$updatePreview(ItemStack stack, CallbackInfo ci) {
        // Vérifie que l'objet de preview est bien notre IAccessoriesState
        if (this.armorStandPreview instanceof IAccessoriesState state) {

            // GESTION VISIÈRE
            if (stack.has(ModDataComponents.VISOR.get())) {
                String visor = stack.get(ModDataComponents.VISOR.get());
                // Keeps only the text after the first colon: "ns:steel" becomes "steel", "a:b:c"
                // becomes "b", and a value without a colon is passed unchanged.
                if (visor != null && visor.contains(":")) visor = visor.split(":")[1];
                state.kordex$setVisorMaterial(visor);
            } else {
                state.kordex$setVisorMaterial(null);
            }

            // GESTION ARMURES (KORDEX)
            if (stack.has(ModDataComponents.APEX_MODULE.get())) {
                // Unlike the visor, these components are passed through as stored, with no prefix
                // stripping.
                state.kordex$setApexModule(stack.get(ModDataComponents.APEX_MODULE.get()));
            } else {
                state.kordex$setApexModule(null);
            }

            if (stack.has(ModDataComponents.PAULDRONS.get())) {
                state.kordex$setPauldrons(stack.get(ModDataComponents.PAULDRONS.get()));
            } else {
                state.kordex$setPauldrons(null);
            }

            if (stack.has(ModDataComponents.PLACKART.get())) {
                state.kordex$setPlackart(stack.get(ModDataComponents.PLACKART.get()));
            } else {
                state.kordex$setPlackart(null);
            }

            if (stack.has(ModDataComponents.POLEYNS.get())) {
                state.kordex$setPoleyns(stack.get(ModDataComponents.POLEYNS.get()));
            } else {
                state.kordex$setPoleyns(null);
            }

            if (stack.has(ModDataComponents.TASSETS.get())) {
                state.kordex$setTassets(stack.get(ModDataComponents.TASSETS.get()));
            } else {
                state.kordex$setTassets(null);
            }

            if (stack.has(ModDataComponents.SABATONS.get())) {
                state.kordex$setSabatons(stack.get(ModDataComponents.SABATONS.get()));
            } else {
                state.kordex$setSabatons(null);
            }
        }
    }
}
