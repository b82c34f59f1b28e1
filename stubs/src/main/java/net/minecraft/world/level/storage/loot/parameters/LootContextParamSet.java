// Stand-in for Minecraft (LootContextParamSet): the kind of loot table (its "type").
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String type;

    public LootContextParamSet(String type) { this.type = type; }

    public String type() { return type; }
}
