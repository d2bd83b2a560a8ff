// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.network;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
/**
 * Delivers payloads in-process with no real connection: the registered codec encodes each payload,
 * the bytes are decoded again and the handler is called directly.
 */
public final class Connection {
    public static Function<ServerPlayer, Player> clientPlayer = p -> null;
    public static Supplier<ServerPlayer> serverPlayer = () -> null;
    record Context(Player player, PacketFlow flow) implements IPayloadContext {
        /**
         * Runs the task at once on the calling thread, unlike NeoForge, which schedules it on the
         * main thread.
         */
        public void enqueueWork(Runnable task) { task.run(); }
    }
    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        Player receiver = clientPlayer.apply(player);
        if (receiver != null) deliver(payload, PacketFlow.CLIENTBOUND, receiver);
    }
    public static void sendToServer(CustomPacketPayload payload) {
        ServerPlayer receiver = serverPlayer.get();
        if (receiver != null) deliver(payload, PacketFlow.SERVERBOUND, receiver);
    }
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player receiver) {
        PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.lookup(payload.type().id());
        if (reg == null || reg.flow() != flow) throw new IllegalStateException("No " + flow + " registration for payload " + payload.type().id());
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf(Unpooled.buffer(), receiver.registryAccess());
        reg.codec().encode(out, payload);
        RegistryFriendlyByteBuf in = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(out)), receiver.registryAccess());
        reg.handler().handle(reg.codec().decode(in), new Context(receiver, flow));
    }
}
