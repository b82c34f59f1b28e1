package com.zalvavia.dragnreptiles.blocks.tank;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds the tank's decor (in the order put in) and the sides joined to a neighbouring tank. Both
 * are saved with the tile and sent to clients; the tank model reads the sides through CONNECTED.
 */
public class TankTile extends BlockEntity {
    // Connected sides as bits by Direction ordinal.
    public static final ModelProperty<Integer> CONNECTED = new ModelProperty<>();

    // One glass wall per side, by Direction ordinal; the top is open for the lids.
    private static final VoxelShape[] WALLS = {
            Block.m_49796_(0, 0, 0, 16, 1, 16), Shapes.m_83040_(),
            Block.m_49796_(0, 0, 0, 16, 16, 1), Block.m_49796_(0, 0, 15, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 1, 16, 16), Block.m_49796_(15, 0, 0, 16, 16, 16)};

    private final List<BlockState> decor = new ArrayList<>();
    private int connected;

    public TankTile(BlockPos pos, BlockState state) {
        super(RRBlocks.TANK_TILE.get(), pos, state);
    }

    // Nothing changes over time: changes are sent when they happen.
    public static void tick(Level level, BlockPos pos, BlockState state, BlockEntity tile) {
    }

    public boolean addDecor(Item item, Direction facing) {
        Decor block = Decor.ITEM_TO_DECOR.get(item);
        if (block == null) {
            return false;
        }
        decor.add(block.m_49966_().m_61124_(BlockStateProperties.f_61374_, facing));
        changed();
        return true;
    }

    // Takes out the decor put in last, as a stack of its item; null when the tank holds none.
    @Nullable
    public ItemStack removeDecor() {
        if (decor.isEmpty()) {
            return null;
        }
        ItemStack stack = new ItemStack(Decor.DECOR_TO_ITEM.get((Decor) decor.remove(decor.size() - 1).m_60734_()));
        changed();
        return stack;
    }

    public List<BlockState> allDecor() {
        return decor;
    }

    public void addConnected(Direction side) {
        connected |= 1 << side.ordinal();
        changed();
    }

    public void removeConnected(Direction side) {
        connected &= ~(1 << side.ordinal());
        changed();
    }

    // The walls of the sides not joined to another tank.
    public VoxelShape getShape() {
        VoxelShape shape = Shapes.m_83040_();
        for (Direction side : Direction.values()) {
            if ((connected & 1 << side.ordinal()) == 0) {
                shape = Shapes.m_83110_(shape, WALLS[side.ordinal()]);
            }
        }
        return shape;
    }

    private void changed() {
        m_6596_();
        requestModelDataUpdate();
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (BlockState state : decor) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
            entry.m_128405_("facing", state.m_61143_(BlockStateProperties.f_61374_).ordinal());
            list.add(entry);
        }
        tag.m_128365_("Decor", list);
        tag.m_128405_("Connected", connected);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        decor.clear();
        // 10: a list of compound tags.
        for (Tag entry : tag.m_128437_("Decor", 10)) {
            CompoundTag decorTag = (CompoundTag) entry;
            decor.add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(decorTag.m_128461_("id"))).m_49966_()
                    .m_61124_(BlockStateProperties.f_61374_, Direction.values()[decorTag.m_128451_("facing")]));
        }
        connected = tag.m_128451_("Connected");
        requestModelDataUpdate();
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public ModelData getModelData() {
        return ModelData.builder().with(CONNECTED, connected).build();
    }
}
