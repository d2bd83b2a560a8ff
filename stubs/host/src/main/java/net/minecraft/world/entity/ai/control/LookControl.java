// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
public class LookControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected float yMaxRotSpeed, xMaxRotAngle;
    protected int lookAtCooldown;
    public LookControl(Mob mob) { this.mob = mob; }
    public void setLookAt(Entity entity, float yMax, float xMax) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMax, xMax); }
    /**
     * Uses fixed limits of 10 and 40 degrees, where Minecraft takes the mob's own head turn speed
     * and maximum head pitch.
     */
    public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, 10.0f, 40.0f); }
    public void setLookAt(double x, double y, double z, float yMax, float xMax) {
        wantedX = x; wantedY = y; wantedZ = z; yMaxRotSpeed = yMax; xMaxRotAngle = xMax; lookAtCooldown = 2;
    }
    public void tick() {
        if (lookAtCooldown <= 0) { mob.setYHeadRot(rotateTowards(mob.getYHeadRot(), mob.getYRot(), 10.0f)); return; }
        lookAtCooldown--;
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
        mob.setYHeadRot(rotateTowards(mob.getYHeadRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f, yMaxRotSpeed));
        mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
    }
    public static float rotateTowards(float from, float to, float max) {
        float diff = ((to - from) % 360.0f + 540.0f) % 360.0f - 180.0f;
        return from + Math.max(-max, Math.min(max, diff));
    }
}
