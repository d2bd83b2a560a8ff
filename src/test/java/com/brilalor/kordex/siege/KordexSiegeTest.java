/*
 * Exercises the siege feature against a running game: each test issues /kordex commands or moves
 * the world clock, then counts tagged mobs, checks their gear, attributes and positions, and
 * tallies the items dropped when a leader or captain dies. All tests share one game, level and
 * player set up by boot. clear resets that shared state before and after every test. The query
 * helpers only search inside ALL and match by entity tag, so a mob outside the box or without the
 * tag is invisible to the assertions.
 */
package com.brilalor.kordex.siege;

import static com.brilalor.kordex.siege.KordexSiegeManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.item.ModItems;
import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.*;

class KordexSiegeTest {
    /**
     * Search box for every entity query: 600 blocks across X and Z around the origin and from y
     * -100 to 400, wide enough to hold the leader's spawn ring 34 to 46 blocks from the player.
     */
    static final AABB ALL = new AABB(-300, -100, -300, 300, 400, 300);
    static Main game;
    static ServerLevel level;
    static ServerPlayer player;

    /**
     * Runs once for the class, so every test reuses this player and level and relies on clear to
     * undo what the previous test left behind.
     */
    @BeforeAll static void boot() throws Exception { game = Main.start(); player = game.player(); level = player.level(); }

    @BeforeEach @AfterEach void clear() {
        // For one tick the player is absent from the player list, so a siege left running by a
        // previous test loses its player; siegeOfAGonePlayerIsDropped checks that such a siege
        // spawns no more batches.
        game.server.getPlayerList().getPlayers().remove(player);
        game.tick(1);
        game.server.getPlayerList().getPlayers().add(player);
        player.setInvulnerable(true);
        player.setPos(0.5, 64, 0.5);
        // Time 0 puts the world on day 0; the days-less /kordex commands in
        // kordexNeedsGamemasterDaysWithinBoundsOrFromTheClock read their level from this clock.
        level.setDayTime(0);
        level.getEntitiesOfClass(Entity.class, ALL, e -> e instanceof Mob || e instanceof ItemEntity).forEach(Entity::discard);
        // Empties the shown-message buffer, so the next drainShown returns only lines produced by
        // the current test.
        game.drainShown();
    }

    /**
     * Every mob in ALL whose entity tags contain tag, for example TAG_HORDE_LEADER or a days tag
     * such as "kordex_days_8".
     */
    static List<Mob> mobs(String tag) { return level.getEntitiesOfClass(Mob.class, ALL, m -> m.entityTags().contains(tag)); }
    /**
     * The horde leader carries TAG_HORDE_MEMBER as well, as the first test asserts, so it is
     * filtered out here and batch sizes count only the followers.
     */
    static List<Mob> members() { return level.getEntitiesOfClass(Mob.class, ALL, m -> m.entityTags().contains(TAG_HORDE_MEMBER) && !m.entityTags().contains(TAG_HORDE_LEADER)); }
    /**
     * Sums stack counts over every dropped entity of the item, so loot split across several
     * entities still adds up; the result is 0 when nothing matches.
     */
    static int count(Item item) { return level.getEntitiesOfClass(ItemEntity.class, ALL, e -> e.getItem().is(item)).stream().mapToInt(e -> e.getItem().getCount()).sum(); }
    /**
     * Takes the first dropped enchanted book; get(0) throws if none dropped, which fails the test.
     */
    static ItemStack book() { return level.getEntitiesOfClass(ItemEntity.class, ALL, e -> e.getItem().is(Items.ENCHANTED_BOOK)).get(0).getItem(); }
    static int lvl(ItemStack s, ResourceKey<Enchantment> key) { return s.get(DataComponents.ENCHANTMENTS).getLevel(level.holderLookup(Registries.ENCHANTMENT).get(key).orElseThrow()); }
    /**
     * Order is next horde, next raid, last horde, last raid, matching the list literals asserted
     * against it.
     */
    static List<Integer> days(KordexSiegeSavedData d) { return List.of(d.getNextHordeDay(), d.getNextRaidDay(), d.getLastHordeDay(), d.getLastRaidDay()); }
    /**
     * 10000 generic damage is far above any health used here, so the mob dies at once and drops
     * its loot immediately.
     */
    static void kill(Mob mob) { mob.hurtServer(level, level.damageSources().generic(), 10000f); }
    /**
     * Five blocks wide (z -2 to 2) and two high (y 64 to 65) at x 20, across the straight path
     * between a leader at x 24.5 and the player at x 0.5; passing AIR erases it.
     */
    static void wall(Block b) { for (int z = -2; z <= 2; z++) for (int y = 64; y <= 65; y++) level.setBlockAndUpdate(new BlockPos(20, y, z), b.defaultBlockState()); }
    /**
     * Gives a plain zombie chosen siege tags without starting a siege, so loot rules can be
     * checked per tag.
     */
    static Mob leaderWith(String... tags) {
        Mob m = EntityType.ZOMBIE.spawn(level, new BlockPos(5, 64, 5), EntitySpawnReason.EVENT);
        for (String t : tags) m.addTag(t);
        return m;
    }

