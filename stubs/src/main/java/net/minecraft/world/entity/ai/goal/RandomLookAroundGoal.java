// Stand-in for Minecraft (RandomLookAroundGoal): looks around at random; keeps its settings (no AI runs here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }

    public boolean m_8036_() { return false; }
}
