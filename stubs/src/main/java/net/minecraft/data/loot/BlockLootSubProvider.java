// Stand-in for Minecraft (BlockLootSubProvider): block drop tables; every known block must get one.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, JsonObject> map = new LinkedHashMap<>();

    /**
     * Both sets are ignored, whereas the real class uses them for explosion drops and feature
     * checks.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    protected void m_245724_(Block block) { m_246125_(block, block); }

    protected void m_246125_(Block block, ItemLike drop) {
        JsonObject entry = new JsonObject(), pool = new JsonObject(), cond = new JsonObject(), table = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", ForgeRegistries.ITEMS.getKey(drop.m_5456_()).toString());
        // Added to every drop, whereas the real class leaves it off for items in the
        // explosion-resistant set.
        cond.addProperty("condition", "minecraft:survives_explosion");
        pool.addProperty("rolls", 1.0);
        pool.add("entries", one(entry));
        pool.add("conditions", one(cond));
        table.add("pools", one(pool));
        map.put(tableId(block), table);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    @Override public void m_245126_(BiConsumer<ResourceLocation, JsonObject> output) {
        m_245660_();
        // Every known block needs a table here, whereas the real method skips disabled blocks,
        // blocks without loot and repeated ids.
        for (Block block : getKnownBlocks()) {
            JsonObject table = map.remove(tableId(block));
            if (table == null) throw new IllegalStateException("Missing loot table '" + tableId(block) + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(tableId(block), table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }
}
