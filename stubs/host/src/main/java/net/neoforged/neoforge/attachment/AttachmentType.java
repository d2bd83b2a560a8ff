// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
public final class AttachmentType<T> {
    private AttachmentType() {}
    public static <T> Builder<T> serializable(Supplier<T> defaultValue) { return new Builder<>(); }
    public static final class Builder<T> {
        public Builder<T> copyOnDeath() { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(); }
    }
}
