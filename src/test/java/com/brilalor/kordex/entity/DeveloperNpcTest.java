/*
 * Tests the developer NPC. Its spawn egg places one NPC, and talking to it turns it round, plays a
 * sound and opens a dialogue screen whose buttons type out answers and lead to a trade screen.
 * Trades arrive as DevTradeActionPayload and take emeralds from inventory slots in order, drop the
 * result when the inventory is full, ignore out-of-range indices and refuse short payments. Only
 * void damage hurts the NPC. Every test shares one static game, so each puts the player at its own
 * x, z, away from the other tests' entities, and discards what it spawns.
 */
package com.brilalor.kordex.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.client.gui.DevTradeScreen;
import com.brilalor.kordex.client.gui.InteractiveDialogueScreen;
import com.brilalor.kordex.entity.custom.DeveloperEntity;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.network.DevTradeActionPayload;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.Test;

class DeveloperNpcTest {
    static Main game;
    static ServerPlayer player;

    /**
     * Resets the shared player: empties the inventory, moves it to (x, 64, z), closes any screen
     * and drains the shown log.
     */
    static void setUp(double x, double z) throws Exception {
        game = Main.start();
        player = game.player();
        player.getInventory().clearContent();
        player.setPos(x, 64, z);
        game.client.setScreen(null);
        game.drainShown();
    }

