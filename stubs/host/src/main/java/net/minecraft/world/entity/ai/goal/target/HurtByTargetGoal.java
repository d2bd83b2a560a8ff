// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;
    public HurtByTargetGoal(PathfinderMob mob) { super(mob, true); }
    @Override public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && mob.getLastHurtByMobTimestamp() != timestamp && attacker.isAlive();
    }
    @Override public void start() {
        timestamp = mob.getLastHurtByMobTimestamp();
        targetMob = mob.getLastHurtByMob();
        mob.setTarget(targetMob);
    }
}
