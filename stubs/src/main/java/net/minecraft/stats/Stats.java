// Stand-in for Minecraft (Stats): the statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    public static final ResourceLocation f_12937_ = new ResourceLocation("minecraft", "animals_bred");
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
}
