/*
 * Runs timed night sieges against players in the overworld. Every 100 ticks during the night
 * window it checks per-day schedules held in KordexSiegeSavedData. When a horde or raid day
 * arrives, it starts one siege per player in that level, or spawns a few scouts when
 * isInSafeStructureOrCity says so. Starting a siege spawns a tagged, equipped leader at once and
 * queues an ActiveSiege in a static list; later ticks drain that list by spawning the remaining
 * members in batches near the tracked player. Spawned mobs get a long follow range, a player
 * target and SiegeRushGoal, with gear scaled by day count, and handleLeaderDeathDrops turns a
 * leader's stored day tag into day-scaled loot.
 */
package com.brilalor.kordex.siege;

import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.siege.goal.BreakObstacleBlockGoal;
import com.brilalor.kordex.siege.goal.SiegeRushGoal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Every member is static. The only mutable state here is ACTIVE_SIEGES, so all server levels share
 * one queue and each entry carries its own level to filter on.
 */
public class KordexSiegeManager {
    /**
     * Entity tag strings added to spawned mobs, public so other code can recognise siege members.
     * A leader or captain carries both its role tag and the matching member tag.
     */
    public static final String TAG_HORDE_MEMBER = "kordex_horde_member";
    public static final String TAG_HORDE_LEADER = "kordex_horde_leader";
    public static final String TAG_RAID_MEMBER = "kordex_raid_member";
    public static final String TAG_RAID_CAPTAIN = "kordex_raid_captain";

    /**
     * Safely creates a Mob by resolving it from the registry.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Mob> T createMob(ServerLevel level, String idPath) {
        // The id is always resolved in the minecraft namespace, so idPath must be a bare vanilla
        // path such as zombie. The cast is unchecked: if T does not match the entity the id
        // creates, the ClassCastException appears at the caller's assignment, not here. Callers
        // must handle null, since EntityType.create can also return null.
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", idPath);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
        if (type != null) {
            return (T) type.create(level, EntitySpawnReason.EVENT);
        }
        return null;
    }

    /**
     * Sieges whose leader has been spawned but whose members are still pending. The list lives
     * only in memory; this code never writes it to KordexSiegeSavedData.
     */
    private static final List<ActiveSiege> ACTIVE_SIEGES = new ArrayList<>();

    /**
     * Per-siege progress record. totalMobs is fixed at start and counts members only; the leader
     * is not included in spawnedMobs. spawnDelay is a tick countdown that starts at 0, so the
     * first batch spawns on the first tick that processes the siege.
     */
    public static class ActiveSiege {
        public final ServerLevel level;
        public final UUID playerUuid;
        public final boolean isHorde;
        public final int days;
        public final int totalMobs;
        public int spawnedMobs = 0;
        public int spawnDelay = 0;
        public Mob leaderEntity = null;
        /**
         * Passed to horde members' SiegeRushGoal; stays null when the leader could not be created.
         */
        public UUID leaderUuid = null;

        public ActiveSiege(ServerLevel level, UUID playerUuid, boolean isHorde, int days, int totalMobs) {
            this.level = level;
            this.playerUuid = playerUuid;
            this.isHorde = isHorde;
            this.days = days;
            this.totalMobs = totalMobs;
        }
    }

