// Stand-in for Minecraft (ItemPredicate): matches items by tag or by item, as JSON for data output.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the tag and item set are kept, whereas the real class can also match count, durability,
 * enchantments, potion and NBT.
 */
public class ItemPredicate {
    public final TagKey<Item> tag;
    public final Set<Item> items;

    ItemPredicate(TagKey<Item> tag, Set<Item> items) {
        this.tag = tag;
        this.items = items;
    }

    public JsonElement m_45048_() {
        JsonObject o = new JsonObject();
        if (!items.isEmpty()) {
            JsonArray a = new JsonArray();
            for (Item i : items) a.add(ForgeRegistries.ITEMS.getKey(i).toString());
            o.add("items", a);
        }
        if (tag != null) o.addProperty("tag", tag.location().toString());
        return o;
    }

    public static class Builder {
        private TagKey<Item> tag;
        private final Set<Item> items = new LinkedHashSet<>();

        public static Builder m_45068_() { return new Builder(); }

        public Builder m_151445_(ItemLike... items) {
            for (ItemLike i : items) this.items.add(i.m_5456_());
            return this;
        }

        public Builder m_204145_(TagKey<Item> tag) {
            this.tag = tag;
            return this;
        }

        public ItemPredicate m_45077_() { return new ItemPredicate(tag, items); }
    }
}
