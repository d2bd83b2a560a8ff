// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    public final Map<String, ModelPart> children = new LinkedHashMap<>();
    public ModelPart(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public boolean hasChild(String name) { return children.containsKey(name); }
    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }
    /**
     * The game's method also scales by the part's x, y and z scale after rotating. This part has
     * no scale fields.
     */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (zRot != 0 || yRot != 0 || xRot != 0) {
            poseStack.mulPose(Axis.ZP.rotation(zRot));
            poseStack.mulPose(Axis.YP.rotation(yRot));
            poseStack.mulPose(Axis.XP.rotation(xRot));
        }
    }
}
