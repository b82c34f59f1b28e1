// Stand-in for Minecraft (BiomeFilter): keeps the position only where the biome has the feature.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    private BiomeFilter() { super("minecraft:biome"); }

    public static BiomeFilter m_191561_() { return INSTANCE; }
}
