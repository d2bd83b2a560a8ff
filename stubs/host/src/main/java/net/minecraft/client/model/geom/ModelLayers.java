// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model.geom;
import java.util.List;
import net.minecraft.resources.Identifier;
public class ModelLayers {
    /**
     * The game's ModelLayerLocation holds only a model id and a layer name, and each model's part
     * names come from its own layer definition. Here every layer carries one of three fixed name
     * lists, which EntityModelSet bakes into a flat tree of children. For example, CREEPER and
     * SPIDER both get the four quadruped legs, and VILLAGER, IRON_GOLEM and WARDEN get the same
     * humanoid head, hat, arms and legs.
     */
    private static final List<String> HUMANOID = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    private static final List<String> QUADRUPED = List.of("head", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg");
    private static final List<String> OTHER = List.of("head", "body");
    public static final ModelLayerLocation PLAYER = layer("player", "main", HUMANOID);
    public static final ModelLayerLocation PLAYER_SLIM = layer("player_slim", "main", HUMANOID);
    public static final ArmorSet PLAYER_ARMOR = armor("player");
    public static final ArmorSet PLAYER_SLIM_ARMOR = armor("player_slim");
    public static final ModelLayerLocation ARMOR_STAND = layer("armor_stand", "main", HUMANOID);
    public static final ModelLayerLocation ZOMBIE = layer("zombie", "main", HUMANOID);
    public static final ModelLayerLocation SKELETON = layer("skeleton", "main", HUMANOID);
    public static final ModelLayerLocation PIGLIN = layer("piglin", "main", HUMANOID);
    public static final ModelLayerLocation ENDERMAN = layer("enderman", "main", HUMANOID);
    public static final ModelLayerLocation VILLAGER = layer("villager", "main", HUMANOID);
    public static final ModelLayerLocation IRON_GOLEM = layer("iron_golem", "main", HUMANOID);
    public static final ModelLayerLocation WARDEN = layer("warden", "main", HUMANOID);
    public static final ModelLayerLocation COW = layer("cow", "main", QUADRUPED);
    public static final ModelLayerLocation PIG = layer("pig", "main", QUADRUPED);
    public static final ModelLayerLocation SHEEP = layer("sheep", "main", QUADRUPED);
    public static final ModelLayerLocation POLAR_BEAR = layer("polar_bear", "main", QUADRUPED);
    public static final ModelLayerLocation PANDA = layer("panda", "main", QUADRUPED);
    public static final ModelLayerLocation GOAT = layer("goat", "main", QUADRUPED);
    public static final ModelLayerLocation WOLF = layer("wolf", "main", QUADRUPED);
    public static final ModelLayerLocation FOX = layer("fox", "main", QUADRUPED);
    public static final ModelLayerLocation CAT = layer("cat", "main", QUADRUPED);
    public static final ModelLayerLocation HORSE = layer("horse", "main", QUADRUPED);
    public static final ModelLayerLocation LLAMA = layer("llama", "main", QUADRUPED);
    public static final ModelLayerLocation TURTLE = layer("turtle", "main", QUADRUPED);
    public static final ModelLayerLocation CREEPER = layer("creeper", "main", QUADRUPED);
    public static final ModelLayerLocation SPIDER = layer("spider", "main", QUADRUPED);
    public static final ModelLayerLocation RABBIT = layer("rabbit", "main", QUADRUPED);
    public static final ModelLayerLocation FROG = layer("frog", "main", QUADRUPED);
    public static final ModelLayerLocation CHICKEN = layer("chicken", "main", OTHER);
    public static final ModelLayerLocation BEE = layer("bee", "main", OTHER);
    public static final ModelLayerLocation BAT = layer("bat", "main", OTHER);
    public static final ModelLayerLocation DOLPHIN = layer("dolphin", "main", OTHER);
    public static final ModelLayerLocation SQUID = layer("squid", "main", OTHER);
    public static final ModelLayerLocation SLIME = layer("slime", "main", OTHER);
    public static final ModelLayerLocation BLAZE = layer("blaze", "main", OTHER);
    private static ModelLayerLocation layer(String model, String layer, List<String> parts) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer, parts);
    }
    private static ArmorSet armor(String model) {
        return new ArmorSet(layer(model, "helmet", HUMANOID), layer(model, "chestplate", HUMANOID), layer(model, "leggings", HUMANOID), layer(model, "boots", HUMANOID));
    }
    public record ArmorSet(ModelLayerLocation head, ModelLayerLocation chest, ModelLayerLocation legs, ModelLayerLocation feet) {
    }
}
