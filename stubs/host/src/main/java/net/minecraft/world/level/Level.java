// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
/**
 * Keeps a world in memory: blocks sit in a map, where an absent position reads as air, and
 * entities sit in a list. Sounds, particles and entity events are only appended to recorded,
 * unlike Minecraft's abstract Level, which stores chunks and sends packets.
 */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether");
    public static final int MIN_Y = -64, MAX_Y = 320;
    public record PlayedSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record EntityEvent(Entity entity, byte event) {}
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<Object> recorded = new ArrayList<>();
    protected long gameTime, dayTime;
    private boolean raining;
    private final DamageSources damageSources = new DamageSources();
    public Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }
    private static ResourceKey<Level> key(String name) { return ResourceKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), Identifier.withDefaultNamespace(name)); }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public long getOverworldClockTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public DamageSources damageSources() { return damageSources; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public <T> HolderLookup<T> holderLookup(ResourceKey<? extends Registry<? extends T>> key) { return registryAccess().lookupOrThrow(key); }
    public BlockState getBlockState(BlockPos pos) { BlockState s = blocks.get(pos); return s == null ? Blocks.AIR.defaultBlockState() : s; }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        return old != state;
    }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        Item item = state.getBlock().asItem();
        // Drops a single stack of the block's own item, with no loot table, tool check or break
        // effects, unlike Minecraft.
        if (drop && !clientSide && item != null) addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item)));
        return true;
    }
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Scans the column downward on every call instead of reading a stored heightmap, and an
        // empty column gives MIN_Y.
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) if (type.blocks(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        return MIN_Y;
    }
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public Entity getEntity(int id) { for (Entity e : entities) if (e.getId() == id) return e; return null; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public Player getPlayerByUUID(UUID id) { for (Player p : players()) if (p.getUUID().equals(id)) return p; return null; }
    public Player getNearestPlayer(Entity from, double maxDistance) {
        Player best = null;
        for (Player p : players()) {
            double d = p.distanceToSqr(from);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (best == null || d < best.distanceToSqr(from))) best = p;
        }
        return best;
    }
    public void tickEntities() {
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved() && !(e instanceof Player)) e.tick();
        for (Entity e : entities) if (e.isRemoved()) e.onRemovedFromLevel();
        entities.removeIf(Entity::isRemoved);
    }
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { recorded.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch)); }
    public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { recorded.add(new Particles(type, x, y, z, 1, dx, dy, dz, 0)); }
    public void broadcastEntityEvent(Entity entity, byte event) { recorded.add(new EntityEvent(entity, event)); }
}
