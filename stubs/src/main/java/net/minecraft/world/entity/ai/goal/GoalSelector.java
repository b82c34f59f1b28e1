// Stand-in for Minecraft (GoalSelector): keeps the (priority, goal) pairs added.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void m_25363_(Goal goal) { goals.removeIf(w -> w.goal() == goal); }

    public List<WrappedGoal> m_148105_() { return goals; }
}
