// Stand-in for Minecraft (RandomStrollGoal): strolls to random spots; keeps its settings.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;
    public final int interval;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    /**
     * Always false here; Minecraft randomly picks a spot to walk to.
     */
    public boolean m_8036_() { return false; }
}
