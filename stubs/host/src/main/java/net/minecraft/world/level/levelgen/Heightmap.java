// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.levelgen;
import net.minecraft.world.level.block.state.BlockState;
public class Heightmap {
    public enum Types {
        MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;
        public boolean blocks(BlockState state) { return state.isSolid(); }
    }
}
