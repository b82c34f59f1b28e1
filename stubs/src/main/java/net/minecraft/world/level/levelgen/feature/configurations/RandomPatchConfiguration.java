// Stand-in for Minecraft (RandomPatchConfiguration): tries and spreads of a patch of an inner placed feature.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int f_67902_, int f_67903_, int f_67904_, Holder<PlacedFeature> f_67905_) implements FeatureConfiguration {
    @Override public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("tries", f_67902_);
        o.addProperty("xz_spread", f_67903_);
        o.addProperty("y_spread", f_67904_);
        o.add("feature", PlacedFeature.holderJson(f_67905_));
        return o;
    }
}
