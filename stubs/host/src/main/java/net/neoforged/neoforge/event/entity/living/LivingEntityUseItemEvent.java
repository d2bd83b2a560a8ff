// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class LivingEntityUseItemEvent extends LivingEvent {
    private int duration;
    protected LivingEntityUseItemEvent(LivingEntity entity, int duration) { super(entity); this.duration = duration; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public static class Tick extends LivingEntityUseItemEvent implements ICancellableEvent {
        public Tick(LivingEntity entity, int duration) { super(entity, duration); }
    }
    public static class Stop extends LivingEntityUseItemEvent implements ICancellableEvent {
        public Stop(LivingEntity entity, int duration) { super(entity, duration); }
    }
}