    /**
     * Returns at once for any level other than the overworld, and within it skips queued sieges
     * whose level is a different level object.
     */
    public static void onServerTick(ServerLevel level) {
        if (level.dimension() != Level.OVERWORLD) return;

        // Process active sieges
        if (!ACTIVE_SIEGES.isEmpty()) {
            Iterator<ActiveSiege> iterator = ACTIVE_SIEGES.iterator();
            while (iterator.hasNext()) {
                ActiveSiege siege = iterator.next();
                if (siege.level != level) continue;

                ServerPlayer player = level.getServer().getPlayerList().getPlayer(siege.playerUuid);
                // A siege is dropped without spawning its remaining members as soon as its player
                // is offline or dead. The leader and any members already spawned stay in the
                // world.
                if (player == null || !player.isAlive()) {
                    iterator.remove();
                    continue;
                }

                // Batches run every 15 ticks. Batch size is 3 plus one per full 100 days, capped
                // by what is left. At day 10 with a total of 23 the batches are seven of 3 and one
                // of 2, so the siege ends after eight batches spread over about 105 ticks.
                siege.spawnDelay--;
                if (siege.spawnDelay <= 0) {
                    siege.spawnDelay = 15;
                    int batch = Math.min(3 + (siege.days / 100), siege.totalMobs - siege.spawnedMobs);
                    for (int i = 0; i < batch; i++) {
                        if (siege.isHorde) spawnHordeMember(siege, player);
                        else spawnRaidMember(siege, player);
                        siege.spawnedMobs++;
                    }
                    // Removing through the iterator lets the siege leave the list while this loop
                    // is still walking it, without a ConcurrentModificationException.
                    if (siege.spawnedMobs >= siege.totalMobs) {
                        iterator.remove();
                    }
                }
            }
        }

        // Schedule new sieges
        if (level.getGameTime() % 100 != 0) return;

        // Scheduling is checked once every 100 game ticks. Day and time of day come from the
        // overworld clock at 24000 ticks per day. For example, a clock of 200500 gives day 8 at
        // time 8500, which is outside the 13000 to 22000 night window, so nothing is scheduled.
        // Day 0 never triggers.
        long timeOfDay = level.getOverworldClockTime() % 24000L;
        long currentDay = level.getOverworldClockTime() / 24000L;
        if (timeOfDay < 13000L || timeOfDay > 22000L) return;
        if (currentDay <= 0) return;

        KordexSiegeSavedData data = KordexSiegeSavedData.get(level);

        // A stored value of 0 or less means unset. It is then seeded to day 8 to 12 for hordes and
        // 12 to 17 for raids.
        if (data.getNextHordeDay() <= 0) {
            data.setNextHordeDay(8 + level.getRandom().nextInt(5));
        }
        if (data.getNextRaidDay() <= 0) {
            data.setNextRaidDay(12 + level.getRandom().nextInt(6));
        }

        // lastHordeDay stops the check from firing again on every 100-tick pass through the same
        // night. If the level has no players the day is left unrecorded, so the horde fires on a
        // later pass when someone is present. Each player in the level gets a separate siege, all
        // with the same day count.
        if (currentDay >= data.getNextHordeDay() && data.getLastHordeDay() != currentDay) {
            List<ServerPlayer> players = level.players();
            if (!players.isEmpty()) {
                for (ServerPlayer player : players) {
                    if (isInSafeStructureOrCity(level, player)) {
                        spawnZombieScouts(level, player, (int) currentDay);
                    } else {
                        startZombieHorde(level, player, (int) currentDay);
                    }
                }
                data.setLastHordeDay((int) currentDay);
                // nextInt(6) yields 0 to 5, so the next horde falls 8 to 13 days after the current
                // one.
                data.setNextHordeDay((int) currentDay + 8 + level.getRandom().nextInt(6));
            }
        }

        // Raids follow the same pattern with their own days; a horde and a raid can both start on
        // the same pass when both are due.
        if (currentDay >= data.getNextRaidDay() && data.getLastRaidDay() != currentDay) {
            List<ServerPlayer> players = level.players();
            if (!players.isEmpty()) {
                for (ServerPlayer player : players) {
                    if (isInSafeStructureOrCity(level, player)) {
                        spawnIllagerScouts(level, player, (int) currentDay);
                    } else {
                        startIllagerRaid(level, player, (int) currentDay);
                    }
                }
                data.setLastRaidDay((int) currentDay);
                // nextInt(7) yields 0 to 6, so the next raid falls 12 to 18 days after the current
                // one.
                data.setNextRaidDay((int) currentDay + 12 + level.getRandom().nextInt(7));
            }
        }
    }

    public static boolean isInSafeStructureOrCity(ServerLevel level, ServerPlayer player) {
        return false;
    }

