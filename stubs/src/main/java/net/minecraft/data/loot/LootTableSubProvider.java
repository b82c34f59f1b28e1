// Stand-in for Minecraft (LootTableSubProvider): produces loot tables (as JSON here) by id.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    void m_245126_(BiConsumer<ResourceLocation, JsonObject> output);
}
