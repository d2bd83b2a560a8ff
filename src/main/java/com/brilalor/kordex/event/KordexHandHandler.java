/*
 * Handles right-click interactions tied to the mod's extra slots on players and armor stands. A
 * shield or totem in the player's first custom hand slot is swapped with the off hand on
 * right-click. It is swapped back once no shield is in use, and a per-player flag, set on the way
 * in and cleared on the way out, keeps the two swaps paired. A cone item records a mob's type on
 * its first use and, on its next use on another mob, replaces that mob with a chimera built from
 * both types. Gloves and belts are put on or taken off armor stands, and each change is pushed to
 * the players tracking the stand, as is the state seen by a player who starts tracking one.
 */
package com.brilalor.kordex.event;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexArmorStand;
import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.entity.ModEntities;
import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.ConeItem;
import com.brilalor.kordex.item.GloveItem;
import com.brilalor.kordex.network.SyncArmorStandPayload;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "kordex")
public class KordexHandHandler {

    // Перехватываем использование предметов в руках (ПКМ)
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Item clicks and block clicks share one path, so the swap happens whether or not the
        // player is aiming at a block.
        handleRightClick(event.getEntity(), event);
    }

    // Перехватываем использование предметов на блоках (ПКМ по блокам)
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        handleRightClick(event.getEntity(), event);
    }

    /**
     * Only the first custom hand slot is checked, and holding sneak leaves the click untouched.
     * The swapped flag stops a second swap when a click arrives while the items are still
     * exchanged; the tick and stop-using handlers clear it when they swap back.
     */
    private static void handleRightClick(Player player, PlayerInteractEvent event) {
        if (player instanceof IKordexPlayer kordexPlayer) {
            // Taken before the swap, so the type checks below test the stack that was in the
            // custom slot when the click began.
            ItemStack customMainHand = kordexPlayer.kordex$getCustomHandSlots().get(0);
            
            // Если мы нажимаем ПКМ с пустой/любой рукой, но в кастомной руке есть щит или тотем
            if (!player.isShiftKeyDown() && (customMainHand.is(Items.SHIELD) || customMainHand.is(Items.TOTEM_OF_UNDYING))) {
                // Если еще не сделали swap
                if (!kordexPlayer.kordex$isShieldSwapped()) {
                    // Меняем местами кастомный слот с offhand
                    kordexPlayer.kordex$swapShieldAndOffhand();
                    // The flag tells the tick handler to swap back later; for a totem no use
                    // begins, so a following post-tick with no shield in use returns the items.
                    kordexPlayer.kordex$setShieldSwapped(true);
                    
                    // Если это щит, заставляем игрока тут же начать брать его в руку (ванильная анимация)
                    if (customMainHand.is(Items.SHIELD)) {
                        // Starts using the off-hand item at once; the tick handler keeps the
                        // exchange only while the item in use is a shield. The cancellation below
                        // sits inside this shield check, so a totem swap leaves the click
                        // uncancelled.
                        player.startUsingItem(InteractionHand.OFF_HAND);
                    // Результат взаимодействия — CONSUME. The result counts only for a cancelled
                    // event, and cancelling also keeps the held item or block from its own use.
                    if (event instanceof PlayerInteractEvent.RightClickItem ev) {
                        // Each subtype is cast separately because the cancellation calls are made
                        // on the concrete event types.
                        ev.setCanceled(true);
                        ev.setCancellationResult(InteractionResult.CONSUME);
                    } else if (event instanceof PlayerInteractEvent.RightClickBlock ev) {
                        ev.setCanceled(true);
                        ev.setCancellationResult(InteractionResult.CONSUME);
                    }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Undoes the swap as soon as a post-tick finds no shield being used, for example after the
        // player releases the use button or after a totem swap where no use began.
        if (event.getEntity() instanceof IKordexPlayer kordexPlayer) {
            if (kordexPlayer.kordex$isShieldSwapped()) {
                Player player = event.getEntity();
                
                // Проверяем, продолжает ли игрок держать щит в off_hand
                boolean stillHoldingShield = player.isUsingItem() && player.getUseItem().is(Items.SHIELD);
                
                if (!stillHoldingShield) {
                    // Возвращаем вещи на место
                    kordexPlayer.kordex$swapShieldAndOffhand();
                    // Clearing the flag here makes the stop-using handler skip its own swap back,
                    // so the items are exchanged back only once.
                    kordexPlayer.kordex$setShieldSwapped(false);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onUseItemStop(LivingEntityUseItemEvent.Stop event) {
        // Fires when a player stops using an item, returning the items without waiting for the
        // next post-tick; it reacts to any item stopped while the flag is set, not only a shield.
        if (event.getEntity() instanceof Player player && player instanceof IKordexPlayer kordexPlayer) {
            if (kordexPlayer.kordex$isShieldSwapped()) {
                kordexPlayer.kordex$swapShieldAndOffhand();
                kordexPlayer.kordex$setShieldSwapped(false);
            }
        }
    }

    /**
     * Two cases are checked in order: a cone used on a mob, which ends the handler, and otherwise
     * a click on an armor stand. A cone aimed at a player or an armor stand falls through to the
     * armor stand code.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        ItemStack itemStack = event.getItemStack();
        Player player = event.getEntity();
        Level level = event.getLevel();

        if (itemStack.getItem() instanceof ConeItem) {
            // Игроков и стойки для брони конус не захватывает
            if (event.getTarget() instanceof LivingEntity donor
                    && !(donor instanceof Player)
                    && !(donor instanceof ArmorStand)) {
                // Item data and world changes happen only on the server; the client still reaches
                // the cancellation below, so both sides report SUCCESS.
                if (!level.isClientSide()) {
                    // The donor id is the cone's whole state: null means nothing has been captured
                    // yet, a value means one mob type is stored.
                    String existingId = itemStack.get(ModDataComponents.CONE_DONOR_ID.get());

                    // === ЭТАП 1: ЗАХВАТ ДОНОРА ===
                    if (existingId == null) {
                        // The type's registry key is stored as text; for a cow that is
                        // "minecraft:cow", and only the path "cow" appears in the overlay message.
                        Identifier donorId = BuiltInRegistries.ENTITY_TYPE.getKey(donor.getType());
                        itemStack.set(ModDataComponents.CONE_DONOR_ID.get(), donorId.toString());

                        // Writes the changed stack back into the hand it was used from.
                        player.setItemInHand(event.getHand(), itemStack);
                        
                        level.playSound(null, player.blockPosition(), SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        level.playSound(null, donor.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.2f);

                        player.sendOverlayMessage(Component.literal("§7[Конус: Захвачен §e" + donorId.getPath() + "§7]"));

                    // === ЭТАП 2: МУТАЦИЯ (Создание Химеры) ===
                    } else {
                        // Any exception while building the chimera only shows an error message,
                        // and control still reaches the cone clearing below.
                        try {
                            Identifier targetId = BuiltInRegistries.ENTITY_TYPE.getKey(donor.getType());

                            if (level instanceof ServerLevel serverLevel) {
                                ChimeraEntity chimera = 
                                    ModEntities.CHIMERA.get().create(serverLevel, EntitySpawnReason.SPAWN_ITEM_USE);
                                
                                // If create returns null, nothing spawns and no message is sent,
                                // yet the cone is still cleared below.
                                if (chimera != null) {
                                    // The stored type comes first and the clicked mob's type
                                    // second; using the cone twice on the same type passes the
                                    // same id twice.
                                    chimera.setDonors(existingId, targetId.toString());
                                    chimera.setPos(donor.getX(), donor.getY(), donor.getZ());
                                    // Setting the previous yaw as well makes the first
                                    // interpolated frame start at the donor's facing.
                                    chimera.yRotO = donor.getYRot();
                                    chimera.setYRot(donor.getYRot());
                                    chimera.setXRot(donor.getXRot());
                                    
                                    // === КРАСИВЫЙ ЭФФЕКТ ПРЕВРАЩЕНИЯ ===
                                    // 1. Портальные частицы
                                    serverLevel.sendParticles(ParticleTypes.PORTAL, donor.getX(), donor.getY() + 0.8, donor.getZ(), 60, 0.6, 0.6, 0.6, 0.4);
                                    // 2. Взрыв
                                    serverLevel.sendParticles(ParticleTypes.EXPLOSION, donor.getX(), donor.getY() + 0.5, donor.getZ(), 2, 0.2, 0.2, 0.2, 0.0);
                                    // 3. Зелёные искры
                                    serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, donor.getX(), donor.getY() + 1.2, donor.getZ(), 15, 0.5, 0.5, 0.5, 0.1);
                                    // 4. Черные капли мутации
                                    serverLevel.sendParticles(ParticleTypes.SQUID_INK, donor.getX(), donor.getY() + 0.3, donor.getZ(), 20, 0.4, 0.4, 0.4, 0.08);

                                    // === КРАСИВЫЕ ЗВУКИ ПРЕВРАЩЕНИЯ ===
                                    level.playSound(null, donor.blockPosition(), SoundEvents.SLIME_SQUISH, SoundSource.PLAYERS, 1.2f, 0.5f);
                                    level.playSound(null, donor.blockPosition(), SoundEvents.ZOMBIE_VILLAGER_CONVERTED, SoundSource.PLAYERS, 1.0f, 1.2f);
                                    level.playSound(null, donor.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 0.4f, 1.8f);

                                    // The donor is removed before the chimera is added, so the
                                    // chimera takes its place at the same position and rotation.
                                    donor.discard(); // ЛИКВИДИРУЕМ ЖЕРТВУ
                                    serverLevel.addFreshEntity(chimera); // ЗАПУСКАЕМ ХИМЕРУ

                                    player.sendOverlayMessage(Component.literal("§d§l[Конус: Мутант-Химера создана!]"));
                                }
                            }
                        } catch (Exception e) {
                            // The exception is only reported to the player as a message; nothing
                            // is logged.
                            player.sendOverlayMessage(Component.literal("§c[Конус: Ошибка мутации]"));
                        }

                        // Очищаем конус
                        itemStack.remove(ModDataComponents.CONE_DONOR_ID.get());
                        // Reached after success, a null create or an exception, so the cone is
                        // always empty afterwards and the next use starts a fresh capture.
                        player.setItemInHand(event.getHand(), itemStack);
                    }
                }

                // Cancelled whenever a cone hits a valid mob, even if the second step failed, so
                // the mob's own interaction never runs.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                return;
            }
        }

        // ПКМ по стойке для брони: надеваем или снимаем перчатку и ремень
        if (event.getTarget() instanceof ArmorStand armorStand && armorStand instanceof IKordexArmorStand kordexAS) {
            
            // Проверяем зону попадания в руки модели (Y от 0.7 до 1.2)
            double hitY = event.getLocation() != null ? event.getLocation().y : 0.0;
            // Half-open range: 0.7 and 1.0 count as the arm zone, 1.2 does not; a missing location
            // gives 0.0 and so never counts.
            boolean isClickingHands = hitY >= 0.7 && hitY < 1.2;

            // Разрешаем взаимодействовать, если:
            // 1. мы кликаем в зону рук
            // 2. у нас в руках перчатка (GloveItem) или ремень (BeltItem)
            boolean hasSpecialItem = itemStack.getItem() instanceof GloveItem
                    || itemStack.getItem() instanceof BeltItem;

            // A glove or belt works anywhere on the stand, an empty hand only in the arm zone. Any
            // other item clicked in the arm zone enters this block but matches no branch, so the
            // event is not cancelled and the normal interaction runs.
            if (isClickingHands || hasSpecialItem) {
                if (itemStack.getItem() instanceof GloveItem) {
                    // Read before setGlove so the old glove, possibly empty, can be handed back;
                    // the stand gets a copy of the whole held stack, count included, and the
                    // player's hand receives the old glove.
                    ItemStack currentGlove = kordexAS.kordex$getCustomArmorSlots().get(0);
                    kordexAS.kordex$setGlove(itemStack.copy());
                    
                    player.setItemInHand(event.getHand(), currentGlove);
                    
                    // Arms are switched on here but are not switched off when the glove is removed
                    // below.
                    armorStand.setShowArms(true); // Включаем ванильные руки

                    syncArmorStand(armorStand);
                    
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                } else if (itemStack.getItem() instanceof BeltItem) {
                    ItemStack currentBelt = kordexAS.kordex$getCustomBeltSlots().get(0);
                    kordexAS.kordex$setBelt(itemStack.copy());
                    
                    player.setItemInHand(event.getHand(), currentBelt);
                    
                    syncArmorStand(armorStand);
                    
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                } else if (itemStack.isEmpty() && isClickingHands) {
                    // Снятие перчатки/ремня, если рука пуста
                    ItemStack belt = kordexAS.kordex$getCustomBeltSlots().get(0);
                    // The belt comes off first and the glove only when no belt is worn, so a stand
                    // wearing both needs two empty-hand clicks to be cleared.
                    if (!belt.isEmpty()) {
                        player.setItemInHand(event.getHand(), belt);
                        kordexAS.kordex$setBelt(ItemStack.EMPTY);
                        syncArmorStand(armorStand);
                        event.setCancellationResult(InteractionResult.SUCCESS);
                        event.setCanceled(true);
                    } else {
                        ItemStack glove = kordexAS.kordex$getCustomArmorSlots().get(0);
                        if (!glove.isEmpty()) {
                            player.setItemInHand(event.getHand(), glove);
                            kordexAS.kordex$setGlove(ItemStack.EMPTY);
                            syncArmorStand(armorStand);
                            event.setCancellationResult(InteractionResult.SUCCESS);
                            event.setCanceled(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the stand's entity id and both slot lists to every player tracking it; when the
     * interaction runs on the client, this sends nothing.
     */
    private static void syncArmorStand(ArmorStand armorStand) {
        if (!armorStand.level().isClientSide() && armorStand instanceof IKordexArmorStand kordexAS) {
            PacketDistributor.sendToPlayersTrackingEntity(armorStand,
                    new SyncArmorStandPayload(
                            armorStand.getId(),
                            kordexAS.kordex$getCustomArmorSlots(),
                            kordexAS.kordex$getCustomBeltSlots()
                    )
            );
        }
    }

    /**
     * Gives a player who starts tracking a stand its current glove and belt, because
     * syncArmorStand reaches only the players already tracking at the moment of a change.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof ArmorStand armorStand && armorStand instanceof IKordexArmorStand kordexAS) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer,
                        new SyncArmorStandPayload(
                                armorStand.getId(),
                                kordexAS.kordex$getCustomArmorSlots(),
                                kordexAS.kordex$getCustomBeltSlots()
                        )
                );
            }
        }
    }
}
