/*
 * While left Alt is held, this lets the user drag menu slots to new screen positions, shows slot
 * index labels, and writes every slot's coordinates to a text file on Alt+P. The one shared state
 * is the dragged slot: an Alt-click sets it, drag events move it, rendering colours it red, and
 * releasing the mouse clears it. Slot moves change only the live Slot objects, so the text dump is
 * the way to keep a layout. Separately, screens whose class name matches given substrings have
 * their title blanked after init.
 */
package com.brilalor.kordex.mixin;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenEditorMixin<T extends AbstractContainerMenu> {

    @Shadow protected int leftPos;
    @Shadow protected int topPos;
    @Shadow protected T menu;

    /**
     * Set by an Alt-click and cleared by any mouse release; while non-null, drags move this slot
     * and its label is drawn red.
     */
    @Unique
    private Slot kordex$draggedSlot = null;

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        // With Alt held the click is always consumed, even over empty space, so vanilla never
        // picks up items during editing; the first slot in menu order under the cursor wins.
        if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), GLFW.GLFW_KEY_LEFT_ALT)) {
            for (Slot slot : this.menu.slots) {
                if (kordex$isHovering(slot, event.x(), event.y())) {
                    this.kordex$draggedSlot = slot;
                    break;
                }
            }
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "mouseDragged", at = @At("HEAD"), cancellable = true)
    private void onMouseDragged(MouseButtonEvent event, double deltaX, double deltaY, CallbackInfoReturnable<Boolean> cir) {
        if (this.kordex$draggedSlot != null && InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), GLFW.GLFW_KEY_LEFT_ALT)) {
            SlotAccessor accessor = (SlotAccessor) this.kordex$draggedSlot;
            // Converts screen coordinates to slot-relative ones, and the minus 8 centres the
            // 16-pixel slot on the cursor; e.g. leftPos 100 and mouse x 150 give slot.x 42, drawn
            // from 142 to 157.
            accessor.setX((int) (event.x() - this.leftPos - 8));
            accessor.setY((int) (event.y() - this.topPos - 8));
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    private void onMouseReleased(MouseButtonEvent event, CallbackInfoReturnable<Boolean> cir) {
        // Clears the drag even if Alt was already let go, and consumes only releases that end a
        // drag.
        if (this.kordex$draggedSlot != null) {
            this.kordex$draggedSlot = null;
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void onInitAbstractTail(CallbackInfo ci) {
        String className = this.getClass().getName();
        // Matches by substring of the runtime class name, so any screen class whose name contains
        // either string loses its title.
        if (className.contains("CuriosScreen") || className.contains("InventoryScreen")) {
            ((ScreenAccessor) this).setTitle(Component.empty());
        }
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onExtractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick,
                                      CallbackInfo ci) {
        // Runs at TAIL so the labels draw on top of the screen's own content, and only while Alt
        // is held.
        if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), GLFW.GLFW_KEY_LEFT_ALT)) {
            for (Slot slot : this.menu.slots) {
                int renderX = this.leftPos + slot.x;
                int renderY = this.topPos + slot.y;

                if (this.kordex$draggedSlot == slot) {
                    // Red marks the dragged slot and green the hovered one; labels draw at the
                    // slot's top-left corner. Colours are ARGB, so they need an opaque alpha.
                    guiGraphics.text(Minecraft.getInstance().font, String.valueOf(slot.index), renderX, renderY, 0xFFFF0000, false);
                } else if (this.kordex$isHovering(slot, mouseX, mouseY)) {
                    // Hovered slots other than the dragged one get a green label.
                    guiGraphics.text(Minecraft.getInstance().font, String.valueOf(slot.index), renderX, renderY, 0xFF00FF00, false);
                }
            }
        }
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        if (InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), GLFW.GLFW_KEY_LEFT_ALT) && event.key() == GLFW.GLFW_KEY_P) {
            // Writes to a relative path, so the file lands in the working directory and is
            // overwritten each time; on an IOException the trace is printed and the key press is
            // not consumed, so vanilla still handles it.
            try (PrintWriter writer = new PrintWriter(new FileWriter("kordex_layout.txt"))) {
                writer.println("Layout for " + this.getClass().getSimpleName());
                for (Slot slot : this.menu.slots) {
                    writer.println("Slot " + slot.index + ": x=" + slot.x + ", y=" + slot.y);
                }
                if (Minecraft.getInstance().player != null) {
                    Minecraft.getInstance().player.sendSystemMessage(Component.literal("Layout saved to kordex_layout.txt"));
                }
                cir.setReturnValue(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Unique
    private boolean kordex$isHovering(Slot slot, double mouseX, double mouseY) {
        int x = this.leftPos + slot.x;
        int y = this.topPos + slot.y;
        // Hit box is the 16-pixel slot plus a 1-pixel margin on each side; for x = 142 the mouse
        // matches from 141 up to, but not including, 159.
        return mouseX >= (x - 1) && mouseX < (x + 16 + 1) && mouseY >= (y - 1) && mouseY < (y + 16 + 1);
    }
}
