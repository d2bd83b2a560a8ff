// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity.player;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.item.ItemDisplayContext;
public class AvatarRenderer extends LivingEntityRenderer<Avatar, AvatarRenderState, HumanoidModel<AvatarRenderState>> {
    private final Identifier skin;
    public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new HumanoidModel<>(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER)), 0.5F);
        // Every avatar gets the default wide or slim skin; Minecraft takes each player's own skin
        // from the render state.
        this.skin = Identifier.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
        // Only the held-item layer is added, while Minecraft also adds armor, cape, elytra, arrows
        // and more.
        addLayer(new PlayerItemInHandLayer(this));
    }
    @Override
    public AvatarRenderState createRenderState() { return new AvatarRenderState(); }
    @Override
    public Identifier getTextureLocation(AvatarRenderState state) { return skin; }
    @Override
    public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        HumanoidMobRenderer.extractHumanoidRenderState(entity, state);
        state.rightHandItemStack = entity.getMainHandItem();
        state.leftHandItemStack = entity.getOffhandItem();
        itemModelResolver.updateForLiving(state.rightHandItemState, state.rightHandItemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        itemModelResolver.updateForLiving(state.leftHandItemState, state.leftHandItemStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, entity);
    }
}
