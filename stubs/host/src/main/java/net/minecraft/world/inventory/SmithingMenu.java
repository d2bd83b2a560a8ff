// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.inventory;
import java.util.Set;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.item.crafting.RecipePropertySet;
/**
 * Offers template, base and addition inputs filtered by a fixed property table, with a result slot
 * that createResult always clears.
 */
public class SmithingMenu extends ItemCombinerMenu {
    /**
     * The game derives these sets from the loaded smithing recipes; here they are fixed to the
     * netherite ingot as the addition and six diamond items as bases.
     */
    private static final RecipeAccess VANILLA_RECIPES = key -> key == RecipePropertySet.SMITHING_ADDITION ? new RecipePropertySet(Set.of(Items.NETHERITE_INGOT))
            : key == RecipePropertySet.SMITHING_BASE ? new RecipePropertySet(Set.of(Items.DIAMOND_SWORD, Items.DIAMOND_AXE, Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS))
            : RecipePropertySet.EMPTY;
    private final RecipePropertySet baseItemTest, templateItemTest, additionItemTest;
    public SmithingMenu(int containerId, Inventory inventory) {
        super(containerId, inventory, createInputSlotDefinitions(VANILLA_RECIPES));
        baseItemTest = VANILLA_RECIPES.propertySet(RecipePropertySet.SMITHING_BASE);
        templateItemTest = VANILLA_RECIPES.propertySet(RecipePropertySet.SMITHING_TEMPLATE);
        additionItemTest = VANILLA_RECIPES.propertySet(RecipePropertySet.SMITHING_ADDITION);
    }
    private static ItemCombinerMenuSlotDefinition createInputSlotDefinitions(RecipeAccess access) {
        RecipePropertySet base = access.propertySet(RecipePropertySet.SMITHING_BASE);
        RecipePropertySet template = access.propertySet(RecipePropertySet.SMITHING_TEMPLATE);
        RecipePropertySet addition = access.propertySet(RecipePropertySet.SMITHING_ADDITION);
        return ItemCombinerMenuSlotDefinition.create().withSlot(0, 8, 48, template::test).withSlot(1, 26, 48, base::test)
                .withSlot(2, 44, 48, addition::test).withResultSlot(3, 98, 48).build();
    }
    @Override protected boolean mayPickup(Player player, boolean hasItem) { return hasItem; }
    @Override protected void onTake(Player player, ItemStack stack) {
        for (int i = 0; i < 3; i++) {
            ItemStack in = inputSlots.getItem(i);
            if (!in.isEmpty()) { in.shrink(1); if (in.isEmpty()) inputSlots.setItem(i, ItemStack.EMPTY); }
        }
        createResult();
    }
    @Override protected boolean canMoveIntoInputSlots(ItemStack stack) {
        return templateItemTest.test(stack) && !getSlot(0).hasItem() || baseItemTest.test(stack) && !getSlot(1).hasItem() || additionItemTest.test(stack) && !getSlot(2).hasItem();
    }
    @Override public void createResult() { resultSlots.setItem(0, ItemStack.EMPTY); }
}
