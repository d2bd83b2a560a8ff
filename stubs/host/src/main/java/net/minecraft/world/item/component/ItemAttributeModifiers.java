// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.component;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());
    public static final Codec<ItemAttributeModifiers> CODEC = Codec.of(ItemAttributeModifiers::encode, ItemAttributeModifiers::decode);
    public static Builder builder() { return new Builder(); }
    private static Object encode(ItemAttributeModifiers m) {
        List<Object> out = new ArrayList<>();
        for (Entry e : m.modifiers) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("type", e.attribute.unwrapKey().orElseThrow().location().toString());
            x.put("id", e.modifier.id().toString());
            x.put("amount", e.modifier.amount());
            // Operation and slot are written as Java enum constant names. The game's codec uses
            // their lowercase serialized names, so game data does not read back through this
            // decode.
            x.put("operation", e.modifier.operation().name());
            x.put("slot", e.slot.name());
            out.add(x);
        }
        return out;
    }
    private static ItemAttributeModifiers decode(Object o) {
        Builder b = builder();
        for (Object i : (List<?>) o) {
            Map<?, ?> x = (Map<?, ?>) i;
            Holder<Attribute> attr = BuiltInRegistries.ATTRIBUTE.get(ResourceKey.create(Registries.ATTRIBUTE, Identifier.parse((String) x.get("type")))).orElseThrow();
            b.add(attr, new AttributeModifier(Identifier.parse((String) x.get("id")), ((Number) x.get("amount")).doubleValue(),
                    AttributeModifier.Operation.valueOf((String) x.get("operation"))), EquipmentSlotGroup.valueOf((String) x.get("slot")));
        }
        return b.build();
    }
    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {}
    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();
        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new Entry(attribute, modifier, slot)); return this; }
        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
    }
}
