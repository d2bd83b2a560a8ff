// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model.geom;
import java.util.Map;
public class EntityModelSet {
    private static final Map<String, float[]> PIVOTS = Map.of("right_arm", new float[]{-5, 2, 0}, "left_arm", new float[]{5, 2, 0},
            "right_leg", new float[]{-1.9F, 12, 0}, "left_leg", new float[]{1.9F, 12, 0});
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        ModelPart root = new ModelPart(0, 0, 0);
        for (String name : layer.parts()) {
            float[] p = PIVOTS.getOrDefault(name, new float[3]);
            root.children.put(name, new ModelPart(p[0], p[1], p[2]));
        }
        return root;
    }
}
