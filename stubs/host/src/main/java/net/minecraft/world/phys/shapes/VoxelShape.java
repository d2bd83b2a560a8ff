// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.phys.shapes;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null), BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    private final AABB box;
    public VoxelShape(AABB box) { this.box = box; }
    public boolean isEmpty() { return box == null; }
    public double max(Direction.Axis axis) {
        if (box == null) return Double.NEGATIVE_INFINITY;
        return switch (axis) { case X -> box.maxX; case Y -> box.maxY; case Z -> box.maxZ; };
    }
}
