// Stand-in for Minecraft (DoubleTag): a double NBT value (list elements).
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag m_128500_(double v) { return new DoubleTag(v); }

    public byte m_7060_() { return 6; }

    public Tag m_6426_() { return this; }

    public double m_7061_() { return value; }
}
