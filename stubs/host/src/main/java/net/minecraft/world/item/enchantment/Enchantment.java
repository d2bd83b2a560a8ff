// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.enchantment;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
public class Enchantment {
    private final int maxLevel, weight;
    private final Predicate<ItemStack> supportedItems;
    private final Set<DataComponentType<?>> effects;
    public Enchantment(int maxLevel, int weight, Predicate<ItemStack> supportedItems, Set<DataComponentType<?>> effects) {
        this.maxLevel = maxLevel; this.weight = weight; this.supportedItems = supportedItems; this.effects = effects;
    }
    public int getMaxLevel() { return maxLevel; }
    public int getWeight() { return weight; }
    public boolean canEnchant(ItemStack stack) { return supportedItems.test(stack); }
    public boolean hasEffect(DataComponentType<?> type) { return effects.contains(type); }
}
