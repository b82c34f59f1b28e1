// Stand-in for Minecraft (RarityFilter): passes one time in n.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    private RarityFilter(int chance) {
        super("minecraft:rarity_filter");
        json.addProperty("chance", chance);
    }

    public static RarityFilter m_191900_(int chance) { return new RarityFilter(chance); }
}
