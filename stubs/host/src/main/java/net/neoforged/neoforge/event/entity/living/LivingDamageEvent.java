// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingDamageEvent extends LivingEvent {
    private final DamageSource source;
    protected float newDamage;
    protected LivingDamageEvent(LivingEntity entity, DamageSource source, float newDamage) { super(entity); this.source = source; this.newDamage = newDamage; }
    public DamageSource getSource() { return source; }
    public float getNewDamage() { return newDamage; }
    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, DamageSource source, float damage) { super(entity, source, damage); }
        /**
         * Only the field changes here; NeoForge writes the amount into the event's damage
         * container.
         */
        public void setNewDamage(float damage) { newDamage = damage; }
    }
    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, DamageSource source, float damage) { super(entity, source, damage); }
    }
}
