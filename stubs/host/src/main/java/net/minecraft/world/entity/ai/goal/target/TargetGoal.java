// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;
    protected TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; setFlags(EnumSet.of(Flag.TARGET)); }
    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
        // Minecraft also stops for teammates and, when mustSee is set, for targets unseen too
        // long.
        if (t == null || !t.isAlive() || mob.distanceToSqr(t) > getFollowDistance() * getFollowDistance()) return false;
        mob.setTarget(t);
        return true;
    }
    @Override public void stop() { mob.setTarget(null); targetMob = null; }
}
