/*
 * Turns each configured plant patch from RRConfigFeatures into a PlacedFeature, which decides
 * where and how often the patch is attempted. bootstrap first gets a lookup for the
 * configured-feature registry. For each plant, it resolves the matching configured key and pairs
 * it with the same four placement modifiers. The keys here reuse the plant names from
 * RRConfigFeatures, but they live in a different registry, so the two sets never collide.
 */
package com.zalvavia.dragnreptiles.spawn;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class RRPlacedFeatures {

    /**
     * These names match the RRConfigFeatures keys one to one, but they sit in the
     * Registries.f_256988_ registry. "dragnreptiles:blue_hyacinth" can therefore exist once as a
     * configured feature and once as a placed feature.
     */
    public static final ResourceKey<PlacedFeature> BLUE_HYACINTH = registerKey("blue_hyacinth");
    public static final ResourceKey<PlacedFeature> PURPLE_HYACINTH = registerKey("purple_hyacinth");
    public static final ResourceKey<PlacedFeature> LIGHT_PURPLE_HYACINTH = registerKey("light_purple_hyacinth");
    public static final ResourceKey<PlacedFeature> FLOWERLESS_HYACINTH = registerKey("flowerless_hyacinth");

    public static final ResourceKey<PlacedFeature> ALOE_VERA = registerKey("aloe_vera");
    public static final ResourceKey<PlacedFeature> JADE = registerKey("jade");
    public static final ResourceKey<PlacedFeature> ECHEVERIA = registerKey("echeveria");
    public static final ResourceKey<PlacedFeature> SNAKE_PLANT = registerKey("snake_plant");
    public static final ResourceKey<PlacedFeature> STRING_OF_PEARLS = registerKey("string_of_pearls");


    /**
     * All nine plants get the same modifier list, so they differ only in the configured feature
     * they wrap. To tune one plant's rarity, change its own list rather than a shared value.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // This getter reads the configured-feature registry through the context. Each m_255043_
        // call below resolves a key from RRConfigFeatures, so those keys must be registered in the
        // same data set.
        HolderGetter<ConfiguredFeature<?, ?>> featureHolderGetter = context.m_255420_(Registries.f_256911_);

        // The modifiers run in list order, and each one works on the positions left by the one
        // before it. RarityFilter is built with 64. InSquarePlacement comes next, then
        // PlacementUtils.f_195352_. BiomeFilter runs last, so the biome check applies to the final
        // position.
        register(context, BLUE_HYACINTH, featureHolderGetter.m_255043_(RRConfigFeatures.BLUE_HYACINTH),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, PURPLE_HYACINTH, featureHolderGetter.m_255043_(RRConfigFeatures.PURPLE_HYACINTH),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, LIGHT_PURPLE_HYACINTH, featureHolderGetter.m_255043_(RRConfigFeatures.LIGHT_PURPLE_HYACINTH),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, FLOWERLESS_HYACINTH, featureHolderGetter.m_255043_(RRConfigFeatures.FLOWERLESS_HYACINTH),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, ALOE_VERA, featureHolderGetter.m_255043_(RRConfigFeatures.ALOE_VERA),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, JADE, featureHolderGetter.m_255043_(RRConfigFeatures.JADE),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, ECHEVERIA, featureHolderGetter.m_255043_(RRConfigFeatures.ECHEVERIA),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, SNAKE_PLANT, featureHolderGetter.m_255043_(RRConfigFeatures.SNAKE_PLANT),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));

        register(context, STRING_OF_PEARLS, featureHolderGetter.m_255043_(RRConfigFeatures.STRING_OF_PEARLS),
                List.of(RarityFilter.m_191900_(64), InSquarePlacement.m_191715_(),
                        PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
    }

    /**
     * Same as RRConfigFeatures.registerKey, but it targets the placed-feature registry,
     * Registries.f_256988_.
     */
    public static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("dragnreptiles", name));
    }

    /**
     * Wraps one configured-feature holder and its modifiers into a PlacedFeature and binds it to
     * the key.
     */
    public static void register(BootstapContext<PlacedFeature> context,
                                 ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>>configuration,
                                 List<PlacementModifier> modifiers) {
        // List.copyOf gives the PlacedFeature an unmodifiable list. Later changes to the caller's
        // list cannot reach it, and a null element throws here, at registration time.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
