// Stand-in for Minecraft (ItemBlockRenderTypes): keeps the render layer set per block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    // Stand-in getter: the layer set for the block, solid (null) if none.
    public static RenderType getRenderLayer(Block block) { return LAYERS.get(block); }
}