    @Test
    void hordeCommandSpawnsLeaderThenGearedMembersInBatchesThatRushAndLeaderDropsLoot() {
        game.command("/kordex horde 5");
        assertEquals(List.of("[chat] §aЗапущена Орда Зомби (Уровень: 5 дн.)"), game.drainShown());
        Mob leader = mobs(TAG_HORDE_LEADER).get(0);
        assertEquals("§6§lПредводитель Орды §7(5 дн.)", leader.getCustomName().getString());
        assertTrue(leader.entityTags().containsAll(Set.of(TAG_HORDE_MEMBER, "kordex_days_5")));
        // Horizontal distance from the player's position (0.5, 0.5); height is ignored.
        double d = Math.hypot(leader.getX() - 0.5, leader.getZ() - 0.5);
        assertTrue(d >= 34 && d <= 46, "leader at " + d);
        assertTrue(leader.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.LEAD_HELMET.get()) && leader.getItemBySlot(EquipmentSlot.MAINHAND).is(ModItems.LEAD_SWORD.get()));
        assertEquals(160.0, leader.getAttributeValue(Attributes.FOLLOW_RANGE));
        assertSame(player, leader.getTarget());
        List<Integer> sizes = new ArrayList<>(List.of(members().size()));
        Map<Mob, Double> start = new HashMap<>();
        // Each mob's squared distance is recorded just before the wait in which it is first seen.
        // Mobs that only appear during the final 90 ticks get no entry, so only the first six
        // members are checked for rushing.
        for (int t : new int[] {14, 1, 90}) { members().forEach(m -> start.putIfAbsent(m, m.distanceToSqr(player))); game.tick(t); sizes.add(members().size()); }
        // Worked counts: 3 members at once, still 3 after 14 ticks, 6 after 15 ticks, and 20 after
        // 105 ticks in total.
        assertEquals(List.of(3, 3, 6, 20), sizes);
        for (Mob m : members()) {
            assertFalse(m.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
            assertEquals(160.0, m.getAttributeValue(Attributes.FOLLOW_RANGE));
        }
        // Each recorded member must cut its squared distance by more than 100, for example from
        // 1600 (40 blocks) to below 1500.
        start.forEach((m, d0) -> assertTrue(m.distanceToSqr(player) < d0 - 100, "member did not rush"));
        // Drops already on the ground are removed so the counts below hold only the leader's loot.
        level.getEntitiesOfClass(ItemEntity.class, ALL, e -> true).forEach(Entity::discard);
        kill(leader);
        assertEquals(List.of(1, 0), List.of(count(ModItems.ZOMBIE_HEART.get()), count(ModItems.ZOMBIE_BRAIN.get())));
        assertTrue(count(ModItems.LEAD_INGOT.get()) >= 2 && count(ModItems.LEAD_INGOT.get()) <= 4 && count(Items.DIAMOND) <= 1);
        var e = book().get(DataComponents.STORED_ENCHANTMENTS).entrySet().iterator().next();
        // The book's level is half the enchantment's maximum, rounded down but never below 1: a
        // maximum of 5 gives 2, a maximum of 1 gives max(1, 0) = 1.
        assertEquals(Math.max(1, e.getKey().value().getMaxLevel() / 2), e.getValue());
    }

    @Test
    void leaderLootScalesWithItsDaysTag() {
        // A days tag of 150 moves the loot to a higher tier: a brain, cobalt, 2 to 3 diamonds and
        // a book at the enchantment's full maximum level.
        kill(leaderWith(TAG_HORDE_LEADER, "kordex_days_150"));
        assertEquals(1, count(ModItems.ZOMBIE_BRAIN.get()));
        assertTrue(count(ModItems.COBALT_INGOT.get()) >= 2 && count(Items.DIAMOND) >= 2 && count(Items.DIAMOND) <= 3);
        var e = book().get(DataComponents.STORED_ENCHANTMENTS).entrySet().iterator().next();
        assertEquals(e.getKey().value().getMaxLevel(), e.getValue());
        // Called mid-test to discard the previous drops before the next kill.
        clear();
        // With no days tag the leader still drops the low tier of lead and a heart, as at 5 days.
        kill(leaderWith(TAG_HORDE_LEADER));
        assertTrue(count(ModItems.LEAD_INGOT.get()) >= 2 && count(ModItems.ZOMBIE_HEART.get()) == 1);
        clear();
        // The member tag alone, without the leader tag, yields no heart.
        kill(leaderWith(TAG_HORDE_MEMBER));
        assertEquals(0, count(ModItems.ZOMBIE_HEART.get()));
    }

