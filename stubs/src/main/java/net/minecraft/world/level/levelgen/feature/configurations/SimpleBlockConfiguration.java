// Stand-in for Minecraft (SimpleBlockConfiguration): which block state the simple-block feature places.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider f_68069_) implements FeatureConfiguration {
    @Override public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("to_place", f_68069_.toJson());
        return o;
    }
}
