// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.raid;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BannerPattern;
public class Raid {
    public static ItemStack getOminousBannerInstance(HolderGetter<BannerPattern> patterns) {
        return new ItemStack(Items.WHITE_BANNER);
    }
}