    /**
     * Renders the screen into a recorder and joins every text draw with "|", so a test can match a
     * whole drawn line by its "|" boundary.
     */
    static String texts(Screen s) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        s.extractRenderState(g, 0, 0, 0);
        return g.drawn.stream().filter(d -> d.kind().equals("text")).map(d -> String.valueOf(d.what())).collect(Collectors.joining("|"));
    }

    /**
     * Scans the level's recorded events from newest to oldest and returns the latest played sound,
     * or null if none was played.
     */
    static SoundEvent lastSound() {
        List<Object> r = player.level().recorded;
        for (int i = r.size() - 1; i >= 0; i--) if (r.get(i) instanceof Level.PlayedSound s) return s.sound();
        return null;
    }

    static List<String> buttons() {
        return game.client.screen.children().stream().map(w -> w.getMessage().getString()).toList();
    }

    /**
     * Clicks the centre of the first widget whose label starts with the prefix, with mouse button
     * 0; orElseThrow fails the test if no label matches, and the assert fails it if the screen
     * ignores the click.
     */
    static void click(String label) {
        AbstractWidget w = game.client.screen.children().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        assertTrue(game.client.screen.mouseClicked(new MouseButtonEvent(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0), false));
    }

    @Test
    void eggSpawnsDeveloperWhoTalksAndTrades() throws Exception {
        setUp(20.5, 23.5);
        player.getInventory().setItem(0, new ItemStack(ModItems.DEVELOPER_SPAWN_EGG.get(), 2));
        // Using the egg on the top face of block (20, 63, 20) places the NPC at that block's top
        // centre, (20.5, 64, 20.5), and uses up one of the two eggs.
        player.connection.handleUseItemOn(InteractionHand.MAIN_HAND, new BlockPos(20, 63, 20), Direction.UP);
        List<DeveloperEntity> devs = player.level().getEntitiesOfClass(DeveloperEntity.class, new AABB(10, 60, 10, 30, 70, 30), e -> true);
        assertEquals(1, devs.size());
        DeveloperEntity dev = devs.get(0);
        assertEquals(20.5, dev.getX()); assertEquals(64.0, dev.getY()); assertEquals(20.5, dev.getZ());
        assertEquals(1, player.getInventory().getItem(0).getCount());

        // Starting at yaw 90 shows that the interaction turns the NPC to yaw 0, which faces +z,
        // toward the player standing 3 blocks that way.
        dev.setYRot(90);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(dev, InteractionHand.MAIN_HAND, dev.position()));
        assertEquals(0.0f, dev.getYRot(), 0.01f);
        assertEquals(SoundEvents.VILLAGER_YES, lastSound());
        InteractiveDialogueScreen dialogue = assertInstanceOf(InteractiveDialogueScreen.class, Minecraft.getInstance().screen);
        assertEquals(List.of("Кто ты такой?", "Давай поторгуем", "Расскажи секрет", "Пока!"), buttons());
        // Typing is gradual: one tick shows a short fragment ending in the "_" cursor, two more
        // ticks a longer one.
        game.tick(1);
        assertTrue(texts(dialogue).contains("|О, _|"), texts(dialogue));
        game.tick(2);
        assertTrue(texts(dialogue).contains("|О, гос _|"), texts(dialogue));

        // Buttons are found by label prefix; 60 ticks let the answer finish typing, and the menu
        // shrinks to back and trade.
        click("Кто ты");
        game.tick(60);
        assertTrue(texts(dialogue).contains("|Я разработчик этого мода."), texts(dialogue));
        assertEquals(List.of("Назад", "Давай поторгуем"), buttons());
        click("Назад");
        assertEquals(4, buttons().size());
        click("Расскажи секрет");
        game.tick(60);
        assertTrue(texts(dialogue).contains("|Ладно, только тихо"), texts(dialogue));

        // The trade screen has 9 widgets, the first labelled with an 8-emerald cost.
        click("Давай поторгуем");
        assertInstanceOf(DevTradeScreen.class, game.client.screen);
        assertEquals(9, buttons().size());
        assertTrue(buttons().get(0).startsWith("8x "), buttons().get(0));
        player.getInventory().setItem(5, new ItemStack(Items.EMERALD, 8));
        // Eight emeralds pay exactly: slot 5 empties and the core goes to slot 1, the first free
        // slot, since slot 0 still holds the remaining egg.
        click("8x ");
        game.tick(1);
        assertTrue(player.getInventory().getItem(5).isEmpty());
        assertTrue(player.getInventory().getItem(1).is(ModItems.FORMALITIES_CORE.get()));
        assertEquals(List.of("[overlay] §a✔ Сделка совершена!"), game.drainShown());
        assertEquals(SoundEvents.EXPERIENCE_ORB_PICKUP, lastSound());
        // Going back must return the same dialogue screen instance, not a new one.
        click("Назад");
        assertSame(dialogue, game.client.screen);

        // Frozen for 600 ticks from the interaction: the 1-in-120 stroll never starts.
        game.tick(475);
        assertEquals(20.5, dev.getX()); assertEquals(20.5, dev.getZ());
        game.tick(2400);
        assertTrue(dev.distanceToSqr(20.5, 64, 20.5) > 0.01, "strolls again once the talk is over");
        // The shared game keeps entities, so the NPC is removed for later tests.
        dev.discard();
    }

    @Test
    void tradeRules() throws Exception {
        setUp(-20.5, -20.5);
        Inventory inv = player.getInventory();
        // Drains matching slots in order until the cost is taken; an exact total suffices.
        inv.setItem(3, new ItemStack(Items.EMERALD, 5));
        inv.setItem(10, new ItemStack(Items.EMERALD, 5));
        inv.setItem(20, new ItemStack(Items.EMERALD, 6));
        // Sending the payload directly bypasses the screen. The first 8 of cost take 5 from slot 3
        // and 3 from slot 10, leaving 2; slot 20 is untouched and the core fills empty slot 0.
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(0));
        assertTrue(inv.getItem(3).isEmpty());
        assertEquals(2, inv.getItem(10).getCount());
        assertEquals(6, inv.getItem(20).getCount());
        assertTrue(inv.getItem(0).is(ModItems.FORMALITIES_CORE.get()));
        // The second trade takes 2 from slot 10 and 6 from slot 20, exactly 8, and the new core
        // stacks onto slot 0, making 2.
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(0));
        assertTrue(inv.getItem(10).isEmpty() && inv.getItem(20).isEmpty());
        assertEquals(2, inv.getItem(0).getCount());

        // A full inventory drops the result at the player.
        inv.clearContent();
        inv.setItem(0, new ItemStack(Items.EMERALD, 64));
        for (int i = 1; i < Inventory.INVENTORY_SIZE; i++) inv.setItem(i, new ItemStack(Items.SHIELD));
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(0));
        // 64 minus the cost of 8 leaves 56, while the core, with no room, is dropped near the
        // player.
        assertEquals(56, inv.getItem(0).getCount());
        List<ItemEntity> dropped = player.level().getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2), e -> true);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.FORMALITIES_CORE.get()));
        // Removing the dropped core keeps it out of later item-entity counts near the player.
        dropped.get(0).discard();

        // A stale index past the list does nothing at all.
        game.tick(1);
        game.drainShown();
        // Both 8 and -1 must be rejected: the 56 emeralds stay and no overlay message appears.
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(8));
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(-1));
        game.tick(1);
        assertEquals(56, inv.getItem(0).getCount());
        assertEquals(List.of(), game.drainShown());
    }

    @Test
    void tooFewResourcesTakeNothing() throws Exception {
        setUp(-20.5, 20.5);
        // Three emeralds fall short of the cost of 8.
        player.getInventory().setItem(4, new ItemStack(Items.EMERALD, 3));
        ClientPacketDistributor.sendToServer(new DevTradeActionPayload(0));
        game.tick(1);
        assertEquals(3, player.getInventory().getItem(4).getCount());
        // All 36 main inventory slots are checked, so no core was given anywhere.
        for (int i = 0; i < 36; i++) assertFalse(player.getInventory().getItem(i).is(ModItems.FORMALITIES_CORE.get()));
        assertEquals(List.of("[overlay] §c✖ Недостаточно ресурсов!"), game.drainShown());
        assertEquals(SoundEvents.VILLAGER_NO, lastSound());
    }

    @Test
    void developerIsHurtOnlyByTheVoid() throws Exception {
        setUp(0.5, 0.5);
        DeveloperEntity dev = new DeveloperEntity(ModEntities.DEVELOPER.get(), player.level());
        dev.setPos(30.5, 64, -30.5);
        player.level().addFreshEntity(dev);
        // Player attacks and generic damage are both refused, even at 50, and health stays at 100.
        assertFalse(dev.hurtServer(player.level(), player.damageSources().playerAttack(player), 50));
        assertFalse(dev.hurtServer(player.level(), player.damageSources().generic(), 50));
        assertEquals(100.0f, dev.getHealth());
        // Out-of-world damage does apply: 4 damage takes health from 100 to 96.
        assertTrue(dev.hurtServer(player.level(), player.damageSources().fellOutOfWorld(), 4));
        assertEquals(96.0f, dev.getHealth());
        dev.discard();
    }
}
