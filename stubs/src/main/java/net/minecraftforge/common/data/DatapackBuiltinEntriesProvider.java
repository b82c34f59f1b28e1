// Stand-in for Forge (DatapackBuiltinEntriesProvider): runs the world-gen bootstraps and writes the entries of the given mods.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    /**
     * The registries lookup is ignored here, though Forge patches the builder's entries onto it.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override @SuppressWarnings({"unchecked", "rawtypes"})
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        BootstapContext<Object> ctx = new BootstapContext<>() {
            public Holder.Reference<Object> m_255272_(ResourceKey<Object> key, Object value) {
                if (entries.put(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
                return new Holder.Reference<>(key, value);
            }

            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return key -> {
                    Object v = entries.get(key);
                    if (v == null) throw new IllegalStateException("Missing element " + key);
                    return new Holder.Reference<>(key, (S) v);
                };
            }
        };
        for (Map.Entry<ResourceKey<? extends Registry<?>>, RegistrySetBuilder.RegistryBootstrap<?>> e : builder.entries())
            ((RegistrySetBuilder.RegistryBootstrap) e.getValue()).m_254882_(ctx);
        entries.forEach((key, value) -> {
            if (!modIds.contains(key.m_135782_().m_135827_())) return;
            // Entries become JSON only as placed or configured features, where Forge encodes each
            // registry's entries with its codec.
            JsonObject json = value instanceof PlacedFeature p ? p.toJson() : ((ConfiguredFeature<?, ?>) value).toJson();
            cache.writeJson(output.json("data", key.m_211136_().m_135815_(), key.m_135782_()), json);
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override public String m_6055_() { return "Registries"; }
}
