// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.core;
import net.minecraft.tags.TagKey;
public record HolderSet<T>(TagKey<T> tag) {
    public boolean contains(Holder<T> holder) { return tag.contains(holder.value()); }
}
