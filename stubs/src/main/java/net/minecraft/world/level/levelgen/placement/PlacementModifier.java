// Stand-in for Minecraft (PlacementModifier): one step of a placed feature's rules, kept as its JSON.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class PlacementModifier {
    protected final JsonObject json = new JsonObject();

    public PlacementModifier(String type) { json.addProperty("type", type); }

    public JsonObject toJson() { return json.deepCopy(); }
}
