// Stand-in for Minecraft (ConfiguredFeature): a feature type with its settings.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F f_65377_, FC f_65378_) {
    /**
     * Minecraft's ConfiguredFeature has no toJson and is serialised through its codec.
     */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", ForgeRegistries.FEATURES.getKey(f_65377_).toString());
        o.add("config", f_65378_.toJson());
        return o;
    }
}
