// Stand-in for Minecraft (ShapelessRecipeBuilder): a shapeless crafting recipe from a list of ingredients.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result); }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) { return new ShapelessRecipeBuilder(category, result); }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(ingredient(item));
        return this;
    }

    public ShapelessRecipeBuilder m_206419_(TagKey<Item> tag) {
        ingredients.add(ingredient(tag));
        return this;
    }

    @Override protected String type() { return "minecraft:crafting_shapeless"; }

    @Override protected void write(JsonObject json, ResourceLocation id) { json.add("ingredients", ingredients); }
}
