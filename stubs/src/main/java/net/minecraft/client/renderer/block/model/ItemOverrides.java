// Stand-in for Minecraft (ItemOverrides): item model overrides; only the empty set exists.
package net.minecraft.client.renderer.block.model;

public class ItemOverrides {
    public static final ItemOverrides f_111734_ = new ItemOverrides();
}
