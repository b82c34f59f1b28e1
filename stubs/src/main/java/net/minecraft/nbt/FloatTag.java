// Stand-in for Minecraft (FloatTag): a float NBT value (list elements).
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }

    public byte m_7060_() { return 5; }

    public Tag m_6426_() { return this; }

    public float m_7057_() { return value; }
}
