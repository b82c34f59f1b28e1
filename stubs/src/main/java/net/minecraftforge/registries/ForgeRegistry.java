// Stand-in for Forge (ForgeRegistry): the map behind an IForgeRegistry, in registration order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override public V getValue(ResourceLocation id) { return byId.get(id); }

    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    /**
     * A value given a second id is accepted here, and getKey moves to the new id; Forge refuses an
     * object registered twice.
     */
    @Override public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
}