    /**
     * Spawns 2 to 4 zombies 25 to 35 blocks from the player, each at its own random angle. Scouts
     * get no siege record, so no further members follow them. Speed at amplifier 1 (level II)
     * lasts 24000 ticks, one in-game day.
     */
    public static void spawnZombieScouts(ServerLevel level, ServerPlayer player, int days) {
        RandomSource random = level.getRandom();
        int scoutCount = 2 + random.nextInt(3);
        for (int i = 0; i < scoutCount; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            BlockPos spawnPos = findSpawnPositionAtAngle(level, player.blockPosition(), 25, 35, angle);
            // If no valid column is found, the mob is placed at a fixed +20,+20 offset at the
            // player's own height, which is not checked for free space.
            if (spawnPos == null) spawnPos = player.blockPosition().offset(20, 0, 20);
            Mob zombie = createMob(level, "zombie");
            if (zombie != null) {
                zombie.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                zombie.addTag("kordex_scout");
                // Persistence keeps the scout from despawning when the player moves away from it.
                zombie.setPersistenceRequired();
                zombie.addEffect(new MobEffectInstance(MobEffects.SPEED, 24000, 1));
                zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
                zombie.setItemSlot(EquipmentSlot.MAINHAND, getRandomWeapon(random, days));
                boostFollowRange(zombie);
                // Scouts put SiegeRushGoal at priority 1 and have no obstacle-breaking goal,
                // unlike leaders and members.
                zombie.goalSelector.addGoal(1, new SiegeRushGoal(zombie, player.getUUID(), 1.3D));
                zombie.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(zombie, Player.class, false));
                zombie.setTarget(player);
                level.addFreshEntity(zombie);
            }
        }
    }

    /**
     * Same layout as the zombie scouts, but with crossbow pillagers. From day 30 the crossbow is
     * enchanted for half the day count, so a day 60 scout gets the set for day 30.
     */
    public static void spawnIllagerScouts(ServerLevel level, ServerPlayer player, int days) {
        RandomSource random = level.getRandom();
        int scoutCount = 2 + random.nextInt(3);
        for (int i = 0; i < scoutCount; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            BlockPos spawnPos = findSpawnPositionAtAngle(level, player.blockPosition(), 25, 35, angle);
            if (spawnPos == null) spawnPos = player.blockPosition().offset(20, 0, 20);
            Mob illager = createMob(level, "pillager");
            if (illager != null) {
                illager.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                illager.addTag("kordex_scout");
                illager.setPersistenceRequired();
                ItemStack crossbow = new ItemStack(Items.CROSSBOW);
                if (days >= 30) enchantCrossbow(level, crossbow, days / 2);
                illager.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
                boostFollowRange(illager);
                illager.goalSelector.addGoal(1, new SiegeRushGoal(illager, player.getUUID(), 1.25D));
                illager.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(illager, Player.class, false));
                illager.setTarget(player);
                level.addFreshEntity(illager);
            }
        }
    }

    /**
     * Creates the siege record, spawns the leader 35 to 45 blocks away, then queues the record so
     * onServerTick can add the calculateHordeSize members. The siege is queued even when the
     * leader could not be created; members then get a null leader id.
     */
    public static void startZombieHorde(ServerLevel level, ServerPlayer player, int days) {
        int totalMobs = calculateHordeSize(days);
        ActiveSiege siege = new ActiveSiege(level, player.getUUID(), true, days, totalMobs);
        RandomSource random = level.getRandom();
        double angle = random.nextDouble() * Math.PI * 2;
        BlockPos leaderPos = findSpawnPositionAtAngle(level, player.blockPosition(), 35, 45, angle);
        if (leaderPos == null) leaderPos = player.blockPosition().offset(30, 0, 30);
        Mob leader = createMob(level, "zombie");
        if (leader != null) {
            leader.setPos(leaderPos.getX() + 0.5, leaderPos.getY(), leaderPos.getZ() + 0.5);
            leader.addTag(TAG_HORDE_LEADER);
            leader.addTag(TAG_HORDE_MEMBER);
            leader.setPersistenceRequired();
            // The custom name uses section-sign formatting codes and includes the day count; it is
            // kept visible above the mob.
            leader.setCustomName(Component.literal("§6§lПредводитель Орды §7(" + days + " дн.)"));
            leader.setCustomNameVisible(true);
            // This tag is the only per-mob record of the day count, and handleLeaderDeathDrops
            // parses it back out of the entity's tags.
            leader.addTag("kordex_days_" + days);
            boostFollowRange(leader);
            equipZombieLeader(leader, days);
            // Obstacle breaking at priority 1 takes precedence over the rush goal at priority 2.
            leader.goalSelector.addGoal(1, new BreakObstacleBlockGoal(leader));
            leader.goalSelector.addGoal(2, new SiegeRushGoal(leader, player.getUUID(), 1.25D));
            leader.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(leader, Player.class, false));
            leader.setTarget(player);
            level.addFreshEntity(leader);

            // leaderUuid is set only when the leader exists, and later horde members receive it.
            siege.leaderEntity = leader;
            siege.leaderUuid = leader.getUUID();
        }
        ACTIVE_SIEGES.add(siege);
    }

    /**
     * Same flow as startZombieHorde, with a pillager captain 40 to 50 blocks away and
     * calculateRaidSize members. The captain gets no day tag, so handleLeaderDeathDrops would read
     * it as day 10.
     */
    public static void startIllagerRaid(ServerLevel level, ServerPlayer player, int days) {
        int totalMobs = calculateRaidSize(days);
        ActiveSiege siege = new ActiveSiege(level, player.getUUID(), false, days, totalMobs);
        RandomSource random = level.getRandom();
        double angle = random.nextDouble() * Math.PI * 2;
        BlockPos leaderPos = findSpawnPositionAtAngle(level, player.blockPosition(), 40, 50, angle);
        if (leaderPos == null) leaderPos = player.blockPosition().offset(35, 0, 35);
        Mob captain = createMob(level, "pillager");
        if (captain != null) {
            captain.setPos(leaderPos.getX() + 0.5, leaderPos.getY(), leaderPos.getZ() + 0.5);
            captain.addTag(TAG_RAID_CAPTAIN);
            captain.addTag(TAG_RAID_MEMBER);
            captain.setPersistenceRequired();
            // The ominous banner is built from this level's banner-pattern registry and worn on
            // the head with drop chance 1.0.
            ItemStack banner = Raid.getOminousBannerInstance(level.holderLookup(Registries.BANNER_PATTERN));
            captain.setItemSlot(EquipmentSlot.HEAD, banner);
            captain.setDropChance(EquipmentSlot.HEAD, 1.0f);
            ItemStack captainCrossbow = new ItemStack(Items.CROSSBOW);
            // The captain's crossbow is enchanted for the full day count, while scouts and
            // pillager members get half, and it drops at chance 0.08.
            enchantCrossbow(level, captainCrossbow, days);
            captain.setItemSlot(EquipmentSlot.MAINHAND, captainCrossbow);
            captain.setDropChance(EquipmentSlot.MAINHAND, 0.08f);
            boostFollowRange(captain);
            captain.goalSelector.addGoal(1, new BreakObstacleBlockGoal(captain));
            captain.goalSelector.addGoal(2, new SiegeRushGoal(captain, player.getUUID(), 1.2D));
            captain.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(captain, Player.class, false));
            captain.setTarget(player);
            level.addFreshEntity(captain);

            // Raid members never receive this id; only horde members pass leaderUuid on to
            // SiegeRushGoal.
            siege.leaderEntity = captain;
            siege.leaderUuid = captain.getUUID();
        }
        ACTIVE_SIEGES.add(siege);
    }

    private static void spawnHordeMember(ActiveSiege siege, ServerPlayer player) {
        ServerLevel level = siege.level;
        RandomSource random = level.getRandom();
        double angle = random.nextDouble() * Math.PI * 2;
        // Each member picks its own angle and a ring from distance to distance+10, with distance
        // 30 to 54. Members therefore appear 30 to 64 blocks out around the player, not grouped at
        // the leader.
        int distance = 30 + random.nextInt(25);
        BlockPos spawnPos = findSpawnPositionAtAngle(level, player.blockPosition(), distance, distance + 10, angle);
        if (spawnPos == null) spawnPos = player.blockPosition().offset(25, 0, 25);

        Mob zombie = createMob(level, "zombie");
        // A failed creation returns early, but onServerTick still counts it as spawned, so a siege
        // never waits for a missing mob.
        if (zombie == null) return;
        zombie.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
        zombie.addTag(TAG_HORDE_MEMBER);
        zombie.setPersistenceRequired();
        
        // Gear is applied before follow range and goals; applyZombieTacticsAndGear also zeroes
        // every equipment drop chance.
        applyZombieTacticsAndGear(zombie, siege.days, random);
        boostFollowRange(zombie);
        zombie.goalSelector.addGoal(1, new BreakObstacleBlockGoal(zombie));
        // The four-argument constructor passes the leader id, which may be null; raid members use
        // the three-argument form.
        zombie.goalSelector.addGoal(2, new SiegeRushGoal(zombie, player.getUUID(), siege.leaderUuid, 1.2D));
        zombie.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(zombie, Player.class, false));
        zombie.setTarget(player);
        level.addFreshEntity(zombie);
    }

    private static void spawnRaidMember(ActiveSiege siege, ServerPlayer player) {
        ServerLevel level = siege.level;
        RandomSource random = level.getRandom();
        double angle = random.nextDouble() * Math.PI * 2;
        // Raid members spawn 35 to 59 blocks out plus a 10-block ring, so up to 69 blocks from the
        // player.
        int distance = 35 + random.nextInt(25);
        BlockPos spawnPos = findSpawnPositionAtAngle(level, player.blockPosition(), distance, distance + 10, angle);
        if (spawnPos == null) spawnPos = player.blockPosition().offset(30, 0, 30);

        int days = siege.days;
        Mob illager;
        // One roll picks the mob type through cascading thresholds, each gated by day count. From
        // day 120: evoker below 0.10, ravager 0.10 to 0.22, witch 0.22 to 0.35, vindicator 0.35 to
        // 0.65, pillager above. Before day 45 only the last two apply, splitting 65 to 35.
        // Evokers, ravagers and witches get no gear here.
        float chance = random.nextFloat();
        if (days >= 120 && chance < 0.10f) {
            illager = createMob(level, "evoker");
        } else if (days >= 60 && chance < 0.22f) {
            illager = createMob(level, "ravager");
        } else if (days >= 45 && chance < 0.35f) {
            illager = createMob(level, "witch");
        } else if (chance < 0.65f) {
            illager = createMob(level, "vindicator");
            // Vindicators get an axe chosen by day bracket; pillagers below get a crossbow
            // enchanted from day 30 for half the day count.
            if (illager != null) equipVindicatorAxe(illager, days, random);
        } else {
            illager = createMob(level, "pillager");
            if (illager != null) {
                ItemStack crossbow = new ItemStack(Items.CROSSBOW);
                if (days >= 30) enchantCrossbow(level, crossbow, days / 2);
                illager.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
            }
        }

        // Shared setup runs only when creation succeeded; a failure still counts toward the siege
        // total.
        if (illager != null) {
            illager.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
            illager.addTag(TAG_RAID_MEMBER);
            illager.setPersistenceRequired();
            boostFollowRange(illager);
            illager.goalSelector.addGoal(1, new BreakObstacleBlockGoal(illager));
            illager.goalSelector.addGoal(2, new SiegeRushGoal(illager, player.getUUID(), 1.2D));
            illager.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(illager, Player.class, false));
            illager.setTarget(player);
            level.addFreshEntity(illager);
        }
    }

    /**
     * Increases the follow range of a mob to 160 blocks.
     */
    public static void boostFollowRange(Mob mob) {
        // Sets the base value, replacing the mob's default; modifiers on the attribute still apply
        // on top. Mobs without the attribute are left unchanged.
        AttributeInstance attr = mob.getAttribute(Attributes.FOLLOW_RANGE);
        if (attr != null) {
            attr.setBaseValue(160.0D);
        }
    }

    private static void applyZombieTacticsAndGear(Mob zombie, int days, RandomSource random) {
        float tactic = random.nextFloat();
        if (tactic < 0.20f) {
            zombie.addEffect(new MobEffectInstance(MobEffects.SPEED, 24000, 1));
            zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ALUMINUM_HELMET.get()));
        } else if (tactic < 0.35f && days >= 40) {
            zombie.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 24000, 0));
            equipFullZombieSet(zombie, getRandomHeavyMaterial(random, days));
        } else {
            equipRandomZombiePiece(zombie, EquipmentSlot.HEAD, random, days);
            equipRandomZombiePiece(zombie, EquipmentSlot.CHEST, random, days);
            equipRandomZombiePiece(zombie, EquipmentSlot.LEGS, random, days);
            equipRandomZombiePiece(zombie, EquipmentSlot.FEET, random, days);
        }

        // Any zombie still bareheaded gets a leather helmet. This covers a per-slot roll that
        // skipped HEAD and a null item from getRandomArmorItem.
        if (zombie.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
            zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
        }

        // About three zombies in four get a weapon; the rest keep whatever the mob was created
        // with.
        if (random.nextFloat() < 0.75f) {
            zombie.setItemSlot(EquipmentSlot.MAINHAND, getRandomWeapon(random, days));
        }

        // All five equipment slots get drop chance 0, so none of this gear drops on death.
        zombie.setDropChance(EquipmentSlot.HEAD, 0f);
        zombie.setDropChance(EquipmentSlot.CHEST, 0f);
        zombie.setDropChance(EquipmentSlot.LEGS, 0f);
        zombie.setDropChance(EquipmentSlot.FEET, 0f);
        zombie.setDropChance(EquipmentSlot.MAINHAND, 0f);
    }

    private static void equipRandomZombiePiece(Mob zombie, EquipmentSlot slot, RandomSource random, int days) {
        // A float above 0.65 skips the slot, so each slot is filled with probability of about
        // 0.65.
        if (random.nextFloat() > 0.65f) return;
        Item piece = getRandomArmorItem(slot, random, days);
        if (piece != null) {
            zombie.setItemSlot(slot, new ItemStack(piece));
        }
    }

    private static Item getRandomArmorItem(EquipmentSlot slot, RandomSource random, int days) {
        // Day count sets a tier: 1 up to day 30, 2 to 90, 3 to 250, 4 to 600, 5 after.
        int tier = 1;
        if (days > 600) tier = 5;
        else if (days > 250) tier = 4;
        else if (days > 90) tier = 3;
        else if (days > 30) tier = 2;

        // A roll from 0 to 999 is tested against the highest branch first, and a miss falls
        // through to the next lower one. At day 100 (tier 3), a roll of 750 gives cobalt or
        // platinum, 500 the tier 2 set and 300 the basic set. Only 49 of 1000 rolls reach the tier
        // 5 pieces.
        int roll = random.nextInt(1000);
        if (tier >= 5 && roll > 950) {
            return switch (slot) {
                case HEAD -> pickOne(random, ModItems.OSMIUM_HELMET.get(), Items.NETHERITE_HELMET);
                case CHEST -> pickOne(random, ModItems.OSMIUM_CHESTPLATE.get(), Items.NETHERITE_CHESTPLATE);
                case LEGS -> pickOne(random, ModItems.OSMIUM_LEGGINGS.get(), Items.NETHERITE_LEGGINGS);
                case FEET -> pickOne(random, ModItems.OSMIUM_BOOTS.get(), Items.NETHERITE_BOOTS);
                default -> null;
            };
        } else if (tier >= 4 && roll > 880) {
            return switch (slot) {
                case HEAD -> pickOne(random, Items.DIAMOND_HELMET, ModItems.TUNGSTEN_HELMET.get(), ModItems.TITANIUM_HELMET.get());
                case CHEST -> pickOne(random, Items.DIAMOND_CHESTPLATE, ModItems.TUNGSTEN_CHESTPLATE.get(), ModItems.TITANIUM_CHESTPLATE.get());
                case LEGS -> pickOne(random, Items.DIAMOND_LEGGINGS, ModItems.TUNGSTEN_LEGGINGS.get(), ModItems.TITANIUM_LEGGINGS.get());
                case FEET -> pickOne(random, Items.DIAMOND_BOOTS, ModItems.TUNGSTEN_BOOTS.get(), ModItems.TITANIUM_BOOTS.get());
                default -> null;
            };
        } else if (tier >= 3 && roll > 700) {
            return switch (slot) {
                case HEAD -> pickOne(random, ModItems.COBALT_HELMET.get(), ModItems.PLATINUM_HELMET.get());
                case CHEST -> pickOne(random, ModItems.COBALT_CHESTPLATE.get(), ModItems.PLATINUM_CHESTPLATE.get());
                case LEGS -> pickOne(random, ModItems.COBALT_LEGGINGS.get(), ModItems.PLATINUM_LEGGINGS.get());
                case FEET -> pickOne(random, ModItems.COBALT_BOOTS.get(), ModItems.PLATINUM_BOOTS.get());
                default -> null;
            };
        } else if (tier >= 2 && roll > 400) {
            return switch (slot) {
                case HEAD -> pickOne(random, Items.GOLDEN_HELMET, ModItems.NICKEL_HELMET.get(), ModItems.CHROMIUM_HELMET.get(), ModItems.SILVER_HELMET.get());
                case CHEST -> pickOne(random, Items.GOLDEN_CHESTPLATE, ModItems.NICKEL_CHESTPLATE.get(), ModItems.CHROMIUM_CHESTPLATE.get(), ModItems.SILVER_CHESTPLATE.get());
                case LEGS -> pickOne(random, Items.GOLDEN_LEGGINGS, ModItems.NICKEL_LEGGINGS.get(), ModItems.CHROMIUM_LEGGINGS.get(), ModItems.SILVER_LEGGINGS.get());
                case FEET -> pickOne(random, Items.GOLDEN_BOOTS, ModItems.NICKEL_BOOTS.get(), ModItems.CHROMIUM_BOOTS.get(), ModItems.SILVER_BOOTS.get());
                default -> null;
            };
        } else {
            return switch (slot) {
                case HEAD -> pickOne(random, Items.LEATHER_HELMET, Items.CHAINMAIL_HELMET, Items.IRON_HELMET, ModItems.LEAD_HELMET.get(), ModItems.ZINC_HELMET.get(), ModItems.ALUMINUM_HELMET.get());
                case CHEST -> pickOne(random, Items.LEATHER_CHESTPLATE, Items.CHAINMAIL_CHESTPLATE, Items.IRON_CHESTPLATE, ModItems.LEAD_CHESTPLATE.get(), ModItems.ZINC_CHESTPLATE.get(), ModItems.ALUMINUM_CHESTPLATE.get());
                case LEGS -> pickOne(random, Items.LEATHER_LEGGINGS, Items.CHAINMAIL_LEGGINGS, Items.IRON_LEGGINGS, ModItems.LEAD_LEGGINGS.get(), ModItems.ZINC_LEGGINGS.get(), ModItems.ALUMINUM_LEGGINGS.get());
                case FEET -> pickOne(random, Items.LEATHER_BOOTS, Items.CHAINMAIL_BOOTS, Items.IRON_BOOTS, ModItems.LEAD_BOOTS.get(), ModItems.ZINC_BOOTS.get(), ModItems.ALUMINUM_BOOTS.get());
                // Non-armour slots get null, which equipRandomZombiePiece skips.
                default -> null;
            };
        }
    }

    /**
     * Uses the same tiers and roll thresholds as getRandomArmorItem, but has no null case, so a
     * stack is always returned.
     */
    private static ItemStack getRandomWeapon(RandomSource random, int days) {
        int tier = 1;
        if (days > 600) tier = 5;
        else if (days > 250) tier = 4;
        else if (days > 90) tier = 3;
        else if (days > 30) tier = 2;

        int roll = random.nextInt(1000);
        if (tier >= 5 && roll > 950) {
            return new ItemStack(pickOne(random, ModItems.OSMIUM_SWORD.get(), ModItems.OSMIUM_DOLABRA.get(), Items.NETHERITE_SWORD, ModItems.OSMIUM_AXE.get()));
        } else if (tier >= 4 && roll > 880) {
            return new ItemStack(pickOne(random, Items.DIAMOND_SWORD, ModItems.TUNGSTEN_SWORD.get(), ModItems.TITANIUM_SWORD.get(), ModItems.TUNGSTEN_DOLABRA.get(), ModItems.TITANIUM_DOLABRA.get()));
        } else if (tier >= 3 && roll > 700) {
            return new ItemStack(pickOne(random, ModItems.COBALT_SWORD.get(), ModItems.PLATINUM_SWORD.get(), ModItems.COBALT_DOLABRA.get(), ModItems.COBALT_AXE.get()));
        } else if (tier >= 2 && roll > 400) {
            return new ItemStack(pickOne(random, ModItems.CHROMIUM_SWORD.get(), ModItems.NICKEL_SWORD.get(), ModItems.SILVER_SWORD.get(), Items.GOLDEN_SWORD, ModItems.CHROMIUM_DOLABRA.get(), ModItems.NICKEL_AXE.get()));
        } else {
            return new ItemStack(pickOne(random, Items.IRON_SWORD, Items.IRON_AXE, Items.IRON_SHOVEL, ModItems.LEAD_SWORD.get(), ModItems.ZINC_SWORD.get(), ModItems.LEAD_DOLABRA.get(), Items.STONE_SWORD));
        }
    }

    private static String getRandomHeavyMaterial(RandomSource random, int days) {
        // These brackets end at 30, 90, 250 and 600 inclusive. The returned names must match case
        // labels in equipFullZombieSet; iron has no label there and reaches its default iron set.
        if (days <= 30) return pickOne(random, "lead", "zinc");
        if (days <= 90) return pickOne(random, "lead", "iron", "nickel");
        if (days <= 250) return pickOne(random, "nickel", "chromium", "cobalt", "platinum");
        if (days <= 600) return pickOne(random, "cobalt", "titanium");
        return pickOne(random, "titanium", "tungsten", "osmium");
    }

    private static void equipFullZombieSet(Mob zombie, String mat) {
        // Any unlisted name, including iron, gives the vanilla iron set. The array order must stay
        // HEAD, CHEST, LEGS, FEET to match the setItemSlot calls below.
        Item[] set = switch (mat) {
            case "lead" -> new Item[]{ModItems.LEAD_HELMET.get(), ModItems.LEAD_CHESTPLATE.get(), ModItems.LEAD_LEGGINGS.get(), ModItems.LEAD_BOOTS.get()};
            case "zinc" -> new Item[]{ModItems.ZINC_HELMET.get(), ModItems.ZINC_CHESTPLATE.get(), ModItems.ZINC_LEGGINGS.get(), ModItems.ZINC_BOOTS.get()};
            case "nickel" -> new Item[]{ModItems.NICKEL_HELMET.get(), ModItems.NICKEL_CHESTPLATE.get(), ModItems.NICKEL_LEGGINGS.get(), ModItems.NICKEL_BOOTS.get()};
            case "chromium" -> new Item[]{ModItems.CHROMIUM_HELMET.get(), ModItems.CHROMIUM_CHESTPLATE.get(), ModItems.CHROMIUM_LEGGINGS.get(), ModItems.CHROMIUM_BOOTS.get()};
            case "platinum" -> new Item[]{ModItems.PLATINUM_HELMET.get(), ModItems.PLATINUM_CHESTPLATE.get(), ModItems.PLATINUM_LEGGINGS.get(), ModItems.PLATINUM_BOOTS.get()};
            case "cobalt" -> new Item[]{ModItems.COBALT_HELMET.get(), ModItems.COBALT_CHESTPLATE.get(), ModItems.COBALT_LEGGINGS.get(), ModItems.COBALT_BOOTS.get()};
            case "titanium" -> new Item[]{ModItems.TITANIUM_HELMET.get(), ModItems.TITANIUM_CHESTPLATE.get(), ModItems.TITANIUM_LEGGINGS.get(), ModItems.TITANIUM_BOOTS.get()};
            case "tungsten" -> new Item[]{ModItems.TUNGSTEN_HELMET.get(), ModItems.TUNGSTEN_CHESTPLATE.get(), ModItems.TUNGSTEN_LEGGINGS.get(), ModItems.TUNGSTEN_BOOTS.get()};
            case "osmium" -> new Item[]{ModItems.OSMIUM_HELMET.get(), ModItems.OSMIUM_CHESTPLATE.get(), ModItems.OSMIUM_LEGGINGS.get(), ModItems.OSMIUM_BOOTS.get()};
            default -> new Item[]{Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS};
        };
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(set[0]));
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(set[1]));
        zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(set[2]));
        zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(set[3]));
    }

    private static void equipVindicatorAxe(Mob vindicator, int days, RandomSource random) {
        // Up to day 30 the axe is always iron; later brackets pick uniformly among two or three
        // axes.
        if (days <= 30) vindicator.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
        else if (days <= 100) vindicator.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(pickOne(random, Items.IRON_AXE, ModItems.NICKEL_AXE.get(), ModItems.CHROMIUM_AXE.get())));
        else if (days <= 300) vindicator.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(pickOne(random, ModItems.COBALT_AXE.get(), ModItems.TITANIUM_AXE.get())));
        else vindicator.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(pickOne(random, ModItems.TITANIUM_AXE.get(), ModItems.TUNGSTEN_AXE.get(), ModItems.OSMIUM_AXE.get())));
    }

    private static void equipZombieLeader(Mob zombie, int days) {
        String material;
        Item weapon;
        // Leader gear is fixed per day bracket with no randomness. These brackets end at 20, 60,
        // 150, 400 and 800, unlike the member tiers. Drop chances are not changed here.
        if (days <= 20) { material = "lead"; weapon = ModItems.LEAD_SWORD.get(); }
        else if (days <= 60) { material = "nickel"; weapon = ModItems.CHROMIUM_SWORD.get(); }
        else if (days <= 150) { material = "cobalt"; weapon = ModItems.COBALT_DOLABRA.get(); }
        else if (days <= 400) { material = "titanium"; weapon = ModItems.TITANIUM_DOLABRA.get(); }
        else if (days <= 800) { material = "tungsten"; weapon = ModItems.TUNGSTEN_DOLABRA.get(); }
        else { material = "osmium"; weapon = ModItems.OSMIUM_DOLABRA.get(); }
        equipFullZombieSet(zombie, material);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
    }

    private static void enchantCrossbow(ServerLevel level, ItemStack crossbow, int days) {
        // Any enchantment missing from the level's registry is skipped rather than failing.
        HolderLookup<Enchantment> enchRegistry = level.holderLookup(Registries.ENCHANTMENT);
        Holder.Reference<Enchantment> quickCharge = enchRegistry.get(Enchantments.QUICK_CHARGE).orElse(null);
        Holder.Reference<Enchantment> multishot = enchRegistry.get(Enchantments.MULTISHOT).orElse(null);
        Holder.Reference<Enchantment> piercing = enchRegistry.get(Enchantments.PIERCING).orElse(null);
        Holder.Reference<Enchantment> unbreaking = enchRegistry.get(Enchantments.UNBREAKING).orElse(null);

        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // Up to day 30 the crossbow gets Quick Charge I; up to 80, Quick Charge II and Multishot;
        // up to 250, Quick Charge III and Piercing II; beyond that, Piercing IV and Unbreaking III
        // are added.
        if (days <= 30) {
            if (quickCharge != null) builder.set(quickCharge, 1);
        } else if (days <= 80) {
            if (quickCharge != null) builder.set(quickCharge, 2);
            if (multishot != null) builder.set(multishot, 1);
        } else if (days <= 250) {
            if (quickCharge != null) builder.set(quickCharge, 3);
            if (multishot != null) builder.set(multishot, 1);
            if (piercing != null) builder.set(piercing, 2);
        } else if (days <= 600) {
            if (quickCharge != null) builder.set(quickCharge, 3);
            if (multishot != null) builder.set(multishot, 1);
            if (piercing != null) builder.set(piercing, 4);
            if (unbreaking != null) builder.set(unbreaking, 3);
        } else {
            if (quickCharge != null) builder.set(quickCharge, 3);
            if (multishot != null) builder.set(multishot, 1);
            if (piercing != null) builder.set(piercing, 4);
            if (unbreaking != null) builder.set(unbreaking, 3);
        }
        // The finished set replaces the whole ENCHANTMENTS component, so any enchantments already
        // on the stack are discarded.
        crossbow.set(DataComponents.ENCHANTMENTS, builder.toImmutable());
    }

    public static void handleLeaderDeathDrops(ServerLevel level, Mob leader) {
        // Read day tag attached at spawn
        int days = 10;
        for (String tag : leader.entityTags()) {
            if (tag.startsWith("kordex_days_")) {
                try { days = Integer.parseInt(tag.substring("kordex_days_".length())); } catch (NumberFormatException ignored) {}
                break;
            }
        }

        // Diamonds: up to day 25 a coin flip gives 0 or 1; then 1 to 2, 2 to 3 and 3 to 5; after
        // day 500, 5 to 10. A zero count spawns nothing.
        RandomSource random = level.getRandom();

        // Diamonds
        int diamondCount = days <= 25 ? (random.nextFloat() < 0.5f ? 1 : 0) :
                days <= 75 ? 1 + random.nextInt(2) :
                days <= 200 ? 2 + random.nextInt(2) :
                days <= 500 ? 3 + random.nextInt(3) :
                5 + random.nextInt(6);
        if (diamondCount > 0) leader.spawnAtLocation(level, new ItemStack(Items.DIAMOND, diamondCount));

        // Ingots
        Item rareIngot = days <= 25 ? ModItems.LEAD_INGOT.get() :
                days <= 75 ? ModItems.NICKEL_INGOT.get() :
                days <= 200 ? ModItems.COBALT_INGOT.get() :
                days <= 500 ? ModItems.TITANIUM_INGOT.get() : ModItems.OSMIUM_INGOT.get();
        // Ingot type follows the same day brackets as the diamonds. The count is 2 to 4, or 2 to 6
        // after day 500, so day 100 gives 2 to 4 cobalt ingots.
        leader.spawnAtLocation(level, new ItemStack(rareIngot, 2 + random.nextInt(days > 500 ? 5 : 3)));

        // Enchanted book
        HolderLookup<Enchantment> enchRegistry = level.holderLookup(Registries.ENCHANTMENT);
        // The book pool grows with day count: three choices up to day 30, fortune added up to day
        // 100, and mending added after that. Each entry is equally likely.
        Holder.Reference<Enchantment> mending    = enchRegistry.get(Enchantments.MENDING).orElse(null);
        Holder.Reference<Enchantment> unbreaking = enchRegistry.get(Enchantments.UNBREAKING).orElse(null);
        Holder.Reference<Enchantment> sharpness  = enchRegistry.get(Enchantments.SHARPNESS).orElse(null);
        Holder.Reference<Enchantment> protection = enchRegistry.get(Enchantments.PROTECTION).orElse(null);
        Holder.Reference<Enchantment> fortune    = enchRegistry.get(Enchantments.FORTUNE).orElse(null);
        List<Holder.Reference<Enchantment>> pool = days <= 30 ? List.of(unbreaking, sharpness, protection) :
                days <= 100 ? List.of(unbreaking, sharpness, protection, fortune) :
                List.of(mending, unbreaking, sharpness, protection, fortune);
        Holder.Reference<Enchantment> chosen = pool.get(random.nextInt(pool.size()));
        // An entry is null when that enchantment is absent from the registry; then no book drops.
        if (chosen != null) {
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            int maxLvl = chosen.value().getMaxLevel();
            // Up to day 30 the level is half the maximum, at least 1: Sharpness with max 5 gives 2
            // and Unbreaking with max 3 gives 1. Later days use the maximum level.
            int lvl = days <= 30 ? Math.max(1, maxLvl / 2) : maxLvl;
            ItemEnchantments.Mutable bookBuilder =
                    new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            bookBuilder.set(chosen, lvl);
            // Books keep enchantments in STORED_ENCHANTMENTS, so they can be applied to other
            // items rather than acting on the book.
            book.set(DataComponents.STORED_ENCHANTMENTS, bookBuilder.toImmutable());
            leader.spawnAtLocation(level, book);
        }

        // Custom loot
        leader.spawnAtLocation(level, new ItemStack(ModItems.ZOMBIE_HEART.get(), 1));
        // The heart always drops; the brain drops only from day 100.
        if (days >= 100) {
            leader.spawnAtLocation(level, new ItemStack(ModItems.ZOMBIE_BRAIN.get(), 1));
        }
    }

    private static int calculateHordeSize(int days) {
        // Size grows as days to the power 0.62, truncated and capped at 180, and days below 1
        // count as 1. Day 10 gives 14 + 4.17 × 2.3 = 23.59, so 23 members.
        return Math.min(180, (int) (14.0 + Math.pow(Math.max(1, days), 0.62) * 2.3));
    }

    private static int calculateRaidSize(int days) {
        // Size grows as days to the power 0.58, capped at 120. Day 12 gives 10 + 4.23 × 1.9 =
        // 18.03, so 18 members.
        return Math.min(120, (int) (10.0 + Math.pow(Math.max(1, days), 0.58) * 1.9));
    }

    /**
     * Tries up to 15 points near the given angle and returns null after 15 misses.
     */
    private static BlockPos findSpawnPositionAtAngle(ServerLevel level, BlockPos center, int minDist, int maxDist, double angle) {
        RandomSource random = level.getRandom();
        for (int attempt = 0; attempt < 15; attempt++) {
            // Each attempt shifts the angle by up to 0.25 radians either way and draws a distance
            // uniformly from minDist up to maxDist.
            double jitter = (random.nextDouble() - 0.5D) * 0.5D;
            double finalAngle = angle + jitter;
            double dist = minDist + random.nextDouble() * (maxDist - minDist);
            // The int cast truncates toward zero, so on negative coordinates the point lands one
            // block nearer the axis than flooring would give.
            int x = (int) (center.getX() + Math.cos(finalAngle) * dist);
            int z = (int) (center.getZ() + Math.sin(finalAngle) * dist);
            // The MOTION_BLOCKING_NO_LEAVES heightmap gives the first y above the column's highest
            // blocking block, ignoring leaves.
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            // A point is accepted only when the block under it is solid and both it and the block
            // above are empty, leaving room for a two-block-tall mob.
            if (level.getBlockState(pos.below()).isSolid() &&
                level.isEmptyBlock(pos) &&
                level.isEmptyBlock(pos.above())) {
                return pos;
            }
        }
        return null;
    }

    @SafeVarargs
    private static <T> T pickOne(RandomSource random, T... options) {
        // Choice is uniform. Every caller passes at least two options, so length is never zero.
        return options[random.nextInt(options.length)];
    }
}
