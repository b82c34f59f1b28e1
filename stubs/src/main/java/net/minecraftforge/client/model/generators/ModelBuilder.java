// Stand-in for Forge (ModelBuilder): a generated model: parent, textures, render type; written as JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private ResourceLocation renderType;

    protected ModelBuilder(ResourceLocation location) { super(location); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    /**
     * Forge rejects a texture that no known resource pack holds, but this stub stores any id
     * unchecked.
     */
    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = new ResourceLocation(renderType);
        return self();
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (parent != null) o.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject t = new JsonObject();
            textures.forEach(t::addProperty);
            o.add("textures", t);
        }
        if (renderType != null) o.addProperty("render_type", renderType.toString());
        return o;
    }
}
