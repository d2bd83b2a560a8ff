// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.raid;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BannerPattern;
public class Raid {
    public static ItemStack getOminousBannerInstance(HolderGetter<BannerPattern> patterns) {
        ItemStack banner = new ItemStack(Items.WHITE_BANNER);
        banner.set(DataComponents.ITEM_NAME, Component.translatable("block.minecraft.ominous_banner"));
        return banner;
    }
}
