// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.IntFunction;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of((buf, v) -> buf.writeInt(v), ByteBuf::readInt);
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of((buf, v) -> buf.writeBoolean(v), ByteBuf::readBoolean);
    /**
     * Length goes out as a four-byte int with no size limit, whereas Minecraft writes a VarInt and
     * caps the length.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, v) -> {
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec.CodecOperation<B, V, C> collection(IntFunction<C> factory) {
        return codec -> StreamCodec.of((buf, c) -> {
            // The count is a four-byte int here, while Minecraft writes a VarInt.
            buf.writeInt(c.size());
            for (V v : c) codec.encode(buf, v);
        }, buf -> {
            int n = buf.readInt();
            C c = factory.apply(n);
            for (int i = 0; i < n; i++) c.add(codec.decode(buf));
            return c;
        });
    }
}
