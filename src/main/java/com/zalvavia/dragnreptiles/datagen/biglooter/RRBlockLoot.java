/*
 * Builds block loot tables for data generation. The tank gets a table naming TANK_ITEM, while each
 * plant and every coloured lid block is passed alone to m_245724_. getKnownBlocks spans the whole
 * BLOCKS register, so every block there must receive a table from m_245660_, or generation stops
 * with an error.
 */
package com.zalvavia.dragnreptiles.datagen.biglooter;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class RRBlockLoot extends BlockLootSubProvider {

    public RRBlockLoot() {
        // The first argument is an empty block set, and the second is the flag set taken from
        // FeatureFlags.f_244280_.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    public void m_245660_() {
        this.m_246125_(RRBlocks.TANK.get(), RRItems.TANK_ITEM.get());

        this.m_245724_(RRBlocks.BLUE_WATER_HYACINTH.get());
        this.m_245724_(RRBlocks.PURPLE_WATER_HYACINTH.get());
        this.m_245724_(RRBlocks.LIGHT_PURPLE_WATER_HYACINTH.get());
        this.m_245724_(RRBlocks.FLOWERLESS_WATER_HYACINTH.get());
        this.m_245724_(RRBlocks.ALOE_VERA.get());
        this.m_245724_(RRBlocks.ECHEVERIA.get());
        this.m_245724_(RRBlocks.JADE.get());
        this.m_245724_(RRBlocks.SNAKE_PLANT.get());
        this.m_245724_(RRBlocks.STRING_OF_PEARLS.get());

        // MESH_LIDS, GLASS_LIDS and SOLID_LIDS each need an entry for every colour, or the lookup
        // fails.
        for(DyeColor color : DyeColor.values()) {
            this.m_245724_(RRBlocks.MESH_LIDS.get(color).get());
            this.m_245724_(RRBlocks.GLASS_LIDS.get(color).get());
            this.m_245724_(RRBlocks.SOLID_LIDS.get(color).get());
        }
    }

    @Override
    public Iterable<Block> getKnownBlocks() {
        // The stream is built once, when the method reference is formed, so the returned Iterable
        // can give out an iterator only once. Each RegistryObject must already be registered for
        // get to succeed.
        return RRBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
