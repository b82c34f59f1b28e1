// Stand-in for Minecraft (Ingredient): matches stacks by tag or by items.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final TagKey<Item> tag;
    private final List<Item> items;

    private Ingredient(TagKey<Item> tag, List<Item> items) {
        this.tag = tag;
        this.items = items;
    }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(tag, List.of()); }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(null, java.util.Arrays.stream(items).map(ItemLike::m_5456_).toList());
    }

    public boolean test(ItemStack stack) {
        // An ingredient with no items rejects the empty stack here; the game's empty ingredient
        // matches only the empty stack.
        if (stack == null || stack.m_41619_()) return false;
        return tag != null ? stack.m_204117_(tag) : items.contains(stack.m_41720_());
    }

    public ItemStack[] m_43908_() {
        List<Item> l = tag == null ? items : ForgeRegistries.ITEMS.getValues().stream().filter(tag::contains).toList();
        return l.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public JsonElement m_43942_() {
        if (tag != null) {
            JsonObject o = new JsonObject();
            o.addProperty("tag", tag.location().toString());
            return o;
        }
        JsonArray a = new JsonArray();
        for (Item i : items) {
            JsonObject o = new JsonObject();
            o.addProperty("item", ForgeRegistries.ITEMS.getKey(i).toString());
            a.add(o);
        }
        return a.size() == 1 ? a.get(0) : a;
    }
}
