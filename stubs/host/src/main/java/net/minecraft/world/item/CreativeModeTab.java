// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
/**
 * Builds a tab from an icon supplier, an item-list generator and a type, and reruns the generator
 * on each getDisplayItems call.
 */
public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final Type type;
    private CreativeModeTab(Builder b) { iconGenerator = b.icon; displayItemsGenerator = b.displayItems; type = b.type; }
    public static Builder builder() { return new Builder(); }
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public Type getType() { return type; }
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }
    public enum Type { CATEGORY, INVENTORY }
    public static class ItemDisplayParameters {}
    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItems = (p, o) -> {};
        private Type type = Type.CATEGORY;
        /**
         * The title is discarded here, while the game keeps it as the tab's display name.
         */
        public Builder title(Component c) { return this; }
        public Builder icon(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder displayItems(DisplayItemsGenerator g) { displayItems = g; return this; }
        public Builder type(Type t) { type = t; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
