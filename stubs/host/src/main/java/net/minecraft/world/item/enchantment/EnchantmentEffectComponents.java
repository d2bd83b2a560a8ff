// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.enchantment;
import net.minecraft.core.component.DataComponentType;
public class EnchantmentEffectComponents {
    public static final DataComponentType<Boolean> PREVENT_ARMOR_CHANGE = DataComponentType.<Boolean>builder().build();
}
