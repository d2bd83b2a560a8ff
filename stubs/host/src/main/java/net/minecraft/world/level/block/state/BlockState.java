// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.block.state;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block.properties().air; }
    /**
     * Solidity is just the collision flag, and the collision shape is a full cube or nothing;
     * Minecraft derives both from block shapes.
     */
    public boolean isSolid() { return block.properties().hasCollision; }
    public float getDestroySpeed(Level level, BlockPos pos) { return block.properties().destroyTime; }
    public VoxelShape getCollisionShape(Level level, BlockPos pos) { return isSolid() ? VoxelShape.BLOCK : VoxelShape.EMPTY; }
    public void entityInside(Level level, BlockPos pos, Entity entity) { block.entityInside(this, level, pos, entity); }
    public boolean is(TagKey<Block> tag) { return tag.contains(block); }
    public boolean is(Block other) { return block == other; }
    @Override public String toString() { return "Block{" + block + "}"; }
}
