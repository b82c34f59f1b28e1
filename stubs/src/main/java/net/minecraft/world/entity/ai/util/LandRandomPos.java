// Stand-in for Minecraft (LandRandomPos): a random spot on land near the mob (no terrain here: same as DefaultRandomPos).
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    public static Vec3 m_148488_(PathfinderMob mob, int h, int v) { return DefaultRandomPos.m_148403_(mob, h, v); }
}
