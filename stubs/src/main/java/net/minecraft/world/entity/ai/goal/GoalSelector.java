// Stand-in of Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean conflicts(Entry other) {
            return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    // Stops goals that can't go on, starts usable ones that no running goal of the same or a better priority blocks, ticks the running ones.
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.m_8045_()) entry.stop();
        }
        for (Entry entry : goals) {
            if (entry.running || goals.stream().anyMatch(o -> o.running && o.priority <= entry.priority && o.conflicts(entry))) continue;
            if (!entry.goal.m_8036_()) continue;
            goals.stream().filter(o -> o.running && o.conflicts(entry)).forEach(Entry::stop);
            entry.running = true;
            entry.goal.m_8056_();
        }
        for (Entry entry : goals) {
            if (entry.running) entry.goal.m_8037_();
        }
    }
}
