/*
 * Runs a hostile hybrid mob whose identity is two donor entity ids and a mutation seed, all kept
 * in synced entity data so the client sees the values the server sets. setDonors and loading from
 * a save both write those values and then rebuild the visible name from the id paths. Each
 * ambient, hurt or death sound picks one donor at random and maps its path to a vanilla sound,
 * falling back to zombie sounds. Its goals make it swim, chase and hit players, stroll and look
 * around, and the client adds portal particles around it.
 */
package com.brilalor.kordex.entity.custom;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ChimeraEntity extends PathfinderMob implements Enemy {

    /**
     * Donor ids are namespaced strings such as "minecraft:cow"; the defaults below give a
     * cow-zombie mix.
     */
    private static final EntityDataAccessor<String> DONOR_A = SynchedEntityData.defineId(ChimeraEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<String> DONOR_B = SynchedEntityData.defineId(ChimeraEntity.class, EntityDataSerializers.STRING);
    /**
     * setDonors fills this with a value from 0 to 9999; otherwise it stays at 0.
     */
    private static final EntityDataAccessor<Integer> MUTATION_SEED = SynchedEntityData.defineId(ChimeraEntity.class, EntityDataSerializers.INT);

    public ChimeraEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Health 40 is twenty hearts, and knockback resistance 0.3 cuts knockback taken by 30 percent.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.3D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The parent must define its own data first; each accessor here has to be defined in the
        // builder before get or set is called on it.
        super.defineSynchedData(builder);
        builder.define(DONOR_A, "minecraft:cow");
        builder.define(DONOR_B, "minecraft:zombie");
        builder.define(MUTATION_SEED, 0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so staying afloat in water comes before attacking, strolling and
        // looking.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Chases at 1.25 times base speed, and false drops the chase path once the target is out
        // of sight.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25D, false));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));

        // Retaliates against whatever hurt it first, then looks for the nearest player, and true
        // requires line of sight to that player.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Each call rolls a fresh seed with java.util.Random rather than the entity's own random
     * source, so setting the same donors twice still gives a different seed.
     */
    public void setDonors(String entityIdA, String entityIdB) {
        this.entityData.set(DONOR_A, entityIdA);
        this.entityData.set(DONOR_B, entityIdB);
        this.entityData.set(MUTATION_SEED, new Random().nextInt(10000));
        // Rebuilds the name at once so it matches the new donors.
        updateHybridName();
    }

    public String getDonorA() { return this.entityData.get(DONOR_A); }
    public String getDonorB() { return this.entityData.get(DONOR_B); }
    public int getMutationSeed() { return this.entityData.get(MUTATION_SEED); }

    public void updateHybridName() {
        String rawA = getDonorA();
        String rawB = getDonorB();

        // Keeps the text after the first colon, so "minecraft:iron_golem" becomes "iron_golem".
        if (rawA.contains(":")) rawA = rawA.split(":")[1];
        if (rawB.contains(":")) rawB = rawB.split(":")[1];

        // cow and zombie give "Cow-Zombie (Химера)"; underscores are kept, so an iron golem donor
        // shows as "Iron_golem".
        String hybridName = capitalize(rawA) + "-" + capitalize(rawB) + " (Химера)";

        // The section-sign codes make the name light purple and bold.
        this.setCustomName(Component.literal("§d§l" + hybridName));
        // Keeps the name tag shown at all times, not only when the player looks at the mob.
        this.setCustomNameVisible(true);
    }

    private String capitalize(String str) {
        // Null or empty input gets a fixed fallback word instead of a blank.
        if (str == null || str.isEmpty()) return "Существо";
        // Only the first character is raised; the rest of the string is left as it is.
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    @Override
    public void tick() {
        super.tick();
        // Runs only on the client, on a 1-in-4 roll each tick, which is about five particles a
        // second at 20 ticks per second.
        if (this.level().isClientSide() && this.random.nextInt(4) == 0) {
            // Spawns within 0.4 blocks of the centre horizontally and up to 1.5 blocks above the
            // feet, drifting sideways by up to 0.1 and falling by up to 0.2.
            this.level().addParticle(
                    ParticleTypes.PORTAL,
                    this.getX() + (this.random.nextDouble() - 0.5D) * 0.8D,
                    this.getY() + this.random.nextDouble() * 1.5D,
                    this.getZ() + (this.random.nextDouble() - 0.5D) * 0.8D,
                    (this.random.nextDouble() - 0.5D) * 0.2D,
                    -this.random.nextDouble() * 0.2D,
                    (this.random.nextDouble() - 0.5D) * 0.2D
            );
        }
    }

    // --- ДИНАМИЧЕСКИЕ ЗВУКИ ---

    @Override
    protected SoundEvent getAmbientSound() {
        // Rolled on every call, so consecutive sounds can come from different donors.
        String donor = random.nextBoolean() ? getDonorA() : getDonorB();
        return getSoundForMob(donor, "ambient");
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        String donor = random.nextBoolean() ? getDonorA() : getDonorB();
        return getSoundForMob(donor, "hurt");
    }

    @Override
    protected SoundEvent getDeathSound() {
        String donor = random.nextBoolean() ? getDonorA() : getDonorB();
        return getSoundForMob(donor, "death");
    }

    private SoundEvent getSoundForMob(String fullId, String soundType) {
        // A null id falls back to the zombie ambient sound whatever soundType was asked for.
        if (fullId == null) return SoundEvents.ZOMBIE_AMBIENT;
        // Matches on the path alone, so an id from another namespace with a vanilla path such as
        // "fox" gets the fox sounds.
        String id = fullId.contains(":") ? fullId.split(":")[1] : fullId;

        // soundType is compared with "hurt" and "death"; any other value falls through to the
        // ambient mapping.
        if (soundType.equals("hurt")) {
            return switch (id) {
                case "skeleton", "wither_skeleton", "stray" -> SoundEvents.SKELETON_HURT;
                case "spider", "cave_spider" -> SoundEvents.SPIDER_HURT;
                case "creeper" -> SoundEvents.CREEPER_HURT;
                case "villager" -> SoundEvents.VILLAGER_HURT;
                case "enderman" -> SoundEvents.ENDERMAN_HURT;
                case "iron_golem" -> SoundEvents.IRON_GOLEM_HURT;
                case "horse", "donkey" -> SoundEvents.HORSE_HURT;
                case "llama" -> SoundEvents.LLAMA_HURT;
                case "polar_bear" -> SoundEvents.POLAR_BEAR_HURT;
                case "fox" -> SoundEvents.FOX_HURT;
                case "panda" -> SoundEvents.PANDA_HURT;
                case "goat" -> SoundEvents.GOAT_HURT;
                case "rabbit" -> SoundEvents.RABBIT_HURT;
                case "bee" -> SoundEvents.BEE_HURT;
                case "piglin", "piglin_brute" -> SoundEvents.PIGLIN_HURT;
                case "warden" -> SoundEvents.WARDEN_HURT;
                case "blaze" -> SoundEvents.BLAZE_HURT;
                case "slime", "magma_cube" -> SoundEvents.SLIME_HURT;
                case "bat" -> SoundEvents.BAT_HURT;
                case "squid" -> SoundEvents.SQUID_HURT;
                case "frog" -> SoundEvents.FROG_HURT;
                case "dolphin" -> SoundEvents.DOLPHIN_HURT;
                case "parrot" -> SoundEvents.PARROT_HURT;
                default -> SoundEvents.ZOMBIE_HURT;
            };
        }
        if (soundType.equals("death")) {
            return switch (id) {
                case "skeleton", "wither_skeleton", "stray" -> SoundEvents.SKELETON_DEATH;
                case "spider", "cave_spider" -> SoundEvents.SPIDER_DEATH;
                case "creeper" -> SoundEvents.CREEPER_DEATH;
                case "villager" -> SoundEvents.VILLAGER_DEATH;
                case "enderman" -> SoundEvents.ENDERMAN_DEATH;
                case "iron_golem" -> SoundEvents.IRON_GOLEM_DEATH;
                case "horse", "donkey" -> SoundEvents.HORSE_DEATH;
                case "llama" -> SoundEvents.LLAMA_DEATH;
                case "polar_bear" -> SoundEvents.POLAR_BEAR_DEATH;
                case "fox" -> SoundEvents.FOX_DEATH;
                case "panda" -> SoundEvents.PANDA_DEATH;
                case "goat" -> SoundEvents.GOAT_DEATH;
                case "rabbit" -> SoundEvents.RABBIT_DEATH;
                case "bee" -> SoundEvents.BEE_DEATH;
                case "piglin", "piglin_brute" -> SoundEvents.PIGLIN_DEATH;
                case "warden" -> SoundEvents.WARDEN_DEATH;
                case "blaze" -> SoundEvents.BLAZE_DEATH;
                case "slime", "magma_cube" -> SoundEvents.SLIME_DEATH;
                case "bat" -> SoundEvents.BAT_DEATH;
                case "squid" -> SoundEvents.SQUID_DEATH;
                case "frog" -> SoundEvents.FROG_DEATH;
                case "dolphin" -> SoundEvents.DOLPHIN_DEATH;
                case "parrot" -> SoundEvents.PARROT_DEATH;
                default -> SoundEvents.ZOMBIE_DEATH;
            };
        }
        // Default: ambient
        return switch (id) {
            case "skeleton", "wither_skeleton", "stray" -> SoundEvents.SKELETON_AMBIENT;
            case "spider", "cave_spider" -> SoundEvents.SPIDER_AMBIENT;
            // The creeper gets its fuse hiss as its ambient sound.
            case "creeper" -> SoundEvents.CREEPER_PRIMED;
            case "villager" -> SoundEvents.VILLAGER_AMBIENT;
            case "enderman" -> SoundEvents.ENDERMAN_AMBIENT;
            case "horse", "donkey" -> SoundEvents.HORSE_AMBIENT;
            case "llama" -> SoundEvents.LLAMA_AMBIENT;
            case "polar_bear" -> SoundEvents.POLAR_BEAR_AMBIENT;
            case "fox" -> SoundEvents.FOX_AMBIENT;
            case "panda" -> SoundEvents.PANDA_AMBIENT;
            case "goat" -> SoundEvents.GOAT_AMBIENT;
            case "rabbit" -> SoundEvents.RABBIT_AMBIENT;
            // The bee's buzzing loop stands in for its ambient sound.
            case "bee" -> SoundEvents.BEE_LOOP;
            case "piglin", "piglin_brute" -> SoundEvents.PIGLIN_AMBIENT;
            case "warden" -> SoundEvents.WARDEN_AMBIENT;
            case "blaze" -> SoundEvents.BLAZE_AMBIENT;
            case "slime", "magma_cube" -> SoundEvents.SLIME_SQUISH;
            case "bat" -> SoundEvents.BAT_AMBIENT;
            case "squid" -> SoundEvents.SQUID_AMBIENT;
            case "frog" -> SoundEvents.FROG_AMBIENT;
            case "dolphin" -> SoundEvents.DOLPHIN_AMBIENT;
            case "parrot" -> SoundEvents.PARROT_AMBIENT;
            default -> SoundEvents.ZOMBIE_AMBIENT;
        };
    }

    // --- СОХРАНЕНИЕ ---

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // These keys must match the ones read back in readAdditionalSaveData.
        output.putString("donor_a", getDonorA());
        output.putString("donor_b", getDonorB());
        output.putInt("mutation_seed", getMutationSeed());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // The fallbacks match the defaults in defineSynchedData, so a save without these keys
        // loads as a cow-zombie with seed 0.
        this.entityData.set(DONOR_A, input.getStringOr("donor_a", "minecraft:cow"));
        this.entityData.set(DONOR_B, input.getStringOr("donor_b", "minecraft:zombie"));
        this.entityData.set(MUTATION_SEED, input.getIntOr("mutation_seed", 0));
        // Rebuilds the name from the loaded donors so the visible name matches the restored data.
        updateHybridName();
    }
}
