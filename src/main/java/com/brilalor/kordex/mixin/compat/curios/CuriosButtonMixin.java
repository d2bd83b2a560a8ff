/*
 * Moves the Curios inventory button to a fixed spot on the container screen by running after the
 * button's constructor. The position is given relative to the screen's left and top edges, so it
 * follows the GUI wherever it is placed.
 */
package com.brilalor.kordex.mixin.compat.curios;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "top.theillusivec4.curios.client.screen.button.CuriosButton", remap = false)
public abstract class CuriosButtonMixin extends ImageButton {

    /**
     * This constructor exists only so the abstract mixin compiles against ImageButton's
     * constructor. Mixin does not copy it into the target class.
     */
    public CuriosButtonMixin() {
        super(0, 0, 0, 0, null, null);
    }

    /**
     * The injection runs at RETURN, so the position set here replaces whatever the constructor
     * chose. The x and y arguments are ignored. For example, with leftPos 100 and topPos 40 the
     * button ends up at (194, 101).
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void kordex$moveCuriosButton(AbstractContainerScreen<?> screen, int x, int y, int u, int v, WidgetSprites sprites, CallbackInfo ci) {
        // Place the Curios button at (94, 61) relative to the GUI
        this.setX(screen.getLeftPos() + 94);
        this.setY(screen.getTopPos() + 61);
    }
}
