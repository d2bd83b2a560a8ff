// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.enchantment;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
public class EnchantmentHelper {
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        for (Holder<Enchantment> e : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet()) if (e.value().hasEffect(effect)) return true;
        return false;
    }
    public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, RegistryAccess registries, Optional<? extends HolderSet<Enchantment>> options) {
        int enchantability = stack.getOrDefault(DataComponents.ENCHANTABLE, 0);
        if (enchantability <= 0) return stack;
        int power = level + 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
        List<Holder<Enchantment>> pool = new ArrayList<>();
        for (Holder.Reference<Enchantment> e : registries.<Enchantment>lookupOrThrow(Registries.ENCHANTMENT).listElements())
            if (e.value().canEnchant(stack) && options.map(set -> set.contains(e)).orElse(true)) pool.add(e);
        ItemEnchantments.Mutable result = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        while (!pool.isEmpty()) {
            int total = pool.stream().mapToInt(e -> e.value().getWeight()).sum();
            int roll = random.nextInt(total);
            Holder<Enchantment> chosen = pool.get(0);
            for (Holder<Enchantment> e : pool) { roll -= e.value().getWeight(); if (roll < 0) { chosen = e; break; } }
            int max = chosen.value().getMaxLevel();
            // The level is power * max / 31 clamped to 1..max (power 20, max 5 gives 4), whereas
            // Minecraft picks levels by per-level cost ranges.
            result.upgrade(chosen, Math.max(1, Math.min(max, 1 + power * max / 31)));
            // Only the chosen enchantment leaves the pool; Minecraft also removes any that are
            // incompatible with it.
            pool.remove(chosen);
            if (random.nextInt(50) > power) break;
            power /= 2;
        }
        stack.set(DataComponents.ENCHANTMENTS, result.toImmutable());
        return stack;
    }
}
