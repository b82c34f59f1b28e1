// Stand-in for Minecraft (GameRules): boolean game rules with their defaults, settable.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /**
     * The only rule defined here; the game's class defines many more.
     */
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot", true);
    private final Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
    }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public record Key<T>(String id, boolean defaultValue) {
        public String m_46328_() { return id; }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean m_46223_() { return value; }

        // Stand-in setter (the game's takes a server).
        public void set(boolean v) { value = v; }
    }
}
