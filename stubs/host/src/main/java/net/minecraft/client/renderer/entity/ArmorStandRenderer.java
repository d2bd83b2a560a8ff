// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.decoration.ArmorStand;
public class ArmorStandRenderer extends LivingEntityRenderer<ArmorStand, ArmorStandRenderState, ArmorStandArmorModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/armorstand/armorstand.png");
    public ArmorStandRenderer(EntityRendererProvider.Context context) {
        // A single baked model is always used here. The game's renderer switches between full-size
        // and small models and adds armour, held-item, wings and head layers.
        super(context, new ArmorStandArmorModel(context.bakeLayer(ModelLayers.ARMOR_STAND)), 0.0F);
    }
    @Override
    public ArmorStandRenderState createRenderState() { return new ArmorStandRenderState(); }
    @Override
    public Identifier getTextureLocation(ArmorStandRenderState state) { return TEXTURE; }
    @Override
    public void extractRenderState(ArmorStand entity, ArmorStandRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        HumanoidMobRenderer.extractHumanoidRenderState(entity, state);
    }
}
