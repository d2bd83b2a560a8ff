// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.core;
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int dx, dy, dz;
    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public int getStepX() { return dx; }
    public int getStepY() { return dy; }
    public int getStepZ() { return dz; }
    public static Direction getNearest(int x, int y, int z, Direction fallback) {
        Direction best = fallback;
        long bestDot = 0;
        for (Direction d : values()) { long dot = (long) x * d.dx + (long) y * d.dy + (long) z * d.dz; if (dot > bestDot) { bestDot = dot; best = d; } }
        return best;
    }
    public static Direction fromYRot(double yRot) {
        int i = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[i];
    }
    public enum Axis { X, Y, Z }
}
