/*
 * Defines the world-generation templates for nine plant patches: four hyacinth variants and five
 * succulents. Each one is a ConfiguredFeature that scatters one block of this mod. Each public key
 * is created once, when the class loads. bootstrap then binds each key to its configuration inside
 * the context it is given. RRPlacedFeatures looks these configurations up by the same keys, so any
 * key renamed here must be renamed there too.
 */
package com.zalvavia.dragnreptiles.spawn;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class RRConfigFeatures {

    /**
     * Each key lives in the Registries.f_256911_ registry under the "dragnreptiles" namespace, so
     * BLUE_HYACINTH names "dragnreptiles:blue_hyacinth". Two keys with the same string would name
     * the same entry.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_HYACINTH = registerKey("blue_hyacinth");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PURPLE_HYACINTH = registerKey("purple_hyacinth");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LIGHT_PURPLE_HYACINTH = registerKey("light_purple_hyacinth");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLOWERLESS_HYACINTH = registerKey("flowerless_hyacinth");

    public static final ResourceKey<ConfiguredFeature<?, ?>> ALOE_VERA = registerKey("aloe_vera");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JADE = registerKey("jade");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ECHEVERIA = registerKey("echeveria");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SNAKE_PLANT = registerKey("snake_plant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> STRING_OF_PEARLS = registerKey("string_of_pearls");
    /**
     * Every key declared above must be registered here exactly once. A key that is missing cannot
     * be resolved when RRPlacedFeatures asks for its holder. The RRBlocks entries are read with
     * get() only when this method runs, not when the class loads.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {

        // The hyacinths use Feature.f_65763_, while the succulents below use Feature.f_65761_.
        // Each RandomPatchConfiguration makes 10 tries, with a horizontal spread of 3 and a
        // vertical spread of 3 around the patch origin. Each try places the wrapped single-block
        // feature.
        register(context, BLUE_HYACINTH, Feature.f_65763_, new RandomPatchConfiguration(10, 3, 3,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.BLUE_WATER_HYACINTH.get())))));

        register(context, PURPLE_HYACINTH, Feature.f_65763_, new RandomPatchConfiguration(10, 3, 3,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.PURPLE_WATER_HYACINTH.get())))));

        register(context, LIGHT_PURPLE_HYACINTH, Feature.f_65763_, new RandomPatchConfiguration(10, 3, 3,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.LIGHT_PURPLE_WATER_HYACINTH.get())))));

        register(context, FLOWERLESS_HYACINTH, Feature.f_65763_, new RandomPatchConfiguration(10, 3, 3,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.FLOWERLESS_WATER_HYACINTH.get())))));

        // The succulents use 10 tries like the hyacinths, but with a horizontal spread of 1 and a
        // vertical spread of 2. Their patches are therefore tighter than the hyacinth patches,
        // which spread 3 both ways.
        register(context, ALOE_VERA, Feature.f_65761_, new RandomPatchConfiguration(10, 1, 2,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.ALOE_VERA.get())))));

        register(context, JADE, Feature.f_65761_, new RandomPatchConfiguration(10, 1, 2,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.JADE.get())))));

        register(context, ECHEVERIA, Feature.f_65761_, new RandomPatchConfiguration(10, 1, 2,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.ECHEVERIA.get())))));

        register(context, SNAKE_PLANT, Feature.f_65761_, new RandomPatchConfiguration(10, 1, 2,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.SNAKE_PLANT.get())))));

        register(context, STRING_OF_PEARLS, Feature.f_65761_, new RandomPatchConfiguration(10, 1, 2,
                PlacementUtils.m_206495_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(RRBlocks.STRING_OF_PEARLS.get())))));

    }
    /**
     * Builds a key in the configured-feature registry under the "dragnreptiles" namespace.
     * RRPlacedFeatures.registerKey mirrors this method for its own registry.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("dragnreptiles", name));
    }

    /**
     * The type bounds tie the configuration to the feature at compile time. A Feature<FC> only
     * accepts an FC, so pairing a feature with a mismatched configuration class fails to compile
     * instead of failing at world generation.
     */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>>key, F feature, FC configuration) {
        // Registering the same key twice in one context is left to BootstapContext to handle.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
