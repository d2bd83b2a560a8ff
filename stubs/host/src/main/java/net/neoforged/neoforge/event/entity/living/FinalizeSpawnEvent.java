// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
public class FinalizeSpawnEvent extends LivingEvent {
    private final ServerLevel level;
    public FinalizeSpawnEvent(Mob mob, ServerLevel level) { super(mob); this.level = level; }
    @Override public Mob getEntity() { return (Mob) super.getEntity(); }
    public ServerLevel getLevel() { return level; }
}
