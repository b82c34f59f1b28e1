/*
 * Mod entry point. Its constructor gets the mod event bus and attaches the block, decor block,
 * item, item-group, tile entity and entity type registers to it. It then initializes GeckoLib and
 * registers the common config spec.
 */
package com.zalvavia.dragnreptiles;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.blocks.RRDecorBlocks;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.RRItemGroupModifier;
import com.zalvavia.dragnreptiles.items.RRItems;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib.GeckoLib;

@Mod(RambunctiousReptiles.MODID)
public class RambunctiousReptiles {
    public static final String MODID = "dragnreptiles";

    public RambunctiousReptiles() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        RRBlocks.register(bus);
        RRDecorBlocks.register(bus);
        RRItems.register(bus);
        RRItemGroupModifier.register(bus);
        RRBlocks.TILE_ENTITIES.register(bus);
        RREntityTypes.ENTITY_TYPES.register(bus);
        GeckoLib.initialize();
        // The spec is registered as a COMMON config under this fixed file name, so changing the
        // name makes Forge read and write a different file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ReptilesCommonConfig.SPEC, "livestock-overhaul-reptiles-common.toml");
    }
}
