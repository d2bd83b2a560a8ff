// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.component;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
public record ItemContainerContents(List<ItemStack> items) {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    public static final Codec<ItemContainerContents> CODEC = Codec.of(c -> ItemStack.OPTIONAL_CODEC.listOf().encode(c.items), o -> fromItems(ItemStack.OPTIONAL_CODEC.listOf().decode(o)));
    public static ItemContainerContents fromItems(List<ItemStack> stacks) {
        List<ItemStack> l = new ArrayList<>();
        for (ItemStack s : stacks) l.add(s.copy());
        return new ItemContainerContents(List.copyOf(l));
    }
    public void copyInto(NonNullList<ItemStack> target) {
        for (int i = 0; i < target.size(); i++) target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
    @Override public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents c) || c.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++) if (!ItemStack.matches(items.get(i), c.items.get(i))) return false;
        return true;
    }
    /**
     * This stub hashes only the list size, so two different contents of the same length share a
     * hash; Minecraft hashes the stacks.
     */
    @Override public int hashCode() { return items.size(); }
}
