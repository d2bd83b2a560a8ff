package com.brilalor.kordex.mixin.compat.curios;

import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets the anonymous class CuriosMenu$1 by its binary name, which depends on its declaration
 * order inside CuriosMenu.
 */
@Mixin(targets = "top.theillusivec4.curios.common.inventory.container.CuriosMenu$1")
public class CuriosMenuOffhandSlotMixin {

    @Inject(method = "getNoItemIcon", at = @At("HEAD"), cancellable = true, remap = false)
    private void onGetNoItemIcon(CallbackInfoReturnable<Identifier> cir) {
        // Return null so the screen doesn't try to fetch a background sprite.
        // Our CuriosScreenMixin will manually draw our 'left_hand.png' overlay if the slot is empty.
        cir.setReturnValue(null);
    }
}
