// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final boolean serializable, copyOnDeath;
    private AttachmentType(Builder<T> builder) { defaultValue = builder.defaultValue; serializable = builder.serializable; copyOnDeath = builder.copyOnDeath; }
    public static <T> Builder<T> serializable(Supplier<T> defaultValue) { Builder<T> b = new Builder<>(defaultValue); b.serializable = true; return b; }
    public T createDefault() { return defaultValue.get(); }
    public boolean isSerializable() { return serializable; }
    public boolean copiesOnDeath() { return copyOnDeath; }
    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private boolean serializable, copyOnDeath;
        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> copyOnDeath() { copyOnDeath = true; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
