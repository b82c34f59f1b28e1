// Stand-in for Minecraft (ShapedRecipeBuilder): a shaped crafting recipe; the pattern and its keys must match.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Object> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result); }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }

    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) { return define(symbol, item); }

    public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) { return define(symbol, tag); }

    private ShapedRecipeBuilder define(Character symbol, Object ingredient) {
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' is reserved for empty slots");
        if (key.put(symbol, ingredient) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        return this;
    }

    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern rows must have the same width");
        rows.add(row);
        return this;
    }

    @Override protected String type() { return "minecraft:crafting_shaped"; }

    /**
     * Runs after the criteria check in m_126140_, so a recipe lacking both criteria and pattern
     * reports the criteria; Minecraft reports the missing pattern first.
     */
    @Override protected void write(JsonObject json, ResourceLocation id) {
        if (rows.isEmpty()) throw new IllegalStateException("No pattern defined for shaped recipe " + id);
        Set<Character> unused = new HashSet<>(key.keySet());
        JsonArray pattern = new JsonArray();
        for (String row : rows) {
            pattern.add(row);
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern of " + id + " uses '" + c + "' but it has no key");
                unused.remove(c);
            }
        }
        // There is no single-slot check here; Minecraft rejects a one-row, one-character shaped
        // pattern and suggests a shapeless recipe.
        if (!unused.isEmpty()) throw new IllegalStateException("Keys " + unused + " of " + id + " are not used in the pattern");
        JsonObject keys = new JsonObject();
        key.forEach((c, ing) -> keys.add(String.valueOf(c), ingredient(ing)));
        json.add("pattern", pattern);
        json.add("key", keys);
    }
}
