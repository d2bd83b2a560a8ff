/*
 * Adds aqua tooltip lines through the game bus, where Kordex registers this class. It adds an
 * ability line for gloves and belts, a visor line naming its material, a line for each installed
 * armor upgrade string component and a line for an apex module. Material names are turned into
 * translation keys under material.kordex.
 */
package com.brilalor.kordex.client.event;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.GloveItem;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class KordexTooltipEvents {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().getItem();

        if (item instanceof GloveItem || item instanceof BeltItem) {
            // The key is the item's description id with .ability appended, so each glove and belt
            // needs its own translation entry.
            event.getToolTip().add(Component.translatable(item.getDescriptionId() + ".ability").withStyle(ChatFormatting.AQUA));
        }

        if (event.getItemStack().has(ModDataComponents.VISOR.get())) {
            // This should never be null--think of it as a fail safe
            String material = event.getItemStack().get(ModDataComponents.VISOR.get());

            if (material != null) {
                // Strip the namespace from namespaced material keys
                if (material.contains(":")) {
                    String[] parts = material.split(":");

                    // A value such as minecraft:iron keeps the segment after the first colon,
                    // iron, and gives the key material.kordex.iron. A value with no colon is used
                    // whole.
                    material = parts[1];
                }

                // The material name is nested as the argument of the item.kordex.visor.installed
                // line.
                event.getToolTip().add(Component.translatable(
                                "item.kordex.visor.installed",
                                Component.translatable(
                                    // Material translator
                                    "material.kordex." + material))
                        .withStyle(ChatFormatting.AQUA)
                );
            }
        }

        // The five upgrades share one line format, and the order of these calls sets the order of
        // their tooltip lines.
        addUpgradeTooltip(event, ModDataComponents.PAULDRONS, "upgrade.kordex.pauldrons.installed");
        addUpgradeTooltip(event, ModDataComponents.PLACKART, "upgrade.kordex.plackart.installed");
        addUpgradeTooltip(event, ModDataComponents.POLEYNS, "upgrade.kordex.poleyns.installed");
        addUpgradeTooltip(event, ModDataComponents.TASSETS, "upgrade.kordex.tassets.installed");
        addUpgradeTooltip(event, ModDataComponents.SABATONS, "upgrade.kordex.sabatons.installed");

        // Apex Module isn't a simple material, as well
        if (event.getItemStack().has(ModDataComponents.APEX_MODULE.get())) {
            // Only the presence of the component is checked, and its value is not shown.
            event.getToolTip().add(Component.translatable(
                    "upgrade.kordex.apex_module.installed")
                    .withStyle(ChatFormatting.AQUA)
            );
        }
    }

    /**
     * Adds one aqua line using the given key when the stack carries the component, passing the
     * translated material as the argument.
     */
    private static void addUpgradeTooltip(ItemTooltipEvent event, Supplier<DataComponentType<String>> component, String key) {
        if (event.getItemStack().has(component.get())) {
            String value = event.getItemStack().get(component.get());

            if (value != null) {
                // Unlike the visor, this keeps the text before the first colon. For example,
                // iron:left becomes iron and gives material.kordex.iron, while a value with no
                // colon is used whole.
                String material = value.split(":")[0];

                event.getToolTip().add(Component.translatable(
                                key,
                                Component.translatable(
                                    // Material translator
                                    "material.kordex." + material))
                        .withStyle(ChatFormatting.AQUA)
                );
            }
        }
    }
}
