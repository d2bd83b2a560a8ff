/*
 * Reshapes the Curios screen's background. Every blit of the vanilla inventory texture inside
 * extractBackground is redirected to the mod's own sheet. After the background is drawn, the slot
 * positions are reset on every frame: the accessory column at x 77, the offhand slot at y 44 and
 * the belt tool column at x 183. Frames and empty-slot icons are drawn under the items. When the
 * player's custom armor list holds a belt, a panel is drawn behind the tool column.
 */
package com.brilalor.kordex.mixin.compat.curios;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.mixin.AbstractContainerScreenAccessor;
import com.brilalor.kordex.mixin.SlotAccessor;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;
import com.brilalor.kordex.ui.slot.KordexBeltToolSlot;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "top.theillusivec4.curios.client.screen.CuriosScreen")
public class CuriosScreenMixin {
    @Unique
    private static final Identifier KORDEX_INVENTORY = Identifier.fromNamespaceAndPath("kordex", "textures/gui/container/inventory.png");

    /**
     * Only blit calls with this exact signature inside extractBackground are redirected.
     */
    @Redirect(method = "extractBackground", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blit(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIFFIIII)V"))
    private void redirectBlit(GuiGraphicsExtractor guiGraphics, RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        // The texture is matched on its path alone, so a match in any namespace is replaced. The
        // drawing always takes the 176 by 166 area at the origin of a 256 by 256 sheet, ignoring
        // the original u, v and size.
        if (texture.getPath().equals("textures/gui/container/inventory.png") || texture.getPath().equals("textures/gui/inventory.png")) {
            guiGraphics.blit(pipeline, KORDEX_INVENTORY, x, y, 0, 0, 176, 166, 256, 256);
        } else {
            // Every other texture is drawn with its original arguments.
            guiGraphics.blit(pipeline, texture, x, y, u, v, width, height, texWidth, texHeight);
        }
    }

    @Unique
    private static final Identifier BELT_GUI = Identifier.fromNamespaceAndPath("kordex", "textures/gui/container/belt_gui.png");
    @Unique
    private static final Identifier EMPTY_BELT = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_belt.png");
    @Unique
    private static final Identifier EMPTY_GLOVES = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_gloves.png");
    @Unique
    private static final Identifier LEFT_HAND = Identifier.fromNamespaceAndPath("kordex", "textures/gui/left_hand.png");

    /**
     * Injecting at TAIL draws on top of the finished background. Slot positions are set here on
     * every frame, so they win over any positions assigned earlier.
     */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void drawBeltGui(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft minecraft = Minecraft.getInstance();
        // The guard also protects the IKordexPlayer cast of minecraft.player further down.
        if (minecraft.player == null) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) this;
        int left = accessor.getLeftPos();
        int top = accessor.getTopPos();

        AbstractContainerMenu menu = ((AbstractContainerScreen<?>)(Object)this).getMenu();
        if (menu != null) {
            for (Slot slot : menu.slots) {
                if (slot instanceof KordexAccessorySlot || slot instanceof KordexBeltToolSlot) {
                    if (slot instanceof KordexAccessorySlot accSlot) {
                        // The label given in CuriosMenuMixin picks the row: belt at y 8, gloves at
                        // y 26, shield at y 62, all at x 77.
                        if ("shield".equals(accSlot.getIconRes())) {
                            ((SlotAccessor) slot).setX(77);
                            ((SlotAccessor) slot).setY(62);
                            // The 18 by 18 region at (7, 83) of the sheet is drawn one pixel up
                            // and left of the 16 pixel slot, so it surrounds the item. With left
                            // 100 and top 50, the shield slot's frame lands at (176, 111).
                            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, KORDEX_INVENTORY, left + slot.x - 1, top + slot.y - 1, 7.0F, 83.0F, 18, 18, 256, 256);
                        } else if ("belt".equals(accSlot.getIconRes())) {
                            ((SlotAccessor) slot).setX(77);
                            ((SlotAccessor) slot).setY(8);
                            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, KORDEX_INVENTORY, left + slot.x - 1, top + slot.y - 1, 7.0F, 83.0F, 18, 18, 256, 256);
                            // The empty icon is drawn only while the slot holds no item, so an
                            // equipped item is not covered.
                            if (!slot.hasItem()) {
                                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, EMPTY_BELT, left + slot.x, top + slot.y, 0, 0, 16, 16, 16, 16);
                            }
                        } else if ("gloves".equals(accSlot.getIconRes())) {
                            ((SlotAccessor) slot).setX(77);
                            ((SlotAccessor) slot).setY(26);
                            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, KORDEX_INVENTORY, left + slot.x - 1, top + slot.y - 1, 7.0F, 83.0F, 18, 18, 256, 256);
                            if (!slot.hasItem()) {
                                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, EMPTY_GLOVES, left + slot.x, top + slot.y, 0, 0, 16, 16, 16, 16);
                            }
                        } 
                    } else if (slot instanceof KordexBeltToolSlot toolSlot) {
                        int index = toolSlot.getContainerSlot();
                        // Keep the belt tool slots in their column right of the inventory
                        if (index >= 0 && index < 4) {
                            // These values match the ones CuriosMenuMixin used, 18 pixels apart.
                            // Indices outside 0 to 3 keep their current position.
                            int[] beltToolYs = {88, 106, 124, 142};
                            ((SlotAccessor) slot).setX(183);
                            ((SlotAccessor) slot).setY(beltToolYs[index]);
                        }
                    }
                } else if (slot.container instanceof Inventory && slot.getContainerSlot() == Inventory.SLOT_OFFHAND) {
                    // Move the offhand slot and draw its empty icon.
                    ((SlotAccessor) slot).setX(77);
                    ((SlotAccessor) slot).setY(44);
                    // Placing the offhand slot at y 44 fills the gap between gloves at 26 and
                    // shield at 62, giving the column 8, 26, 44, 62.
                    if (!slot.hasItem()) {
                        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, LEFT_HAND, left + slot.x, top + slot.y, 0, 0, 16, 16, 16, 16);
                    }
                } else if (slot.x == 77) {
                    // Move any other slot out of the column used by the accessory slots
                    ((SlotAccessor) slot).setX(98);
                }
            }
        }

        // Belt GUI
        IKordexPlayer kp = (IKordexPlayer) minecraft.player;
        // Every entry of the custom armor list is scanned, so a BeltItem at any index shows the
        // panel.
        boolean hasBelt = false;
        for (ItemStack stack : kp.kordex$getCustomArmorSlots()) {
            if (!stack.isEmpty() && stack.getItem() instanceof BeltItem) {
                hasBelt = true;
                break;
            }
        }

        // The 32 by 86 panel spans x 175 to 207 and y 80 to 166 relative to the GUI. That covers
        // the tool slots at x 183, whose rows run from y 88 down to 158.
        if (hasBelt) {
            // Draw the belt panel behind the belt tool slots on the right of the inventory.
            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BELT_GUI, left + 175, top + 80, 0.0F, 0.0F, 32, 86, 32, 86);
        }
    }
}
