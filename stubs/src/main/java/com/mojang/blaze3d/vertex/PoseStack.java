// Stand-in for Blaze3D (PoseStack): a stack of poses keeping the scale (rotation and translation are not tracked); logs each draw with the scale it was drawn at.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    public record Drawn(Object what, float scaleX, float scaleY, float scaleZ) {}

    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[]{1, 1, 1}));
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_85836_() { poses.push(poses.peek().clone()); }

    public void m_85849_() { poses.pop(); }

    public void m_85841_(float x, float y, float z) {
        float[] s = poses.peek();
        s[0] *= x; s[1] *= y; s[2] *= z;
    }

    public void m_252880_(float x, float y, float z) {}

    public void m_252781_(float[] rotation) {}

    public float[] scale() { return poses.peek().clone(); }

    // What a draw call leaves behind here: the thing drawn (render type, block state) and the current scale.
    public void draw(Object what) {
        float[] s = poses.peek();
        drawn.add(new Drawn(what, s[0], s[1], s[2]));
    }
}
