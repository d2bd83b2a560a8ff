// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedZ, speedModifier;
    protected boolean moving;
    public MoveControl(Mob mob) { this.mob = mob; }
    /**
     * The y value is dropped, so this stub never jumps toward a higher target as Minecraft's does.
     */
    public void setWantedPosition(double x, double y, double z, double speed) { wantedX = x; wantedZ = z; speedModifier = speed; moving = true; }
    public void tick() {
        if (!moving) return;
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.25) { moving = false; return; }
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setYRot(LookControl.rotateTowards(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f, 90.0f));
        mob.setYBodyRot(mob.getYRot());
        mob.setDeltaMovement(dx / dist * step, mob.getDeltaMovement().y, dz / dist * step);
    }
}
