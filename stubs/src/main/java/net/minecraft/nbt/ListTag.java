// Stand-in for Minecraft (ListTag): a list of NBT values.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Unlike Minecraft's ListTag, any mix of element types is accepted.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte m_7060_() { return 9; }

    public ListTag m_6426_() {
        ListTag l = new ListTag();
        for (Tag t : this) l.add(t.m_6426_());
        return l;
    }

    public CompoundTag m_128728_(int i) {
        return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public double m_128772_(int i) {
        return i < size() && get(i) instanceof DoubleTag d ? d.value() : 0;
    }

    public float m_128775_(int i) {
        return i < size() && get(i) instanceof FloatTag f ? f.value() : 0;
    }
}
