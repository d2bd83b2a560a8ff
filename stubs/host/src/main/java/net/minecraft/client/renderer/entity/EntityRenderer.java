// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final ItemModelResolver itemModelResolver;
    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.itemModelResolver = context.getItemModelResolver();
    }
    public abstract S createRenderState();
    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }
    public void extractRenderState(T entity, S state, float partialTick) {
        // The current position is copied as is. The game interpolates from the previous tick's
        // position by partialTick and fills many more state fields.
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.ageInTicks = entity.tickCount + partialTick;
    }
    /**
     * Nothing is submitted here. The game's base renderer submits the name tag when the state has
     * one.
     */
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }
}
