/*
 * Smithing-template item whose tooltip is built from translation keys. The constructor hands four
 * fixed translated components and empty slot-icon lists to SmithingTemplateItem. appendHoverText
 * then writes the item's own description and stats lines.
 */
package com.brilalor.kordex.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class VisorItem extends SmithingTemplateItem {
    private static final Component APPLIES_TO = Component.translatable("item.kordex.visor.applies_to");
    private static final Component INGREDIENTS = Component.translatable("item.kordex.visor.ingredients");
    private static final Component BASE_SLOT_DESC = Component.translatable("item.kordex.visor.base_slot_desc");
    private static final Component UPGRADE_DESC = Component.translatable("item.kordex.visor.desc");

    /**
     * The two List.of() arguments are the empty-slot icon lists, so the smithing table shows no
     * placeholder icons for this template's slots.
     */
    public VisorItem(Item.Properties properties) {
        // Sin iconos de ranura vacía (listas vacías)
        super(APPLIES_TO, INGREDIENTS, UPGRADE_DESC, BASE_SLOT_DESC, List.of(), List.of(), properties);
    }

    /**
     * There is no super call, so only the three lines below are added. Their keys come from the
     * description id plus .desc and .stats, shown in gray and blue with a blank line between them.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        // Descripción y estadísticas del Visor
        tooltipAdder.accept(Component.translatable(this.getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
        tooltipAdder.accept(Component.empty());
        tooltipAdder.accept(Component.translatable(this.getDescriptionId() + ".stats").withStyle(ChatFormatting.BLUE));
    }
}
