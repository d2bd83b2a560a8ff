package com.brilalor.kordex.mixin;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * mixin into the vanilla inventory screen that swaps its background and draws extra slot art on
 * top of it
 */
@Mixin(InventoryScreen.class)
public class InventoryScreenMixin {

    // retrieves kordex's custom inventory texture
    @Unique
    private static final Identifier KORDEX_INVENTORY = Identifier.fromNamespaceAndPath("kordex", "textures/gui/container/inventory.png");

    // retrieves kordex's custom belt gui texture
    @Unique
    private static final Identifier BELT_GUI = Identifier.fromNamespaceAndPath("kordex", "textures/gui/container/belt_gui.png");

    // retrieves the empty belt slot texture
    @Unique
    private static final Identifier EMPTY_BELT = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_belt.png");

    // retrieves the empty gloves slot texture
    @Unique
    private static final Identifier EMPTY_GLOVES = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_gloves.png");

    /**
     * drawn in the empty vanilla offhand slot (container index 40), whose shield icon SlotMixin
     * removes
     */
    @Unique
    private static final Identifier LEFT_HAND = Identifier.fromNamespaceAndPath("kordex", "textures/gui/left_hand.png");

    /**
     * catches every blit in extractBackground; only a texture whose path is the vanilla inventory
     * one is swapped, and it is matched by path alone, so any namespace matches
     */
    @Redirect(method = "extractBackground", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blit(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIFFIIII)V"))
    private void redirectBlit(GuiGraphicsExtractor instance, RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // the replacement always draws the fixed 176x166 region from a 256x256 sheet, ignoring the
        // original u, v and size
        if (texture.getPath().equals("textures/gui/container/inventory.png")) {
            // replace the vanilla inventory background with kordex's custom one
            instance.blit(pipeline, KORDEX_INVENTORY, x, y, 0.0f, 0.0f, 176, 166, 256, 256);
        } else {
            // allow all other textures to render normally
            instance.blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight);
        }
    }

    /**
     * runs at TAIL so these icons and the panel draw over the background drawn above
     */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void drawBeltGui(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // cast through Object because the mixin class is not a subclass of the screen at compile
        // time
        InventoryScreen screen = (InventoryScreen) (Object) this;
        int left = ((AbstractContainerScreenAccessor) screen).getLeftPos();
        int top = ((AbstractContainerScreenAccessor) screen).getTopPos();

        // draw placeholder textures for any empty belt, gloves or offhand slots
        for (Slot slot : screen.getMenu().slots) {
            // only render textures if the slot doesn't have an item
            if (!slot.hasItem()) {
                // determine what texture to render based on the slot's icon resource
                if (slot instanceof KordexAccessorySlot accSlot) {
                    // the constant is on the left, so a slot with a null icon resource just
                    // matches nothing
                    if ("belt".equals(accSlot.getIconRes())) {
                        // 16x16 from a 16x16 texture draws the whole image at 1:1 and fills one
                        // slot
                        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, EMPTY_BELT, left + slot.x, top + slot.y, 0.0f, 0.0f, 16, 16, 16, 16);
                    } else if ("gloves".equals(accSlot.getIconRes())) {
                        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, EMPTY_GLOVES, left + slot.x, top + slot.y, 0.0f, 0.0f, 16, 16, 16, 16);
                    }
                } else if (slot.container instanceof Inventory && slot.getContainerSlot() == Inventory.SLOT_OFFHAND) {
                    // render the left hand icon for the empty offhand slot
                    guiGraphics.blit(RenderPipelines.GUI_TEXTURED, LEFT_HAND, left + slot.x, top + slot.y, 0.0f, 0.0f, 16, 16, 16, 16);
                }
            }
        }

        // check if the player has a belt to decide whether to show the vertical side panel (UI expansion)
        if (Minecraft.getInstance().player instanceof IKordexPlayer kordexPlayer) {
            // if the client player is not an IKordexPlayer, this check is skipped and the panel is
            // always drawn
            boolean hasBelt = false;
            for (ItemStack stack : kordexPlayer.kordex$getCustomArmorSlots()) {
                if (stack.getItem() instanceof BeltItem) {
                    hasBelt = true;
                    break;
                }
            }

            // returning here only skips the panel; the slot icons are already drawn. The panel
            // sits at x 175 so it overlaps the last column of the 176 wide background, and 80 + 86
            // = 166 lines its bottom up with the background
            if (!hasBelt) return;
        }

        // draw the belt gui texture on the right side of the inventory
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BELT_GUI, left + 175, top + 80, 0.0f, 0.0f, 32, 86, 32, 86);
    }
}
