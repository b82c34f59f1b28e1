// Stand-in for Minecraft (Axis): a rotation axis; rotations are axis-angle arrays {x, y, z, radians}.
package com.mojang.math;

public record Axis(float x, float y, float z) {
    public static final Axis f_252529_ = new Axis(1, 0, 0);

    public float[] m_252977_(float degrees) { return new float[]{x, y, z, (float) Math.toRadians(degrees)}; }
}
