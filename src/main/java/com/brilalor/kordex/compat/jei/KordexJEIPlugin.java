/*
 * Tells JEI to keep out of an area beside the inventory while the local player has a BeltItem in
 * one of the Kordex custom armor slots. There are three handlers, for the survival inventory, the
 * creative inventory and the Curios screen. Each one scans those slots and returns either a single
 * 32 by 86 rectangle placed relative to the screen's left and top positions or an empty list. The
 * Curios handler is registered only when its screen class can be loaded.
 */
package com.brilalor.kordex.compat.jei;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.mixin.AbstractContainerScreenAccessor;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class KordexJEIPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        // JEI identifies this plugin by the kordex:jei_plugin id.
        return Identifier.fromNamespaceAndPath("kordex", "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(InventoryScreen.class, new IGuiContainerHandler<InventoryScreen>() {
            @Override
            public List<Rect2i> getGuiExtraAreas(InventoryScreen screen) {
                Minecraft mc = Minecraft.getInstance();
                // With no client player, for example before a world is joined, there are no slots
                // to check and no area is reserved.
                if (mc.player == null) return List.of();

                IKordexPlayer kPlayer = (IKordexPlayer) mc.player;
                boolean hasBelt = false;
                // One belt in any custom slot is enough, and the loop stops at the first it finds.
                for (ItemStack armor : kPlayer.kordex$getCustomArmorSlots()) {
                    if (!armor.isEmpty() && armor.getItem() instanceof BeltItem) {
                        hasBelt = true;
                        break;
                    }
                }

                if (hasBelt) {
                    // The rectangle starts 175 pixels right of the screen's left position and 80
                    // below its top position, so it moves with the screen.
                    int xRight = screen.getLeftPos() + 175;
                    int yTop = screen.getTopPos() + 80;
                    return List.of(new Rect2i(xRight, yTop, 32, 86));
                }
                return List.of();
            }
        });

        registration.addGuiContainerHandler(CreativeModeInventoryScreen.class, new IGuiContainerHandler<CreativeModeInventoryScreen>() {
            @Override
            public List<Rect2i> getGuiExtraAreas(CreativeModeInventoryScreen screen) {
                Minecraft mc = Minecraft.getInstance();
                if (mc.player == null) return List.of();

                IKordexPlayer kPlayer = (IKordexPlayer) mc.player;
                boolean hasBelt = false;
                for (ItemStack armor : kPlayer.kordex$getCustomArmorSlots()) {
                    if (!armor.isEmpty() && armor.getItem() instanceof BeltItem) {
                        hasBelt = true;
                        break;
                    }
                }

                if (hasBelt) {
                    // The creative screen uses an x offset of 194 instead of 175, with the same y
                    // offset and size.
                    int xRight = screen.getLeftPos() + 194;
                    int yTop = screen.getTopPos() + 80;
                    return List.of(new Rect2i(xRight, yTop, 32, 86));
                }
                return List.of();
            }
        });

        try {
            // Curios is looked up by name, so this class needs no compile-time dependency on it.
            // The raw Class cast lets the loaded class pass as the handler's screen type.
            registration.addGuiContainerHandler((Class) Class.forName("top.theillusivec4.curios.client.screen.CuriosScreen"), new IGuiContainerHandler<AbstractContainerScreen<?>>() {
                @Override
                public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
                    Minecraft mc = Minecraft.getInstance();
                    if (mc.player == null) return List.of();

                    IKordexPlayer kPlayer = (IKordexPlayer) mc.player;
                    boolean hasBelt = false;
                    for (ItemStack armor : kPlayer.kordex$getCustomArmorSlots()) {
                        if (!armor.isEmpty() && armor.getItem() instanceof BeltItem) {
                            hasBelt = true;
                            break;
                        }
                    }

                    if (hasBelt) {
                        // The left and top positions are read through the
                        // AbstractContainerScreenAccessor interface on the generic screen. The
                        // offsets match the survival inventory.
                        int xRight = ((AbstractContainerScreenAccessor)screen).getLeftPos() + 175;
                        int yTop = ((AbstractContainerScreenAccessor)screen).getTopPos() + 80;
                        return List.of(new Rect2i(xRight, yTop, 32, 86));
                    }
                    return List.of();
                }
            });
        } catch (ClassNotFoundException ignored) {}
    }
}
