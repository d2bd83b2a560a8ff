/*
 * Registers the /kordex command, limited to game-master permission, with horde and raid branches
 * that start a zombie horde or an illager raid at the running player through KordexSiegeManager.
 * Each branch takes an optional days argument from 1 to 100000. Without it, the level comes from
 * the world clock in whole days, with a fixed default when that gives zero or less. Each path then
 * reports the level it used back to the command source.
 */
package com.brilalor.kordex.command;

import com.brilalor.kordex.siege.KordexSiegeManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ModCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("kordex")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("horde")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            ServerLevel level = player.level();
                            
                            // Авто-определение уровня сложности по времени мира (1 день = 24000 тиков)
                            long time = level.getOverworldClockTime();
                            // Integer division drops the partial day, so a clock of 50000 gives 2
                            // days. Anything under 24000 gives 0, which sends it to the default
                            // below.
                            int days = (int)(time / 24000L);
                            if (days <= 0) days = 10; // Дефолтный уровень, если время не задействовано
                            
                            KordexSiegeManager.startZombieHorde(level, player, days);
                            // The lambda passed to sendSuccess can only capture effectively final
                            // variables, and days may have been reassigned above, so it is copied
                            // first.
                            final int shownDays = days;
                            // §a colors the message green, and true also lets the feedback be
                            // broadcast to other operators.
                            context.getSource().sendSuccess(() -> Component.literal("§aЗапущена Орда Зомби (Уровень: " + shownDays + " дн.)"), true);
                            return 1;
                        })
                        .then(Commands.argument("days", IntegerArgumentType.integer(1, 100000))
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    ServerLevel level = player.level();
                                    // Brigadier has already rejected values outside 1 to 100000,
                                    // so no default is needed here and days is captured directly.
                                    int days = IntegerArgumentType.getInteger(context, "days");
                                    KordexSiegeManager.startZombieHorde(level, player, days);
                                    context.getSource().sendSuccess(() -> Component.literal("§aЗапущена Орда Зомби (Уровень: " + days + " дн.)"), true);
                                    return 1;
                                })))
                .then(Commands.literal("raid")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            ServerLevel level = player.level();
                            
                            long time = level.getOverworldClockTime();
                            int days = (int)(time / 24000L);
                            // The raid falls back to 15 days rather than the horde's 10 when the
                            // clock gives zero or less.
                            if (days <= 0) days = 15;
                            
                            KordexSiegeManager.startIllagerRaid(level, player, days);
                            final int shownDays = days;
                            context.getSource().sendSuccess(() -> Component.literal("§cЗапущен Рейд Разбойников (Уровень: " + shownDays + " дн.)"), true);
                            return 1;
                        })
                        .then(Commands.argument("days", IntegerArgumentType.integer(1, 100000))
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    ServerLevel level = player.level();
                                    int days = IntegerArgumentType.getInteger(context, "days");
                                    KordexSiegeManager.startIllagerRaid(level, player, days);
                                    context.getSource().sendSuccess(() -> Component.literal("§cЗапущен Рейд Разбойников (Уровень: " + days + " дн.)"), true);
                                    return 1;
                                }))));
    }
}
