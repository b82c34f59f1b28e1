// Stand-in for Minecraft (FloatGoal): floats in water; keeps its settings (no AI runs here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
    }

    public boolean m_8036_() { return false; }
}
