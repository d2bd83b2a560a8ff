// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.stats;
import net.minecraft.world.item.Item;
public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");
}
