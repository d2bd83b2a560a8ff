// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
    private final LivingEntity newTarget;
    public LivingChangeTargetEvent(LivingEntity entity, LivingEntity target) { super(entity); this.newTarget = target; }
    public LivingEntity getNewAboutToBeSetTarget() { return newTarget; }
}
