// Stand-in for Minecraft (LootTableProvider): runs loot sub-providers and writes their tables.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry e : subProviders) {
            e.provider().get().m_245126_((id, pools) -> {
                JsonObject table = new JsonObject();
                table.addProperty("type", e.paramSet().type());
                pools.entrySet().forEach(p -> table.add(p.getKey(), p.getValue()));
                if (tables.put(id, table) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        // Throws on the first missing id, whereas the real provider logs every problem, including
        // validation this stub skips, then throws once.
        for (ResourceLocation id : requiredTables) if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        tables.forEach((id, table) -> cache.writeJson(output.json("data", "loot_tables", id), table));
        // Every file is written before this returns, whereas the real provider saves
        // asynchronously.
        return CompletableFuture.completedFuture(null);
    }

    @Override public String m_6055_() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
