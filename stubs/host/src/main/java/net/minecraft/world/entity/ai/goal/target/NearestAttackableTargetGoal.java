// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;
import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob, mustSee); this.targetType = targetType; }
    @Override public boolean canUse() {
        if (mob.getRandom().nextInt(10) != 0) return false;
        double range = getFollowDistance();
        // Minecraft searches only 4 blocks above and below; here height is limited only by the
        // follow range.
        targetMob = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), e -> e != mob && e.isAlive() && !(e instanceof Player p && p.isCreative()) && mob.distanceToSqr(e) <= range * range && (!mustSee || mob.hasLineOfSight(e)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return targetMob != null;
    }
    @Override public void start() { mob.setTarget(targetMob); }
}
