/*
 * Tank block that stores placed decor in its TankTile. Clicking with a decor item adds it through
 * the tile, an item equal to Items.f_41852_ takes decor back out, and breaking the block drops all
 * decor. Neighbor updates keep adjacent tanks' tiles linked to each other. The boolean property
 * f_61362_ decides which fluid the block reports.
 */
package com.zalvavia.dragnreptiles.blocks.tank;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Tank extends Block implements EntityBlock, SimpleWaterloggedBlock {
    public Tank() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60978_(0.7F).m_60918_(SoundType.f_56744_).m_60955_());
        // Setting f_61362_ to false in the default state works only because m_7926_ declares the
        // property while the block is being built.
        m_49959_(m_49965_().m_61090_().m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter view, BlockPos pos) {
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter view, BlockPos pos, CollisionContext context) {
        // Collision follows the tile's stored decor. Without a TankTile at pos, Shapes.m_83040_ is
        // used instead.
        BlockEntity entity = view.m_7702_(pos);
        if(entity instanceof TankTile tankTile) {
            return tankTile.getShape();
        }
        return Shapes.m_83040_();
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return (state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_ : Fluids.f_76191_).m_76145_();
    }

    public BlockState m_7417_(BlockState state, Direction dir, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        // Only the block at facingPos is checked. Another Tank links both tiles, with dir recorded
        // here and dir.m_122424_() on the neighbor. Air unlinks this tile only, and any other
        // block leaves the links unchanged.
        var facing = level.m_8055_(facingPos).m_60734_();
        if(facing instanceof Tank) {
            ((TankTile) level.m_7702_(currentPos)).addConnected(dir);
            ((TankTile) level.m_7702_(facingPos)).addConnected(dir.m_122424_());
        } else if(facing instanceof AirBlock) {
            ((TankTile) level.m_7702_(currentPos)).removeConnected(dir);
        }
        return state;
    }

    @Override
    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        // f_61362_ is set with flag 3 only when it is still false and the incoming fluid is
        // Fluids.f_76193_. False is returned either way.
        if(!state.m_61143_(BlockStateProperties.f_61362_) && fluidState.m_192917_(Fluids.f_76193_)) {
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true), 3);
        }
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TankTile(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // The tile is changed only when level.f_46443_ is false and for the main hand. An empty main
        // hand or a decor item in it consumes the click on both sides (sidedSuccess); every other
        // call answers super's result.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            TankTile tile = (TankTile) level.m_7702_(pos);
            Item item = player.m_21120_(hand).m_41720_();
            if (item == Items.f_41852_) {
                // removeDecor returns the stack to drop, or null when there is nothing to give.
                // The drop spawns at the block centre, +0.5 on each axis.
                var blockItem = tile.removeDecor();
                if(blockItem != null) {
                    level.m_7967_(new ItemEntity(level, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, blockItem));
                }
            } else if (Decor.ITEM_TO_DECOR.containsKey(item)) {
                // The direction handed to the tile is player.m_6350_() passed through m_122428_().
                // One item is used up only when addDecor accepts it.
                if (tile.addDecor(item, player.m_6350_().m_122428_())) {
                    player.m_21120_(hand).m_41774_(1);
                }
            }
        }
        // The main hand is read again after the possible shrink, so this test sees the stack as it
        // now stands.
        Item held = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        if (held == Items.f_41852_ || Decor.ITEM_TO_DECOR.containsKey(held)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6227_(state, level, pos, player, hand, result);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only when the new state is a different block, so state changes within Tank,
        // such as setting f_61362_, keep the decor.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof TankTile) {
                ((TankTile) tile).allDecor().forEach(blockState -> {
                    // Each stored state's block is cast to Decor and mapped back through
                    // DECOR_TO_ITEM to one item dropped at the centre. m_46717_ is called once per
                    // decor piece.
                    var theItem = new ItemStack(Decor.DECOR_TO_ITEM.get((Decor) blockState.m_60734_()));
                    world.m_7967_(new ItemEntity(world, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, theItem));
                    world.m_46717_(pos, this);
                });
            }
        }
        // super runs only after the tile has been read, because it may remove the block entity.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // Only the TANK_TILE type gets TankTile::tick; any other type gets no ticker.
        return type == RRBlocks.TANK_TILE.get() ? TankTile::tick : null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61362_);
    }
}
