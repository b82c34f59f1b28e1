// Stand-in for Forge (RegistryObject): a handle to a registry entry, filled once the registry event created it.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<? extends Registry<?>> registry;
    private final ResourceLocation id;

    RegistryObject(ResourceKey<? extends Registry<?>> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    @Override @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up in the registry on every call, while Forge's handle keeps a reference
        // it refreshes.
        Object v = ForgeRegistries.byKey((ResourceKey<Registry<Object>>) registry).getValue(id);
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) v;
    }

    public ResourceLocation getId() { return id; }
}
