// Stand-in for Forge (ModelEvent): the client event that registers geometry loaders under the loading mod's namespace.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.eventbus.api.Event;

/**
 * Registering a name twice silently replaces the earlier loader, whereas Forge throws on a
 * duplicate registration.
 */
public abstract class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent {
        private final Map<ResourceLocation, IGeometryLoader<?>> loaders;
        private final String namespace;

        public RegisterGeometryLoaders(Map<ResourceLocation, IGeometryLoader<?>> loaders, String namespace) {
            this.loaders = loaders;
            this.namespace = namespace;
        }

        public void register(String name, IGeometryLoader<?> loader) {
            loaders.put(new ResourceLocation(namespace, name), loader);
        }
    }
}
