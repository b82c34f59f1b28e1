// Stand-in for Forge (IForgeRegistry): a registry of values by id, looked up both ways.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    void register(ResourceLocation key, V value);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    ResourceKey<Registry<V>> getRegistryKey();
}
