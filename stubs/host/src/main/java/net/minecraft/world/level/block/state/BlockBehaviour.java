// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.block.state;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public float getSpeedFactor() { return properties.speedFactor; }
    public static class Properties {
        float destroyTime, speedFactor = 1.0f;
        boolean air, hasCollision = true;
        public static Properties of() { return new Properties(); }
        /**
         * Explosion resistance is discarded; only the destroy time is kept.
         */
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        /**
         * A no-op here, so no block in this stub records that it needs a correct tool, unlike
         * Minecraft.
         */
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties sound(SoundType soundType) { return this; }
        public Properties speedFactor(float speedFactor) { this.speedFactor = speedFactor; return this; }
        public Properties noCollision() { hasCollision = false; return this; }
        public Properties air() { air = true; return noCollision(); }
        public Properties setId(ResourceKey<Block> id) { return this; }
    }
}
