// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.chat;
import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
public class ComponentSerialization {
    /**
     * Uses its own byte layout (a literal flag, the text or key, the arguments, the format
     * ordinals, then the siblings) instead of Minecraft's NBT encoding of the component codec, so
     * the bytes differ from the game's.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of(ComponentSerialization::write, ComponentSerialization::read);
    private static void write(ByteBuf buf, Component c) {
        MutableComponent m = (MutableComponent) c;
        buf.writeBoolean(m.text() != null);
        ByteBufCodecs.STRING_UTF8.encode(buf, m.text() != null ? m.text() : m.key());
        if (m.text() == null) {
            buf.writeInt(m.args().length);
            // Non-component arguments are sent as literal text, so numbers and booleans come back
            // as strings.
            for (Object a : m.args()) write(buf, a instanceof Component ac ? ac : Component.literal(String.valueOf(a)));
        }
        buf.writeInt(m.getStyle().formats().size());
        for (ChatFormatting f : m.getStyle().formats()) buf.writeInt(f.ordinal());
        buf.writeInt(m.getSiblings().size());
        for (Component s : m.getSiblings()) write(buf, s);
    }
    private static Component read(ByteBuf buf) {
        boolean literal = buf.readBoolean();
        String s = ByteBufCodecs.STRING_UTF8.decode(buf);
        MutableComponent m;
        if (literal) m = Component.literal(s);
        else {
            Object[] args = new Object[buf.readInt()];
            for (int i = 0; i < args.length; i++) args[i] = read(buf);
            m = Component.translatable(s, args);
        }
        List<ChatFormatting> formats = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) formats.add(ChatFormatting.values()[buf.readInt()]);
        m.setStyle(new Style(List.copyOf(formats)));
        for (int i = buf.readInt(); i > 0; i--) m.append(read(buf));
        return m;
    }
}
