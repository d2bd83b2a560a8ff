// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
public class ServerLevel extends Level {
    public record RespawnData(BlockPos pos) {}
    public record BreakProgress(BlockPos pos, int stage) {}
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(new HashMap<>());
    public final Map<Integer, BreakProgress> blockBreaking = new HashMap<>();
    private RespawnData respawnData = new RespawnData(BlockPos.ZERO);
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public RespawnData getRespawnData() { return respawnData; }
    public void setRespawnData(RespawnData respawnData) { this.respawnData = respawnData; }
    @Override public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }
    @Override public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        // Every other player in the level gets StartTracking for the new entity regardless of
        // distance, where NeoForge fires it only when the entity comes within that player's
        // tracking range.
        for (ServerPlayer p : players()) if (p != entity) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
        if (entity instanceof ServerPlayer p) for (Entity e : List.copyOf(entities)) if (e != p) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
        return true;
    }
    public Entity getEntity(UUID id) { for (Entity e : entities) if (e.getUUID().equals(id)) return e; return null; }
    public void destroyBlockProgress(int breakerId, BlockPos pos, int stage) {
        if (stage >= 0 && stage < 10) blockBreaking.put(breakerId, new BreakProgress(pos, stage)); else blockBreaking.remove(breakerId);
    }
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recorded.add(new Particles(type, x, y, z, count, dx, dy, dz, speed));
        // Counts every player in the level, where Minecraft counts only the players near enough to
        // be sent the particles.
        return players().size();
    }
    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        gameTime++;
        dayTime++;
        tickEntities();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }
}
