// Stand-in for Minecraft (PlacementUtils): common placement steps and inline placed features.
package net.minecraft.data.worldgen.placement;

import com.google.gson.JsonParser;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier f_195352_ = modifier("minecraft:heightmap", "heightmap", "\"MOTION_BLOCKING\"");

    private static PlacementModifier modifier(String type, String key, String value) {
        return new PlacementModifier(type) {
            { this.json.add(key, JsonParser.parseString(value)); }
        };
    }

    // Inline placed feature that only places where the block is air.
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> m_206495_(F feature, FC config) {
        return Holder.m_205709_(new PlacedFeature(Holder.m_205709_(new ConfiguredFeature<>(feature, config)),
                List.of(modifier("minecraft:block_predicate_filter", "predicate", "{\"type\":\"minecraft:matching_blocks\",\"blocks\":\"minecraft:air\"}"))));
    }
}