    @Test
    void wallInTheLeadersWayIsBroken() {
        game.command("/kordex horde 1");
        Mob leader = mobs(TAG_HORDE_LEADER).get(0);
        // Four blocks east of the wall, which stands between the leader and the player.
        leader.setPos(24.5, 64, 0.5);
        wall(Blocks.STONE);
        boolean cracked = false;
        // Runs for at most 100 ticks, stopping as soon as the upper centre block of the wall is
        // gone.
        for (int t = 0; t < 100 && !level.isEmptyBlock(new BlockPos(20, 65, 0)); t++) {
            game.tick(1);
            // blockBreaking is keyed by the breaker's entity id; a crack from the leader in any
            // tick sets cracked.
            cracked |= level.blockBreaking.containsKey(leader.getId());
            assertTrue(leader.getX() >= 20.5, "walked through the wall");
        }
        assertTrue(cracked && level.isEmptyBlock(new BlockPos(20, 64, 0)) && level.isEmptyBlock(new BlockPos(20, 65, 0)));
        // Only the two blocks in the leader's path are removed; the neighbour at z 1 stays.
        assertFalse(level.isEmptyBlock(new BlockPos(20, 64, 1)));
        game.tick(40);
        // Within 40 more ticks the leader must go through the gap and reach x < 19.
        assertTrue(leader.getX() < 19, "leader stuck at " + leader.getX());
        // clear only discards entities, so the rest of the wall is erased here to keep it out of
        // later tests.
        wall(Blocks.AIR);
    }

    @Test
    void raidCommandBringsBannerCaptainAndMembersByDayThresholds() {
        game.command("/kordex raid 120");
        Mob captain = mobs(TAG_RAID_CAPTAIN).get(0);
        // The banner's hover name comes back as its translation key in this game.
        assertEquals("block.minecraft.ominous_banner", captain.getItemBySlot(EquipmentSlot.HEAD).getHoverName().getString());
        ItemStack bow = captain.getItemBySlot(EquipmentSlot.MAINHAND);
        assertEquals(List.of(3, 1, 2), List.of(lvl(bow, Enchantments.QUICK_CHARGE), lvl(bow, Enchantments.MULTISHOT), lvl(bow, Enchantments.PIERCING)));
        List<Integer> sizes = new ArrayList<>(List.of(mobs(TAG_RAID_MEMBER).size()));
        for (int t : new int[] {14, 1, 150}) { game.tick(t); sizes.add(mobs(TAG_RAID_MEMBER).size()); }
        // The captain also carries TAG_RAID_MEMBER, so these counts include it: 5 at once, 9 after
        // 15 ticks and 41 after 165 ticks.
        assertEquals(List.of(5, 5, 9, 41), sizes);
        for (Mob m : mobs(TAG_RAID_MEMBER)) {
            if (m == captain) continue;
            assertTrue(Set.of(EntityType.EVOKER, EntityType.RAVAGER, EntityType.WITCH, EntityType.VINDICATOR, EntityType.PILLAGER).contains(m.getType()));
            ItemStack hand = m.getItemBySlot(EquipmentSlot.MAINHAND);
            if (m.getType() == EntityType.VINDICATOR) assertTrue(hand.is(ModItems.COBALT_AXE.get()) || hand.is(ModItems.TITANIUM_AXE.get()));
            // Pillagers carry Quick Charge 2, one level below the captain's crossbow.
            if (m.getType() == EntityType.PILLAGER) assertEquals(2, lvl(hand, Enchantments.QUICK_CHARGE));
        }
        level.getEntitiesOfClass(ItemEntity.class, ALL, e -> true).forEach(Entity::discard);
        kill(captain);
        // The captain drops exactly one white banner.
        assertEquals(1, count(Items.WHITE_BANNER));
    }

