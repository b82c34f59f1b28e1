// Stand-in for Forge (ModelData): immutable property values handed to a model.
package net.minecraftforge.client.model.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder.with stores any value without the validity check that Forge's builder makes against the
 * property.
 */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData(Map.of());
    private final Map<ModelProperty<?>, Object> values;

    private ModelData(Map<ModelProperty<?>, Object> values) { this.values = values; }

    public static Builder builder() { return new Builder(); }

    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> property) { return (T) values.get(property); }

    public boolean has(ModelProperty<?> property) { return values.containsKey(property); }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> values = new HashMap<>();

        public <T> Builder with(ModelProperty<T> property, T value) {
            values.put(property, value);
            return this;
        }

        public ModelData build() { return new ModelData(new HashMap<>(values)); }
    }
}
