// Stand-in for Minecraft (PlacedFeature): a configured feature with its placement rules.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> f_191775_, List<PlacementModifier> f_191776_) {
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("feature", holderJson(f_191775_));
        JsonArray a = new JsonArray();
        f_191776_.forEach(m -> a.add(m.toJson()));
        o.add("placement", a);
        return o;
    }

    // Stand-in helper: a registered holder is written as its id, a direct one inline.
    public static JsonElement holderJson(Holder<?> h) {
        if (h instanceof Holder.Reference<?> r) return new JsonPrimitive(r.m_205785_().m_135782_().toString());
        Object v = h.m_203334_();
        return v instanceof PlacedFeature p ? p.toJson() : ((ConfiguredFeature<?, ?>) v).toJson();
    }
}
