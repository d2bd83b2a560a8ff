// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { if (running) { running = false; goal.stop(); } }
    }
    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        // Sorting means lower numbers start first within a tick; Minecraft keeps insertion order
        // and uses priority only when replacing goals.
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }
    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) e.stop();
        locks.values().removeIf(e -> !e.running);
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running || !canReplaceAll(e) || !e.goal.canUse()) continue;
            for (Goal.Flag f : e.goal.getFlags()) { Entry old = locks.put(f, e); if (old != null) old.stop(); }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : goals) if (e.running) e.goal.tick();
    }
    private boolean canReplaceAll(Entry e) {
        for (Goal.Flag f : e.goal.getFlags()) {
            Entry lock = locks.get(f);
            if (lock != null && lock.running && (lock.priority <= e.priority || !lock.goal.isInterruptable())) return false;
        }
        return true;
    }
}
