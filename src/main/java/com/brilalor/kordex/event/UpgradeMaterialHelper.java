package com.brilalor.kordex.event;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class UpgradeMaterialHelper {

    /**
     * Maps a material ID to a numerical tier.
     */
    public static int getMaterialTier(String material) {
        // Null gives 0, which is distinct from unknown names; those fall back to tier 1.
        if (material == null) return 0;
        return switch (material) {
            // Tier 1
            case "lead", "zinc", "aluminum", "copper" -> 1;
            // Tier 2
            case "iron", "gold", "silver", "nickel", "chromium" -> 2;
            // Tier 3
            case "titanium", "cobalt", "osmium", "tungsten", "diamond", "emerald" -> 3;
            // Tier 4
            case "platinum", "netherite" -> 4;
            default -> 1; // Fallback to basic tier
        };
    }

    /**
     * Standard resolver to extract and strip the material prefix from an ItemStack's component.
     */
    public static String getUpgradeMaterial(Player player, EquipmentSlot slot, Supplier<DataComponentType<String>> componentSupplier) {
        ItemStack stack = player.getItemBySlot(slot);
        if (!stack.isEmpty() && stack.has(componentSupplier.get())) {
            String id = stack.get(componentSupplier.get());
            // Drops the namespace, e.g. "ns:iron" gives "iron". Only the second segment is kept,
            // so "a:b:c" gives "b". Ids without a colon are returned unchanged.
            if (id != null && id.contains(":")) return id.split(":")[1];
            return id;
        }
        // Null means the slot is empty or the item lacks the component.
        return null;
    }
}
