/*
 * Rearranges the creative inventory tab and draws accessory placeholders behind it. When a tab is
 * selected, onSelectTab moves armor slots 5–8, off-hand slot 45 and slots 46–53 to fixed
 * coordinates through SlotAccessor setters. drawBeltGui later reads those same slot.x and slot.y
 * values, offset by the screen's left and top positions, to place 16×16 icons under empty slots.
 * The icon is chosen from the player's inventoryMenu slot at the same index, not from the creative
 * slot. A 32×86 belt panel is drawn last.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.mixin.AbstractContainerScreenAccessor;
import com.brilalor.kordex.mixin.SlotAccessor;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeScreenMixin {

    /**
     * Static in the target screen, so drawBeltGui can test the current tab even though
     * extractBackground receives no tab argument.
     */
    @Shadow private static CreativeModeTab selectedTab;

    @Inject(method = "selectTab", at = @At("TAIL"))
    private void onSelectTab(CreativeModeTab tab, CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not a subtype of the
        // target at compile time; at run time this is the screen instance.
        CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen) (Object) this;

        // Only the inventory tab triggers repositioning; selecting another tab leaves the
        // coordinates as they are.
        if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
            AbstractContainerMenu menu = screen.getMenu();

            for (int i = 0; i < menu.slots.size(); i++) {
                Slot slot = menu.slots.get(i);

                // --- INDICES DES SLOTS ---
                // Armure : 5 (Casque), 6 (Poitrine), 7 (Jambes), 8 (Pieds)
                // Offhand : 45 (Main Gauche)

                // 1. Placement des Slots d'Armure (grille 2x2)
                if (i >= 5 && i <= 8) {

                    // xs and ys are paired by i-5: slot 5 goes to (54, 6), 6 to (54, 33), 7 to
                    // (108, 6) and 8 to (108, 33), giving two columns and two rows.
                    int xs[] = {54, 54, 108, 108};
                    int ys[] = {6, 33, 6, 33};

                    ((SlotAccessor) slot).setX(xs[i-5]);
                    ((SlotAccessor) slot).setY(ys[i-5]);
                }
                // 2. Slots d'Accessoires
                else if (i == 45) { // Main Gauche
                    ((SlotAccessor) slot).setX(36);
                    ((SlotAccessor) slot).setY(29);
                }
                else if (i >= 46 && i <= 49) { // Colonne verticale à droite
                    // Slots 46 to 49 share x 203 and step down by 18 pixels; for example slot 48
                    // takes ys[2] = 124.
                    int ys[] = {88, 106, 124, 142};
                    ((SlotAccessor) slot).setX(203);
                    ((SlotAccessor) slot).setY(ys[i-46]);
                }
                else if (i == 50) {
                    ((SlotAccessor) slot).setX(126);
                    ((SlotAccessor) slot).setY(29);
                }
                else if (i == 51) {
                    ((SlotAccessor) slot).setX(126);
                    ((SlotAccessor) slot).setY(10);
                }
                else if (i == 52) {
                    ((SlotAccessor) slot).setX(36); // Aligné au-dessus de la main gauche
                    ((SlotAccessor) slot).setY(10);
                }
                else if (i == 53) {
                    ((SlotAccessor) slot).setX(173);
                    ((SlotAccessor) slot).setY(112);
                }
            }
        }
    }

    /**
     * Hooked at the tail so icons and the belt panel are painted over the vanilla background.
     */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void drawBeltGui(GuiGraphicsExtractor context, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (selectedTab != null && selectedTab.getType() == CreativeModeTab.Type.INVENTORY) {
            Minecraft mc = Minecraft.getInstance();

            if (mc.player != null) {
                AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) this;
                int x = accessor.getLeftPos();
                int y = accessor.getTopPos();

                Identifier TEX_BELT_SLOT = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_belt.png");
                Identifier TEX_GLOVE_SLOT = Identifier.fromNamespaceAndPath("kordex", "textures/gui/empty_gloves.png");
                Identifier TEX_HAND_BG = Identifier.fromNamespaceAndPath("kordex", "textures/gui/left_hand.png");

                CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen) (Object) this;
                AbstractContainerMenu menu = screen.getMenu();

                for (int i = 0; i < menu.slots.size(); i++) {
                    Slot slot = menu.slots.get(i);

                    // Filled slots get no placeholder, so an icon never sits behind an item.
                    if (slot.hasItem()) continue;

                    // Indices past the end of the player's inventoryMenu yield null and are
                    // skipped, so only indices present in both menus can get an icon.
                    Slot playerSlot = (i < mc.player.inventoryMenu.slots.size()) ? mc.player.inventoryMenu.slots.get(i) : null;
                    if (playerSlot != null) {

                        if (playerSlot instanceof KordexAccessorySlot accSlot) {
                            if ("belt".equals(accSlot.getIconRes())) {
                                // Destination is the screen origin plus the slot offset, drawn at
                                // 1:1 scale; a slot at x 203 with leftPos 100 lands at x 303.
                                context.blit(RenderPipelines.GUI_TEXTURED, TEX_BELT_SLOT, x + slot.x, y + slot.y, 0, 0, 16, 16, 16, 16);
                            }
                            else if ("gloves".equals(accSlot.getIconRes())) {
                                context.blit(RenderPipelines.GUI_TEXTURED, TEX_GLOVE_SLOT, x + slot.x, y + slot.y, 0, 0, 16, 16, 16, 16);
                            }
                        }

                        else if (i == 45) { // Main Gauche
                            context.blit(RenderPipelines.GUI_TEXTURED, TEX_HAND_BG, x + slot.x, y + slot.y, 0, 0, 16, 16, 16, 16);
                        }

                    }
                }

                // Sans interface Kordex, le fond de ceinture est toujours dessiné
                boolean hasBelt = true;
                if (mc.player instanceof IKordexPlayer kp) {
                    hasBelt = false;
                    for (ItemStack stack : kp.kordex$getCustomArmorSlots()) {
                        // Stops at the first BeltItem; an empty custom armor list leaves hasBelt
                        // false and hides the panel.
                        if (stack.getItem() instanceof BeltItem) { hasBelt = true; break; }
                    }
                }

                if (hasBelt) {
                    Identifier TEX_BELT_GUI = Identifier.fromNamespaceAndPath("kordex", "textures/gui/container/belt_gui.png");
                    // Offset (195, 80) with size 32×86 spans x 195–227 and y 80–166, framing slots
                    // 46–49 at x 203 and y 88 to 158.
                    context.blit(RenderPipelines.GUI_TEXTURED, TEX_BELT_GUI, x + 195, y + 80, 0, 0, 32, 86, 32, 86);
                }
            }
        }
    }
}
