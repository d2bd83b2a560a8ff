// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
public class PathNavigation {
    protected final Mob mob;
    private Entity targetEntity;
    private double targetX, targetY, targetZ, speedModifier;
    private boolean active;
    public PathNavigation(Mob mob) { this.mob = mob; }
    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null; targetX = x; targetY = y; targetZ = z; speedModifier = speed; active = true;
        // Always reports success, where Minecraft returns false when no path can be found; no path
        // is built here, so movement heads straight at the target.
        return true;
    }
    public boolean moveTo(Entity entity, double speed) {
        if (entity == null || !entity.isAlive()) return false;
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
        targetEntity = entity;
        return true;
    }
    public void stop() { active = false; targetEntity = null; }
    public boolean isDone() { return !active; }
    public void tick() {
        if (!active) return;
        if (targetEntity != null) {
            if (!targetEntity.isAlive()) { stop(); return; }
            targetX = targetEntity.getX(); targetY = targetEntity.getY(); targetZ = targetEntity.getZ();
        }
        double dx = targetX - mob.getX(), dz = targetZ - mob.getZ();
        if (dx * dx + dz * dz < 1.0) { stop(); return; }
        mob.getMoveControl().setWantedPosition(targetX, targetY, targetZ, speedModifier);
    }
}
