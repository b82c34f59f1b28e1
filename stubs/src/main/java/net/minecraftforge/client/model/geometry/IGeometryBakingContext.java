// Stand-in for Forge (IGeometryBakingContext): the model's texture slots while baking.
package net.minecraftforge.client.model.geometry;

import net.minecraft.client.resources.model.Material;

public interface IGeometryBakingContext {
    Material getMaterial(String name);

    boolean hasMaterial(String name);
}
