// Stand-in for the companion mod (main class): registers its items and its common config.
package com.zalvavia.dragnlivestock;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnlivestock.util.LivestockOverhaulCommonConfig;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DragnLivestock.MODID)
public class DragnLivestock {
    public static final String MODID = "dragnlivestock";

    public DragnLivestock() {
        LOItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LivestockOverhaulCommonConfig.SPEC, "dragnlivestock-common.toml");
    }
}
