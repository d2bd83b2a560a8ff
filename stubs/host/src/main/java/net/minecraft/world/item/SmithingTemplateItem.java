// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.TooltipDisplay;
public class SmithingTemplateItem extends Item {
    private final Component appliesTo, ingredients, upgradeDescription;
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription,
            List<Identifier> baseSlotEmptyIcons, List<Identifier> additionalSlotEmptyIcons, Item.Properties properties) {
        super(properties);
        this.appliesTo = appliesTo; this.ingredients = ingredients; this.upgradeDescription = upgradeDescription;
    }
    @Override @Deprecated
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        // The game's "Applies to" and "Ingredients" heading lines are left out, as is the
        // indentation before each value.
        tooltipAdder.accept(upgradeDescription);
        tooltipAdder.accept(Component.empty());
        tooltipAdder.accept(appliesTo);
        tooltipAdder.accept(ingredients);
    }
}
