// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.item;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
public class ItemModelResolver {
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) {
        state.clear();
        if (stack.isEmpty()) return;
        state.stack = stack;
        state.displayContext = displayContext;
    }
    public float swapAnimationScale(ItemStack stack) {
        return 1.0F;
    }
}
