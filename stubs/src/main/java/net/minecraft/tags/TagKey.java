// Stand-in for Minecraft (TagKey): a tag id; membership read from data/<ns>/tags/<dir>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new TagKey<>(registry, id);
    }

    public ResourceLocation f_203868_() { return location; }

    // Stand-in helper: true when the value's registry id is listed in this tag (following #tag references).
    public boolean contains(T value) {
        IForgeRegistry<T> reg = ForgeRegistries.byKey(registry);
        ResourceLocation id = reg == null ? null : reg.getKey(value);
        return id != null && ids().contains(id);
    }

    // Stand-in helper: the element ids of this tag, read once from the class path.
    public Set<ResourceLocation> ids() {
        return CACHE.computeIfAbsent(this, k -> read(location, new HashSet<>()));
    }

    private Set<ResourceLocation> read(ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        String p = registry.m_135782_().m_135815_();
        String dir = p.equals("block") ? "blocks" : p.equals("item") ? "items" : p.equals("entity_type") ? "entity_types" : p;
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Enumeration<URL> urls = cl.getResources("data/" + tag.m_135827_() + "/tags/" + dir + "/" + tag.m_135815_() + ".json");
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    // Files merge in class loader resource order, so "replace" clears whatever
                    // earlier class path entries added, not what lower data packs added as in
                    // Minecraft.
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // An object entry's "required" flag is not read, so ids() lists an
                        // optional id even when no such element exists; Minecraft leaves it out.
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(read(new ResourceLocation(v.substring(1)), seen));
                        else out.add(new ResourceLocation(v));
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Couldn't read tag " + tag, e);
        }
        return out;
    }
}
