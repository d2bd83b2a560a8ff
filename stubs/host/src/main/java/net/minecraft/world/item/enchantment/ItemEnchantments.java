// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.enchantment;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public static final Codec<ItemEnchantments> CODEC = Codec.of(ItemEnchantments::encode, ItemEnchantments::decode);
    private final Map<Holder<Enchantment>, Integer> levels;
    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels)); }
    public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return levels.entrySet(); }
    public boolean isEmpty() { return levels.isEmpty(); }
    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.levels.equals(levels); }
    @Override public int hashCode() { return levels.hashCode(); }
    @Override public String toString() { return "ItemEnchantments" + levels; }
    private static Object encode(ItemEnchantments e) {
        Map<String, Object> m = new LinkedHashMap<>();
        e.levels.forEach((h, l) -> m.put(h.unwrapKey().orElseThrow().location().toString(), l));
        return m;
    }
    /**
     * Decoding here resolves names through BuiltInRegistries, drops levels at or below zero, caps
     * those above 255 and throws on failure; Minecraft's codec reads enchantments from the
     * data-driven registry and returns an error for levels outside 1 to 255.
     */
    private static ItemEnchantments decode(Object o) {
        Mutable m = new Mutable(EMPTY);
        ((Map<?, ?>) o).forEach((k, v) -> m.set(BuiltInRegistries.<Enchantment>byKey(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse((String) k))), ((Number) v).intValue()));
        return m.toImmutable();
    }
    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;
        public Mutable(ItemEnchantments from) { levels = new LinkedHashMap<>(from.levels); }
        public void set(Holder<Enchantment> e, int level) { if (level <= 0) levels.remove(e); else levels.put(e, Math.min(level, 255)); }
        public void upgrade(Holder<Enchantment> e, int level) { if (level > getLevel(e)) set(e, level); }
        public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
        public ItemEnchantments toImmutable() { return levels.isEmpty() ? EMPTY : new ItemEnchantments(levels); }
    }
}
