// Stand-in for Minecraft (LeapAtTargetGoal): leaps at the target; keeps its settings (no AI runs here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LeapAtTargetGoal extends Goal {
    public final Mob mob;
    public final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
    }

    public boolean m_8036_() { return false; }
}