    @Test
    void nightScheduleStartsEachSiegeOncePerNightAndItsDaysSurviveSaveAndLoad() {
        KordexSiegeSavedData data = KordexSiegeSavedData.get(level);
        // With nextHordeDay at -1, neither early night on day 0 (14000) nor day 8 at 12000 and
        // 22100 changes it over 100 ticks.
        for (int time : new int[] {14000, 8 * 24000 + 12000, 8 * 24000 + 22100}) {
            data.setNextHordeDay(-1);
            level.setDayTime(time);
            game.tick(100);
            assertEquals(-1, data.getNextHordeDay());
        }
        data.setNextHordeDay(8);
        data.setNextRaidDay(9);
        data.setLastHordeDay(-1);
        data.setLastRaidDay(-1);
        // Tick 205000 is 13000 into day 8: the horde due on day 8 starts, while the raid due on
        // day 9 does not.
        level.setDayTime(8 * 24000 + 13000);
        game.tick(200);
        assertEquals(List.of(1, 0, 8), List.of(mobs("kordex_days_8").size(), mobs(TAG_RAID_CAPTAIN).size(), data.getLastHordeDay()));
        // The next horde is rescheduled 8 to 13 days after day 8.
        assertTrue(data.getNextHordeDay() >= 16 && data.getNextHordeDay() <= 21);
        // Tick 237900 is 21900 into day 9: the raid starts. The horde does not start again, so one
        // leader remains.
        level.setDayTime(9 * 24000 + 21900);
        game.tick(100);
        assertEquals(List.of(1, 1, 9), List.of(mobs(TAG_RAID_CAPTAIN).size(), mobs(TAG_HORDE_LEADER).size(), data.getLastRaidDay()));
        // The next raid is rescheduled 12 to 18 days after day 9.
        assertTrue(data.getNextRaidDay() >= 21 && data.getNextRaidDay() <= 27);
        level.getDataStorage().save();
        // A fresh storage reading the same disk map must give back all four days that were saved.
        KordexSiegeSavedData loaded = new DimensionDataStorage(level.getDataStorage().disk).computeIfAbsent(KordexSiegeSavedData.TYPE);
        assertEquals(days(data), days(loaded));
        // Stored data holding only nextRaidDay 30 loads with the three missing fields at -1.
        assertEquals(List.of(-1, 30, -1, -1), days(new DimensionDataStorage(new HashMap<>(Map.of(KordexSiegeSavedData.TYPE.id(), Map.of("nextRaidDay", 30)))).computeIfAbsent(KordexSiegeSavedData.TYPE)));
    }

    @Test
    void kordexNeedsGamemasterDaysWithinBoundsOrFromTheClock() {
        List<Component> out = new ArrayList<>();
        // A source at permission level 0 does not see the command at all, so the dispatcher
        // reports it as unknown.
        game.server.getCommands().performPrefixedCommand(new CommandSourceStack(out::add, game.server, level, player, 0), "/kordex horde 5");
        assertEquals("Unknown command", out.get(0).getString());
        game.command("/kordex horde 0");
        game.command("/kordex raid 100001");
        // The days argument is bounded to 1..100000; the rejected values start nothing, as the
        // next line confirms.
        assertEquals(List.of("[chat] Integer must be between 1 and 100000, found 0", "[chat] Integer must be between 1 and 100000, found 100001"), game.drainShown());
        assertTrue(mobs(TAG_HORDE_MEMBER).isEmpty() && mobs(TAG_RAID_MEMBER).isEmpty());
        game.command("/kordex horde");
        game.command("/kordex raid");
        level.setDayTime(50000);
        game.command("/kordex horde");
        // Without days, day 0 gives level 10 for a horde and 15 for a raid; at time 50000, which
        // is two whole days of 24000 ticks, the horde reports level 2.
        assertEquals(List.of("[chat] §aЗапущена Орда Зомби (Уровень: 10 дн.)", "[chat] §cЗапущен Рейд Разбойников (Уровень: 15 дн.)", "[chat] §aЗапущена Орда Зомби (Уровень: 2 дн.)"), game.drainShown());
    }

    @Test
    void siegeOfAGonePlayerIsDropped() {
        game.command("/kordex horde 5");
        assertEquals(3, members().size());
        // The player is absent for 30 ticks, longer than the 15 ticks after which the second batch
        // arrived in the first test.
        game.server.getPlayerList().getPlayers().remove(player);
        game.tick(30);
        game.server.getPlayerList().getPlayers().add(player);
        game.tick(30);
        // Still 3 members after the player returns and 30 more ticks pass, so the siege ended
        // instead of pausing.
        assertEquals(3, members().size());
    }
}
