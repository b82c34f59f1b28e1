// Stand-in for Minecraft (BlockStateProvider): gives the block state a feature places (here: always a block's default state).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's abstract provider, this stub always holds one fixed state and writes only its
 * block name, never its properties.
 */
public class BlockStateProvider {
    private final BlockState state;

    protected BlockStateProvider(BlockState state) { this.state = state; }

    public static BlockStateProvider m_191382_(Block block) { return new BlockStateProvider(block.m_49966_()); }

    public BlockState state() { return state; }

    public JsonObject toJson() {
        JsonObject o = new JsonObject(), s = new JsonObject();
        o.addProperty("type", "minecraft:simple_state_provider");
        s.addProperty("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
        o.add("state", s);
        return o;
    }
}
