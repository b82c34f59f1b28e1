/*
 * Declares the mod's decor-style blocks and queues them for registration. Loops over the name
 * arrays register plain Decor blocks, while explicit calls register Decor.Vanilla blocks built
 * around a vanilla item. The static block fills the deferred registers when the class is first
 * initialized, at the latest when register(bus) is called, so every entry is queued before the
 * registers reach the bus. All eight registers target the block registry under MODID, so a name
 * may appear in only one of them.
 */
package com.zalvavia.dragnreptiles.blocks;

import com.zalvavia.dragnreptiles.RambunctiousReptiles;
import com.zalvavia.dragnreptiles.blocks.tank.Decor;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class RRDecorBlocks {
    /**
     * These registers share one registry and namespace. Keeping them apart lets each group of
     * entries be looked up or iterated on its own.
     */
    public static final DeferredRegister<Block> DECOR = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> PLANT = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> BACKGROUND = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> BLOCK_DECOR = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> VANILLA_DECOR = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> VANILLA_DECOR_DATAGENLESS = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> VANILLA_DECOR_MODLOC_TXT = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<Block> SUBSTRATES = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);

    /**
     * Each name becomes the registry path of one plain Decor block in DECOR, so adding a string
     * here adds a block with no other change in this class.
     */
    public static final String[] plainDecor = {
            "heat_lamp",
            "uvb_lamp",
            "water_filter",
            "food_bowl",
            "water_bowl",
            "floating_basking_dock",
            "terrestrial_basking_dock",
            "rock_hide",
            "flower_pot_hide",
            "log_hide",
            "coconut_hide",
            "net_hammock",
            "large_branch",
            "purple_water_hyacinth_decor",
            "light_purple_water_hyacinth_decor",
            "blue_water_hyacinth_decor",
            "flowerless_water_hyacinth_decor",
    };

    public static final String[] plants = {
            "jade_decor",
            "snake_plant_decor",
            "aloe_vera_decor",
            "string_of_pearls_decor",
            "echeveria_decor"
    };

    /**
     * Each background name yields a Decor block in BACKGROUND. The names must not collide with any
     * other name in this class, such as the substrate names.
     */
    public static final String[] tankBackgrounds = {
            "cobblestone_background",
            "stone_background",
            "moss_block_background",
            "dirt_background",
            "mossy_cobblestone_background",
            "sandstone_top_background",
            "sandstone_background",
            "stone_bricks_background",
            "terracotta_background",
            "acacia_log_background",
            "bamboo_block_background",
            "birch_log_background",
            "cherry_log_background",
            "crimson_stem_background",
            "dark_oak_log_background",
            "jungle_log_background",
            "mangrove_log_background",
            "oak_log_background",
            "spruce_log_background",
            "warped_stem_background"
    };

    static {
        // Decor::new is only a supplier, so the block object is built when the registry event
        // fires, not while this loop runs.
        for(String name : plainDecor) {
            DECOR.register(name, Decor::new);
        }

        for(String name : plants) {
            PLANT.register(name, Decor::new);
        }

        for(String name : tankBackgrounds) {
            BACKGROUND.register(name, Decor::new);
        }

        // Each Decor.Vanilla wraps the vanilla item passed in. The lambda reads that item only
        // when the block is actually constructed.
        VANILLA_DECOR.register("seagrass", () -> new Decor.Vanilla(Items.f_41867_));
        VANILLA_DECOR.register("kelp", () -> new Decor.Vanilla(Items.f_41910_));
        VANILLA_DECOR.register("cave_vines", () -> new Decor.Vanilla(Items.f_151079_));
        VANILLA_DECOR.register("small_dripleaf_top", () -> new Decor.Vanilla(Items.f_151019_));

        // This group is built the same way as VANILLA_DECOR; only the target register differs,
        // which keeps these entries in a group of their own.
        VANILLA_DECOR_MODLOC_TXT.register("lily_pad", () -> new Decor.Vanilla(Items.f_42094_));
        VANILLA_DECOR_MODLOC_TXT.register("fern", () -> new Decor.Vanilla(Items.f_41865_));
        VANILLA_DECOR_MODLOC_TXT.register("grass", () -> new Decor.Vanilla(Items.f_41864_));
        VANILLA_DECOR_MODLOC_TXT.register("vine", () -> new Decor.Vanilla(Items.f_42029_));

        VANILLA_DECOR_DATAGENLESS.register("cactus", () -> new Decor.Vanilla(Items.f_41982_));
        VANILLA_DECOR_DATAGENLESS.register("tall_grass", () -> new Decor.Vanilla(Items.f_42210_));

        // Substrate names stay distinct from the other groups, for example "dirt" here versus
        // "dirt_background" in BACKGROUND.
        SUBSTRATES.register("sand", () -> new Decor.Vanilla(Items.f_41830_));
        SUBSTRATES.register("red_sand", () -> new Decor.Vanilla(Items.f_41831_));
        SUBSTRATES.register("gravel", () -> new Decor.Vanilla(Items.f_41832_));
        SUBSTRATES.register("mud", () -> new Decor.Vanilla(Items.f_220216_));
        SUBSTRATES.register("packed_mud", () -> new Decor.Vanilla(Items.f_220185_));
        SUBSTRATES.register("dirt", () -> new Decor.Vanilla(Items.f_42329_));
        SUBSTRATES.register("coarse_dirt", () -> new Decor.Vanilla(Items.f_42382_));
        SUBSTRATES.register("rooted_dirt", () -> new Decor.Vanilla(Items.f_151064_));
        SUBSTRATES.register("cobblestone", () -> new Decor.Vanilla(Items.f_42594_));
        SUBSTRATES.register("stone", () -> new Decor.Vanilla(Items.f_41905_));
        SUBSTRATES.register("sandstone", () -> new Decor.Vanilla(Items.f_41856_));
        SUBSTRATES.register("moss_block", () -> new Decor.Vanilla(Items.f_151016_));
        SUBSTRATES.register("podzol_top", () -> new Decor.Vanilla(Items.f_42435_));
    }

    /**
     * Attaches all eight registers to the mod bus. This must run during mod construction, as the
     * entry point does, so the queued entries exist when the block registry event fires.
     */
    public static void register(IEventBus bus) {
        DECOR.register(bus);
        PLANT.register(bus);
        BACKGROUND.register(bus);
        BLOCK_DECOR.register(bus);
        VANILLA_DECOR.register(bus);
        VANILLA_DECOR_DATAGENLESS.register(bus);
        VANILLA_DECOR_MODLOC_TXT.register(bus);
        SUBSTRATES.register(bus);
    }
}
