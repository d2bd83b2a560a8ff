/*
 * Registers a /dialogue command whose two branches both end in DialogueManager.sendDialogue for
 * the player running it. The clear branch sends an empty speaker and empty text, with no entity
 * type and a last argument of 0. The test branch builds a speaker name from the typed word and,
 * for speakers other than the player, an entity type, then passes a last argument of 160.
 * getPlayerOrException makes both branches fail with a command error when the source is not a
 * player, such as the console.
 */
package com.brilalor.kordex.command;

import com.brilalor.kordex.dialogue.DialogueManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DialogueCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("dialogue")
                .then(Commands.literal("clear")
                        .executes(context -> {
                            DialogueManager.sendDialogue(context.getSource().getPlayerOrException(), Component.empty(), Component.empty(), false, null, 0);
                            return 1;
                        }))
                .then(Commands.literal("test")
                        .then(Commands.argument("speaker", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    builder.suggest("player");
                                    builder.suggest("zombie");
                                    builder.suggest("skeleton");
                                    builder.suggest("spider");
                                    builder.suggest("villager");
                                    builder.suggest("cow");
                                    builder.suggest("pig");
                                    builder.suggest("sheep");
                                    return builder.buildFuture();
                                })
                                .then(Commands.argument("text", StringArgumentType.greedyString())
                                        .executes(context -> {
                                            ServerPlayer player = context.getSource().getPlayerOrException();
                                            // Lowercasing lets "Player" or "ZOMBIE" still match
                                            // the player check below and the lowercase registry
                                            // paths.
                                            String speaker = StringArgumentType.getString(context, "speaker").toLowerCase();
                                            String text = StringArgumentType.getString(context, "text");
                                            
                                            boolean isPlayer = speaker.equals("player");
                                            // For other speakers the first letter is uppercased
                                            // for display, so "zombie" becomes "Zombie". The
                                            // player speaker shows the caller's own name instead.
                                            Component speakerName = isPlayer ? player.getName() : Component.literal(speaker.substring(0, 1).toUpperCase() + speaker.substring(1));
                                            EntityType<?> type = null;
                                            
                                            if (!isPlayer) {
                                                // The word is resolved in the default minecraft
                                                // namespace, so "zombie" looks up minecraft:zombie.
                                                // For the player speaker the type stays null.
                                                type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace(speaker));
                                            }

                                            DialogueManager.sendDialogue(player, speakerName, Component.literal(text), isPlayer, (EntityType<? extends LivingEntity>) type, 160);
                                            return 1;
                                        })))));
    }
}
