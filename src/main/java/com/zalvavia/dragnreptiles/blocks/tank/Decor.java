package com.zalvavia.dragnreptiles.blocks.tank;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A decor block, held in a tank's TankTile facing a horizontal direction. Each decor is joined with
 * the item that puts it in and comes back out: its own block item, or the vanilla item for Vanilla.
 */
public class Decor extends Block {
    public static final Map<Item, Decor> ITEM_TO_DECOR = new HashMap<>();
    public static final Map<Decor, Item> DECOR_TO_ITEM = new HashMap<>();

    public Decor() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_));
        m_49959_(m_49965_().m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
    }

    // Joins the decor block with its item both ways and hands the item back.
    public static <I extends Item> I link(Block decor, I item) {
        ITEM_TO_DECOR.put(item, (Decor) decor);
        DECOR_TO_ITEM.put((Decor) decor, item);
        return item;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    // Decor put in with a vanilla item; the vanilla items exist before the blocks are created.
    public static class Vanilla extends Decor {
        public Vanilla(Item item) {
            link(this, item);
        }
    }
}
