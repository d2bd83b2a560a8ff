// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.network.registration;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
/**
 * Keeps payload registrations in one static map keyed by payload id, which Connection reads
 * through lookup; versions are recorded but never compared, unlike NeoForge.
 */
public class PayloadRegistrar {
    private static final Map<Identifier, Registration<?>> REGISTERED = new HashMap<>();
    private final String version;
    public PayloadRegistrar(String version) { this.version = version; }
    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler, PacketFlow flow, String version) {}
    public static Registration<?> lookup(Identifier id) { return REGISTERED.get(id); }
    public PayloadRegistrar versioned(String version) { return new PayloadRegistrar(version); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, PacketFlow.SERVERBOUND, version));
    }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, PacketFlow.CLIENTBOUND, version));
    }
    private PayloadRegistrar add(Registration<?> registration) {
        if (REGISTERED.putIfAbsent(registration.type().id(), registration) != null) throw new IllegalStateException("Payload registered twice: " + registration.type().id());
        return this;
    }
}
