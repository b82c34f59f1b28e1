// Stand-in for Forge (ConfiguredModel): a model with its x/y rotation, as one blockstate variant.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

public class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX, rotationY;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
    }

    public static Builder builder() { return new Builder(); }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) o.addProperty("x", rotationX);
        if (rotationY != 0) o.addProperty("y", rotationY);
        return o;
    }

    public static class Builder {
        private ModelFile model;
        private int x, y;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        /**
         * This stub accepts any angle, while Forge's builder rejects a rotation that is not a
         * multiple of 90.
         */
        public Builder rotationX(int x) {
            this.x = x;
            return this;
        }

        public Builder rotationY(int y) {
            this.y = y;
            return this;
        }

        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model, x, y)}; }
    }
}
