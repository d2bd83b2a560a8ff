// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.function.Function;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public class Blocks {
    public static final Block AIR = register("air", Properties.of().air());
    public static final Block STONE = register("stone", Properties.of().strength(1.5f, 6f).requiresCorrectToolForDrops());
    public static final Block COBBLESTONE = register("cobblestone", Properties.of().strength(2f, 6f).requiresCorrectToolForDrops());
    public static final Block STONE_BRICKS = register("stone_bricks", Properties.of().strength(1.5f, 6f).requiresCorrectToolForDrops());
    public static final Block SANDSTONE = register("sandstone", Properties.of().strength(0.8f).requiresCorrectToolForDrops());
    public static final Block GLASS = register("glass", Properties.of().strength(0.3f));
    public static final Block GLASS_PANE = register("glass_pane", Properties.of().strength(0.3f));
    /**
     * Water is a plain Block here, not a fluid-backed liquid block as in Minecraft; it only lacks
     * collision and has a destroy time of 100.
     */
    public static final Block WATER = register("water", Properties.of().noCollision().strength(100f));
    public static final Block COBWEB = register("cobweb", WebBlock::new, Properties.of().noCollision().strength(4f).requiresCorrectToolForDrops());
    public static final Block SOUL_SAND = register("soul_sand", Properties.of().strength(0.5f).speedFactor(0.4f));
    private static Block register(String name, Properties properties) { return register(name, Block::new, properties); }
    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return BuiltInRegistries.BLOCK.register(key, factory.apply(properties.setId(key))).value();
    }
}
