// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.crafting;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
public record RecipePropertySet(Set<Item> items) {
    private static final ResourceKey<Registry<RecipePropertySet>> TYPE = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("recipe_property_set"));
    public static final ResourceKey<RecipePropertySet> SMITHING_BASE = ResourceKey.create(TYPE, Identifier.withDefaultNamespace("smithing_base"));
    public static final ResourceKey<RecipePropertySet> SMITHING_TEMPLATE = ResourceKey.create(TYPE, Identifier.withDefaultNamespace("smithing_template"));
    public static final ResourceKey<RecipePropertySet> SMITHING_ADDITION = ResourceKey.create(TYPE, Identifier.withDefaultNamespace("smithing_addition"));
    public static final RecipePropertySet EMPTY = new RecipePropertySet(Set.of());
    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
