/*
 * Mod entry point, constructed by NeoForge with the mod bus, the mod container and the running
 * side. The constructor loads the block holder class and attaches the deferred registers for
 * blocks, items, creative tabs, attachment types, data components and entities to the mod bus. It
 * also puts the tooltip handlers on the game bus. It then adds listeners whose methods run later,
 * when their events fire: command registration on the game bus, and payload, entity attribute and
 * (client only) renderer registration on the mod bus. The attribute and renderer methods read the
 * same three entity holders, so a new entity needs an entry in both.
 */
package com.brilalor.kordex;

import com.brilalor.kordex.attachment.ModAttachments;
import com.brilalor.kordex.block.ModBlocks;
import com.brilalor.kordex.client.event.KordexTooltipEvents;
import com.brilalor.kordex.client.render.ChimeraRenderer;
import com.brilalor.kordex.client.render.DeveloperRenderer;
import com.brilalor.kordex.client.render.EmptyEntityRenderer;
import com.brilalor.kordex.command.DialogueCommand;
import com.brilalor.kordex.command.ModCommands;
import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.ModEntities;
import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.brilalor.kordex.entity.custom.DeveloperEntity;
import com.brilalor.kordex.entity.custom.FormalitiesConeEntity;
import com.brilalor.kordex.item.ModCreativeTabs;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.network.BeltScrollPayload;
import com.brilalor.kordex.network.BeltScrollPayloadHandler;
import com.brilalor.kordex.network.DevTradeActionPayload;
import com.brilalor.kordex.network.DevTradeActionPayloadHandler;
import com.brilalor.kordex.network.OpenDevDialoguePayload;
import com.brilalor.kordex.network.OpenDevDialoguePayloadHandler;
import com.brilalor.kordex.network.ServerboundSyncBeltToolsPayload;
import com.brilalor.kordex.network.ServerboundSyncBeltToolsPayloadHandler;
import com.brilalor.kordex.network.ServerboundSyncCustomArmorPayload;
import com.brilalor.kordex.network.ServerboundSyncCustomArmorPayloadHandler;
import com.brilalor.kordex.network.ShowDialoguePayload;
import com.brilalor.kordex.network.ShowDialoguePayloadHandler;
import com.brilalor.kordex.network.SyncArmorStandPayload;
import com.brilalor.kordex.network.SyncArmorStandPayloadHandler;
import com.brilalor.kordex.network.SyncBeltToolsPayload;
import com.brilalor.kordex.network.SyncBeltToolsPayloadHandler;
import com.brilalor.kordex.network.SyncCustomArmorPayload;
import com.brilalor.kordex.network.SyncCustomArmorPayloadHandler;
import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Kordex.MODID)
public class Kordex {
    /**
     * Namespace shared by the deferred registers, the payload registrar and the identifiers built
     * in ClientSetup and ModAttachments.
     */
    public static final String MODID = "kordex";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Block register whose entries are created only after it is attached to the mod bus in the
     * constructor and the block registry event fires.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(MODID);

    public Kordex(IEventBus modBus, ModContainer container, Dist dist) {
        // Called first during mod construction, ahead of every register being attached to the bus
        // below.
        ModBlocks.load();

        // Each call hooks a deferred register onto the mod bus. Its entries exist only after the
        // matching registry event has fired, so their holders must not be resolved inside this
        // constructor.
        BLOCKS.register(modBus);
        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);

        ModAttachments.ATTACHMENT_TYPES.register(modBus);
        ModDataComponents.register(modBus);
        ModEntities.register(modBus);

        // Registers the class rather than an instance, so only its static @SubscribeEvent methods,
        // such as onTooltip, receive game-bus events.
        NeoForge.EVENT_BUS.register(KordexTooltipEvents.class);

