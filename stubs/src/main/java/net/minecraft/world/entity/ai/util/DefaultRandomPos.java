// Stand-in for Minecraft (DefaultRandomPos): a random spot within the given ranges of the mob (no path check).
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int h, int v) {
        RandomSource r = mob.m_217043_();
        return new Vec3(Math.floor(mob.m_20185_()) + r.m_188503_(2 * h + 1) - h, Math.floor(mob.m_20186_()) + r.m_188503_(2 * v + 1) - v,
                Math.floor(mob.m_20189_()) + r.m_188503_(2 * h + 1) - h);
    }
}
