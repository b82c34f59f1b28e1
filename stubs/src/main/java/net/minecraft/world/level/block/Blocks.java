// Stand-in for Minecraft (Blocks): the vanilla blocks the mod and its data name, registered with their ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_()));
    public static final Block f_50058_ = reg("glass", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    /**
     * All four of these are plain BushBlocks in this stub, unlike Minecraft, where grass and fern
     * are TallGrassBlock and tall_grass and large_fern are DoublePlantBlock.
     */
    public static final Block f_50034_ = plant("grass");
    public static final Block f_50035_ = plant("fern");
    public static final Block f_50359_ = plant("tall_grass");
    public static final Block f_50360_ = plant("large_fern");
    public static final Block f_50036_ = reg("dead_bush", new DeadBushBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50196_ = reg("lily_pad", new WaterlilyBlock(BlockBehaviour.Properties.m_284310_().m_60966_().m_60918_(SoundType.f_56740_).m_60955_()));
    public static final Block f_49999_ = log("oak_log");
    public static final Block f_50000_ = log("spruce_log");
    public static final Block f_50001_ = log("birch_log");
    public static final Block f_50002_ = log("jungle_log");
    public static final Block f_50003_ = log("acacia_log");
    public static final Block f_50004_ = log("dark_oak_log");
    public static final Block f_220832_ = log("mangrove_log");
    public static final Block f_271170_ = log("cherry_log");

    private static Block plant(String name) {
        return reg(name, new BushBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    }

    /**
     * Logs are plain Blocks without an axis property here, unlike Minecraft's RotatedPillarBlock
     * logs.
     */
    private static Block log(String name) { return reg(name, new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F))); }

    private static Block reg(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
