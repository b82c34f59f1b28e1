// Stand-in for Minecraft (CompoundTag): a keyed NBT map (numbers, strings, UUIDs, nested tags, lists).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return c;
    }

    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }

    public void m_128405_(String k, int v) { map.put(k, v); }

    public int m_128451_(String k) { return num(k).intValue(); }

    public void m_128344_(String k, byte v) { map.put(k, v); }

    public byte m_128445_(String k) { return num(k).byteValue(); }

    public void m_128376_(String k, short v) { map.put(k, v); }

    public short m_128448_(String k) { return num(k).shortValue(); }

    public void m_128356_(String k, long v) { map.put(k, v); }

    public long m_128454_(String k) { return num(k).longValue(); }

    public void m_128350_(String k, float v) { map.put(k, v); }

    public float m_128457_(String k) { return num(k).floatValue(); }

    public void m_128347_(String k, double v) { map.put(k, v); }

    public double m_128459_(String k) { return num(k).doubleValue(); }

    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }

    public boolean m_128471_(String k) { return m_128445_(k) != 0; }

    public void m_128359_(String k, String v) { map.put(k, v); }

    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }

    public void m_128362_(String k, UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        map.put(k, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public boolean m_128403_(String k) { return map.get(k) instanceof int[] a && a.length == 4; }

    public UUID m_128342_(String k) {
        int[] a = (int[]) map.get(k);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public Tag m_128365_(String k, Tag t) {
        map.put(k, t);
        return t;
    }

    public Tag m_128423_(String k) { return map.get(k) instanceof Tag t ? t : null; }

    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String k, int type) {
        return map.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
    }

    public boolean m_128441_(String k) { return map.containsKey(k); }

    public boolean m_128425_(String k, int type) {
        Object v = map.get(k);
        if (v == null) return false;
        if (v instanceof Tag t) return t.m_7060_() == type;
        // Type 99 matches only plain numbers put by the typed setters; a DoubleTag or FloatTag
        // stored with m_128365_ takes the Tag branch above and fails, whereas Minecraft counts any
        // numeric tag.
        if (type == 99) return v instanceof Number;
        int id = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4
                : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : 11;
        return id == type;
    }

    public void m_128473_(String k) { map.remove(k); }

    public boolean m_128456_() { return map.isEmpty(); }

    public Set<String> m_128431_() { return map.keySet(); }

    @Override public boolean equals(Object o) {
        // Compares printed text, which drops value types: an int 1 and a byte 1 under the same key
        // print alike and compare equal here, unlike Minecraft.
        return o instanceof CompoundTag c && c.toString().equals(toString());
    }

    @Override public int hashCode() { return toString().hashCode(); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return b.append('}').toString();
    }
}
