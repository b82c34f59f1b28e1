// Stand-in for Minecraft (VoxelShape): a shape kept as a plain list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> m_83299_() { return boxes; }

    public boolean m_83281_() { return boxes.isEmpty(); }

    @Override public boolean equals(Object o) { return o instanceof VoxelShape v && v.boxes.equals(boxes); }

    @Override public int hashCode() { return boxes.hashCode(); }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
