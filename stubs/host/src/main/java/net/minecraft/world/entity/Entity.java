// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public boolean noPhysics, hurtMarked;
    private boolean noGravity, onGround, invisible, silent, shiftKeyDown, invulnerable, customNameVisible;
    public int tickCount;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Component customName;
    private final Set<String> tags = new LinkedHashSet<>();
    private int remainingFireTicks;
    public double fallDistance;
    private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public RandomSource getRandom() { return random; }
    public SynchedEntityData getEntityData() { return entityData; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getEyeY() { return y + getEyeHeight(); }
    /**
     * A fixed 0.85 of the type's height, so a player's eyes sit at 1.53 rather than Minecraft's
     * 1.62, and pose has no effect.
     */
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); yRotO = yRot; xRotO = xRot; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); fallDistance = 0; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public float getXRot(float partialTick) { return partialTick == 1.0f ? xRot : xRotO + (xRot - xRotO) * partialTick; }
    public void setXRot(float xRot) { this.xRot = Math.max(-90f, Math.min(90f, xRot)); }
    public float getYHeadRot() { return yRot; }
    public void setYHeadRot(float rot) {}
    public void setYBodyRot(float rot) { setYRot(rot); }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getLookAngle() {
        double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2.0; return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w); }
    public double distanceToSqr(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void onRemovedFromLevel() {}
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
    public Component getName() { return customName != null ? customName : type.getDescription(); }
    public boolean addTag(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public Set<String> entityTags() { return tags; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * Tests only the block at the feet for the water block itself, unlike Minecraft, which tracks
     * fluid height over the bounding box and counts waterlogged blocks.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public boolean onGround() { return onGround; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerableToBase(DamageSource source) {
        return isRemoved() || invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY);
    }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, Mth.floor(seconds * 20.0f)); }
    public void resetFallDistance() { fallDistance = 0; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null && !silent) level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }
    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }
    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }
    public void tick() { baseTick(); }
    public void baseTick() {
        tickCount++;
        yRotO = yRot;
        xRotO = xRot;
        // Fire here is never put out by water or rain and ignores fire immunity, both of which
        // Minecraft checks.
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0f);
            remainingFireTicks--;
        }
        // Uses one fixed floor for every level, where Minecraft takes each dimension's own minimum
        // height.
        if (y < Level.MIN_Y - 64) onBelowWorld();
    }
    protected void onBelowWorld() { discard(); }
    public void move(Vec3 delta) {
        if (noPhysics) { setPos(x + delta.x, y + delta.y, z + delta.z); return; }
        if (stuckSpeedMultiplier.lengthSqr() > 1.0E-7) {
            delta = new Vec3(delta.x * stuckSpeedMultiplier.x, delta.y * stuckSpeedMultiplier.y, delta.z * stuckSpeedMultiplier.z);
            stuckSpeedMultiplier = Vec3.ZERO;
            deltaMovement = Vec3.ZERO;
        }
        double nx = x + delta.x, nz = z + delta.z, ny = y;
        // Collision samples only the block column at the entity's position, not its full bounding
        // box, and climbs up to a whole block while on the ground where Minecraft's usual step
        // height is 0.6; a blocked move cancels both horizontal axes at once instead of sliding
        // along the free one.
        if (blocked(nx, y, nz) || getBbHeight() > 1 && blocked(nx, y + 1, nz)) {
            if (onGround && !blocked(nx, y + 1, nz) && top(nx, y, nz) - y <= 1.0) ny = top(nx, y, nz);
            else { nx = x; nz = z; deltaMovement = new Vec3(0, deltaMovement.y, 0); }
        }
        double dy = delta.y;
        boolean landed = false;
        if (dy < 0) {
            for (int by = Mth.floor(ny); by >= Mth.floor(ny + dy); by--) {
                double t = top(nx, by, nz);
                if (!Double.isNaN(t) && t <= ny + 1.0E-7 && t > ny + dy) { dy = t - ny; landed = true; break; }
            }
        } else if (dy > 0 && blocked(nx, ny + dy + getBbHeight(), nz)) dy = 0;
        setPos(nx, ny + dy, nz);
        if (landed || dy == 0 && delta.y < 0) {
            boolean wasFalling = !onGround;
            onGround = true;
            deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
            if (wasFalling) checkFallDamage();
        } else {
            onGround = false;
            if (dy < 0) fallDistance -= dy;
        }
        BlockPos pos = blockPosition();
        level.getBlockState(pos).entityInside(level, pos, this);
    }
    private double top(double px, double py, double pz) {
        BlockPos pos = BlockPos.containing(px, py, pz);
        VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
        return shape.isEmpty() ? Double.NaN : pos.getY() + shape.max(Direction.Axis.Y);
    }
    private boolean blocked(double px, double py, double pz) { double t = top(px, py, pz); return !Double.isNaN(t) && t > py + 1.0E-7; }
    protected void checkFallDamage() {
        if (fallDistance > 0) causeFallDamage(fallDistance, 1.0f, damageSources().fall());
        fallDistance = 0;
    }
    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) { return false; }
    public void makeStuckInBlock(BlockState state, Vec3 multiplier) {
        fallDistance = 0;
        stuckSpeedMultiplier = multiplier;
    }
    protected float getBlockSpeedFactor() {
        float f = level.getBlockState(blockPosition()).getBlock().getSpeedFactor();
        return f == 1.0f ? level.getBlockState(blockPosition().below()).getBlock().getSpeedFactor() : f;
    }
    /**
     * Uses its own flat keys: Minecraft stores position, rotation and motion as lists and the UUID
     * as an int array, and keeps the custom name as a full text component; this stub drops motion
     * and saves the name as plain text.
     */
    public void saveWithoutId(ValueOutput output) {
        output.putDouble("X", x);
        output.putDouble("Y", y);
        output.putDouble("Z", z);
        output.putFloat("YRot", yRot);
        output.putFloat("XRot", xRot);
        output.putString("UUID", uuid.toString());
        output.putInt("Fire", remainingFireTicks);
        output.putDouble("fall_distance", fallDistance);
        output.putBoolean("NoGravity", noGravity);
        output.putBoolean("Invulnerable", invulnerable);
        output.putBoolean("Silent", silent);
        output.putBoolean("CustomNameVisible", customNameVisible);
        if (customName != null) output.putString("CustomName", customName.getString());
        output.store("Tags", Codec.STRING.listOf(), new ArrayList<>(tags));
        if (persistentData != null) output.store("NeoForgeData", CompoundTag.CODEC, persistentData);
        addAdditionalSaveData(output);
    }
    public void load(ValueInput input) {
        setPos(input.getDoubleOr("X", x), input.getDoubleOr("Y", y), input.getDoubleOr("Z", z));
        setYRot(input.getFloatOr("YRot", yRot));
        setXRot(input.getFloatOr("XRot", xRot));
        uuid = UUID.fromString(input.getStringOr("UUID", uuid.toString()));
        remainingFireTicks = input.getIntOr("Fire", 0);
        fallDistance = input.getDoubleOr("fall_distance", 0);
        noGravity = input.getBooleanOr("NoGravity", false);
        invulnerable = input.getBooleanOr("Invulnerable", false);
        silent = input.getBooleanOr("Silent", false);
        customNameVisible = input.getBooleanOr("CustomNameVisible", false);
        String name = input.getStringOr("CustomName", null);
        customName = name == null ? null : Component.literal(name);
        tags.clear();
        input.read("Tags", Codec.STRING.listOf()).ifPresent(tags::addAll);
        input.read("NeoForgeData", CompoundTag.CODEC).ifPresent(t -> persistentData = t);
        readAdditionalSaveData(input);
    }
    protected abstract void addAdditionalSaveData(ValueOutput output);
    protected abstract void readAdditionalSaveData(ValueInput input);
    @Override public String toString() { return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }
    public enum RemovalReason { KILLED, DISCARDED }
}
