// Stand-in for Minecraft (Feature): a world-gen feature type, registered under its game id.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's abstract Feature, this stub places nothing; each constant is only a
 * Forge-registered id under the minecraft namespace.
 */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<RandomPatchConfiguration> f_65761_ = register("flower");
    public static final Feature<RandomPatchConfiguration> f_65763_ = register("random_patch");
    public static final Feature<SimpleBlockConfiguration> f_65741_ = register("simple_block");

    private static <C extends FeatureConfiguration> Feature<C> register(String name) {
        Feature<C> f = new Feature<>();
        ForgeRegistries.FEATURES.register(new ResourceLocation("minecraft", name), f);
        return f;
    }
}
