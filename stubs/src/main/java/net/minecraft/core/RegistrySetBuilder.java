// Stand-in for Minecraft (RegistrySetBuilder): the data registries to build and the bootstrap of each, in order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>>> entries = new ArrayList<>();

    /**
     * Only records the pair, and nothing here runs the bootstraps, whereas the real class runs
     * them when it builds.
     */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(Map.entry(key, bootstrap));
        return this;
    }

    public List<Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>>> entries() { return entries; }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void m_254882_(BootstapContext<T> context);
    }
}
