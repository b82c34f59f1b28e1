// Stand-in for Minecraft (RecipeBuilder): shared part of the recipe builders: result, unlock criteria, save.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.m_5456_();
    }

    public RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    protected abstract String type();

    // Adds the ingredients to the recipe JSON; throws when the recipe is malformed.
    protected abstract void write(JsonObject json, ResourceLocation id);

    public void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", type());
        // Writes the RecipeCategory name here (for example "building_blocks"); Minecraft's shaped
        // and shapeless recipes write a crafting book category instead, such as "building",
        // "equipment", "redstone" or "misc".
        recipe.addProperty("category", category.m_247710_());
        write(recipe, id);
        JsonObject res = new JsonObject();
        res.addProperty("item", itemId(result));
        recipe.add("result", res);
        ResourceLocation advId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        JsonObject adv = new JsonObject(), crit = new JsonObject(), rewards = new JsonObject();
        adv.addProperty("parent", "minecraft:recipes/root");
        // Only the builder's own criteria are added; Minecraft also adds a "has_the_recipe" unlock
        // criterion and an OR "requirements" list to the advancement.
        criteria.forEach((name, t) -> {
            JsonObject c = new JsonObject();
            c.addProperty("trigger", t.m_7294_().toString());
            c.add("conditions", t.m_7683_());
            crit.add(name, c);
        });
        adv.add("criteria", crit);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        adv.add("rewards", rewards);
        out.accept(new FinishedRecipe() {
            public ResourceLocation m_6445_() { return id; }
            public JsonObject m_125966_() { return recipe; }
            public JsonObject m_5860_() { return adv; }
            public ResourceLocation m_6448_() { return advId; }
        });
    }

    static String itemId(ItemLike item) { return ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString(); }

    static JsonObject ingredient(Object itemOrTag) {
        JsonObject o = new JsonObject();
        if (itemOrTag instanceof TagKey<?> t) o.addProperty("tag", t.location().toString());
        else o.addProperty("item", itemId((ItemLike) itemOrTag));
        return o;
    }
}
