// Stand-in for Minecraft (RecipeCategory): the recipe book category of a generated recipe.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, REDSTONE, TRANSPORTATION, TOOLS, COMBAT, FOOD, BREWING, MISC;

    public String m_247710_() { return name().toLowerCase(); }
}
