// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
public abstract class EntityModel<S extends EntityRenderState> {
    protected final ModelPart root;
    protected EntityModel(ModelPart root) { this.root = root; }
    public void setupAnim(S state) {
    }
}
