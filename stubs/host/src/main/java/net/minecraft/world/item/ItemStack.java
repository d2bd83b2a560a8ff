// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::encode, o -> { ItemStack s = decode(o); if (s.isEmpty()) throw new IllegalStateException("Empty stack"); return s; });
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::encode, ItemStack::decode);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(ItemStack::write, ItemStack::read);
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.collection(ArrayList::new));
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.patch.putAll(patch);
        return s;
    }
    public ItemStack split(int n) {
        int k = Math.min(n, getCount());
        ItemStack s = copyWithCount(k);
        shrink(k);
        return s;
    }
    public boolean is(Item other) { return getItem() == other; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) return null;
        Optional<?> p = patch.get(type);
        return p != null ? (T) p.orElse(null) : (T) item.components().get(type);
    }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        if (isEmpty()) return null;
        T old = get(type);
        if (Objects.equals(value, item.components().get(type))) patch.remove(type);
        else patch.put(type, Optional.ofNullable(value));
        return old;
    }
    public <T> T remove(DataComponentType<? extends T> type) {
        if (isEmpty()) return null;
        T old = get(type);
        if (item.components().containsKey(type)) patch.put(type, Optional.empty()); else patch.remove(type);
        return old;
    }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /**
     * Damageable stacks never stack here. The game's isStackable also lets a damageable stack
     * stack while it is undamaged.
     */
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    /**
     * The UNBREAKABLE component is ignored. The game's check also requires that component to be
     * absent.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    /**
     * The CUSTOM_NAME component is skipped. The game shows a custom name first and falls back to
     * the item name only when there is none.
     */
    public Component getHoverName() { Component name = get(DataComponents.ITEM_NAME); return name != null ? name : getItem().getName(); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    /**
     * Builds only the name, the item's own hover text and whatever event listeners add. The game's
     * tooltip also adds lines for components such as enchantments and attribute modifiers.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        m.upgrade(enchantment, level);
        set(DataComponents.ENCHANTMENTS, m.toImmutable());
    }
    /**
     * The entity argument is ignored. The game also checks that the entity can use the slot.
     */
    public boolean canEquip(EquipmentSlot slot, LivingEntity entity) { Equippable e = get(DataComponents.EQUIPPABLE); return e != null && e.slot() == slot; }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!isSameItem(a, b)) return false;
        return a.isEmpty() && b.isEmpty() || a.patch.equals(b.patch);
    }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    @Override public String toString() { return getCount() + " " + getItem(); }
    private static Object encode(ItemStack s) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (s.isEmpty()) return m;
        m.put("id", BuiltInRegistries.ITEM.getKey(s.item).toString());
        m.put("count", s.count);
        Map<String, Object> comps = new LinkedHashMap<>();
        s.patch.forEach((type, v) -> {
            Codec<Object> codec = codec(type);
            if (codec == null) return;
            String id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString();
            if (v.isPresent()) comps.put(id, codec.encode(v.get())); else comps.put("!" + id, Map.of());
        });
        if (!comps.isEmpty()) m.put("components", comps);
        return m;
    }
    @SuppressWarnings("unchecked")
    private static ItemStack decode(Object o) {
        Map<String, Object> m = (Map<String, Object>) o;
        if (!m.containsKey("id")) return EMPTY;
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse((String) m.get("id")));
        if (item == null) throw new IllegalStateException("Unknown item " + m.get("id"));
        ItemStack s = new ItemStack(item, ((Number) m.getOrDefault("count", 1)).intValue());
        ((Map<String, Object>) m.getOrDefault("components", Map.of())).forEach((k, v) -> {
            boolean removed = k.startsWith("!");
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(removed ? k.substring(1) : k));
            if (type == null) throw new IllegalStateException("Unknown component " + k);
            s.patch.put(type, removed ? Optional.empty() : Optional.of(codec(type).decode(v)));
        });
        return s;
    }
    @SuppressWarnings("unchecked")
    private static Codec<Object> codec(DataComponentType<?> type) { return (Codec<Object>) type.codec(); }
    @SuppressWarnings("unchecked")
    private static void write(RegistryFriendlyByteBuf buf, ItemStack s) {
        buf.writeInt(s.getCount());
        if (s.isEmpty()) return;
        ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.ITEM.getKey(s.item).toString());
        List<Map.Entry<DataComponentType<?>, Optional<?>>> entries = s.patch.entrySet().stream().filter(e -> e.getKey().streamCodec() != null || e.getKey().codec() != null).toList();
        buf.writeInt(entries.size());
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : entries) {
            ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey()).toString());
            buf.writeBoolean(e.getValue().isPresent());
            if (e.getValue().isEmpty()) continue;
            if (e.getKey().streamCodec() != null) ((StreamCodec<RegistryFriendlyByteBuf, Object>) e.getKey().streamCodec()).encode(buf, e.getValue().get());
            else writePlain(buf, codec(e.getKey()).encode(e.getValue().get()));
        }
    }
    @SuppressWarnings("unchecked")
    private static ItemStack read(RegistryFriendlyByteBuf buf) {
        int count = buf.readInt();
        if (count <= 0) return EMPTY;
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(ByteBufCodecs.STRING_UTF8.decode(buf))), count);
        for (int i = buf.readInt(); i > 0; i--) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
            if (!buf.readBoolean()) { s.patch.put(type, Optional.empty()); continue; }
            Object v = type.streamCodec() != null ? ((StreamCodec<RegistryFriendlyByteBuf, Object>) type.streamCodec()).decode(buf) : codec(type).decode(readPlain(buf));
            s.patch.put(type, Optional.of(v));
        }
        return s;
    }
    private static void writePlain(ByteBuf buf, Object v) {
        if (v instanceof Map<?, ?> m) {
            buf.writeByte('m'); buf.writeInt(m.size());
            m.forEach((k, x) -> { ByteBufCodecs.STRING_UTF8.encode(buf, (String) k); writePlain(buf, x); });
        } else if (v instanceof List<?> l) { buf.writeByte('l'); buf.writeInt(l.size()); for (Object x : l) writePlain(buf, x); }
        else if (v instanceof String s) { buf.writeByte('s'); ByteBufCodecs.STRING_UTF8.encode(buf, s); }
        else if (v instanceof Boolean b) { buf.writeByte('b'); buf.writeBoolean(b); }
        else if (v instanceof Integer n) { buf.writeByte('i'); buf.writeInt(n); }
        else if (v instanceof Long n) { buf.writeByte('j'); buf.writeLong(n); }
        else if (v instanceof Number n) { buf.writeByte('d'); buf.writeDouble(n.doubleValue()); }
        else throw new IllegalArgumentException("Cannot write " + v);
    }
    private static Object readPlain(ByteBuf buf) {
        switch (buf.readByte()) {
            case 'm': { Map<String, Object> m = new LinkedHashMap<>(); for (int i = buf.readInt(); i > 0; i--) m.put(ByteBufCodecs.STRING_UTF8.decode(buf), readPlain(buf)); return m; }
            case 'l': { List<Object> l = new ArrayList<>(); for (int i = buf.readInt(); i > 0; i--) l.add(readPlain(buf)); return l; }
            case 's': return ByteBufCodecs.STRING_UTF8.decode(buf);
            case 'b': return buf.readBoolean();
            case 'i': return buf.readInt();
            case 'j': return buf.readLong();
            default: return buf.readDouble();
        }
    }
}