        // Commands are registered on the game bus. Payloads, attributes and renderers are
        // registered on the mod bus; renderers only on the client, since their classes are absent
        // on a dedicated server.
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
        modBus.addListener(this::registerPayloads);
        modBus.addListener(this::registerEntityAttributes);
        if (dist == Dist.CLIENT) modBus.addListener(this::registerEntityRenderers);
    }

    /**
     * Runs whenever the game builds its command dispatcher, and adds both command sets to that
     * same dispatcher.
     */
    private void registerCommands(RegisterCommandsEvent event) {
        DialogueCommand.register(event.getDispatcher());
        ModCommands.register(event.getDispatcher());
    }

    /**
     * Each put pairs an entity type with the attribute map built from that entity class's
     * createAttributes builder.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.FORMALITIES_CONE.get(), FormalitiesConeEntity.createAttributes().build());
        event.put(ModEntities.CHIMERA.get(), ChimeraEntity.createAttributes().build());
        event.put(ModEntities.DEVELOPER.get(), DeveloperEntity.createAttributes().build());
    }

    private void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The formalities cone is given EmptyEntityRenderer, while the chimera and developer get
        // their own renderers.
        event.registerEntityRenderer(ModEntities.FORMALITIES_CONE.get(), EmptyEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.CHIMERA.get(), ChimeraRenderer::new);
        event.registerEntityRenderer(ModEntities.DEVELOPER.get(), DeveloperRenderer::new);
    }

    @SubscribeEvent
    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Payloads are registered under the kordex namespace with version 1.0.0. NeoForge compares
        // this version between client and server on connection, so any change to a payload format
        // below should come with a new version string.
        final PayloadRegistrar registrar = event.registrar(MODID).versioned("1.0.0");

        // The four playToServer registrations handle packets sent by the client, such as the
        // scroll direction from BeltScrollClientEvents. Each lambda forwards the payload and its
        // context to that handler's static handle method.
        registrar.playToServer(BeltScrollPayload.TYPE, BeltScrollPayload.STREAM_CODEC,
                (payload, context) -> BeltScrollPayloadHandler.handle(payload, context));

        registrar.playToServer(
                ServerboundSyncCustomArmorPayload.TYPE,
                ServerboundSyncCustomArmorPayload.STREAM_CODEC,
                (payload, context) -> ServerboundSyncCustomArmorPayloadHandler.handle(payload, context)
        );

        registrar.playToServer(ServerboundSyncBeltToolsPayload.TYPE, ServerboundSyncBeltToolsPayload.STREAM_CODEC,
                (payload, context) -> ServerboundSyncBeltToolsPayloadHandler.handle(payload, context));

        registrar.playToServer(DevTradeActionPayload.TYPE, DevTradeActionPayload.STREAM_CODEC,
                (payload, context) -> DevTradeActionPayloadHandler.handle(payload, context));

        // The five playToClient registrations carry server-to-client updates for belt tools,
        // custom armor, armor stands and dialogue screens.
        registrar.playToClient(
                SyncBeltToolsPayload.TYPE,
                SyncBeltToolsPayload.STREAM_CODEC,
                (payload, context) -> SyncBeltToolsPayloadHandler.handle(payload, context)
        );

        registrar.playToClient(
                SyncCustomArmorPayload.TYPE,
                SyncCustomArmorPayload.STREAM_CODEC,
                (payload, context) -> SyncCustomArmorPayloadHandler.handle(payload, context)
        );

        registrar.playToClient(
                SyncArmorStandPayload.TYPE,
                SyncArmorStandPayload.STREAM_CODEC,
                (payload, context) -> SyncArmorStandPayloadHandler.handle(payload, context)
        );

        registrar.playToClient(
                ShowDialoguePayload.TYPE,
                ShowDialoguePayload.STREAM_CODEC,
                (payload, context) -> ShowDialoguePayloadHandler.handle(payload, context)
        );

        registrar.playToClient(
                OpenDevDialoguePayload.TYPE,
                OpenDevDialoguePayload.STREAM_CODEC,
                (payload, context) -> OpenDevDialoguePayloadHandler.handle(payload, context)
        );
    }
}
