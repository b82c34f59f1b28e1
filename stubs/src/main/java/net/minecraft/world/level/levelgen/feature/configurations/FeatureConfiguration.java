// Stand-in for Minecraft (FeatureConfiguration): a feature's settings; written as JSON by the data run.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public interface FeatureConfiguration {
    JsonObject toJson();
}
