/*
 * Exercises the tank block and its TankTile in a TestGame server level: decor placed and taken out
 * through the block's use path, drops on breaking, links between neighbouring tanks and the
 * collision shape they leave, waterlogging, saving and client sync, and the tile renderer and
 * baked model. Each test places tanks through the tank helper, which reads the tile back from the
 * level once the block is in. Decor is checked through allDecor. Links are checked through the
 * CONNECTED model-data bitmask, which holds one bit per Direction ordinal.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.blocks.tank.TankTile;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.client.model.IDynamicBakedModel;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TankTest {
    /**
     * Every click from use() aims at POS, so only the tank placed here reacts to the held item;
     * other tanks are placed relative to it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Mod items and blocks are looked up by registry id in the dragnreptiles namespace.
     */
    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("dragnreptiles", name));
    }

    private static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dragnreptiles", name));
    }

    /**
     * Places the tank's default state at pos, then casts whatever tile the level holds there to
     * TankTile, so later calls act on the level's own tile.
     */
    private static TankTile tank(Level level, BlockPos pos) {
        level.m_7731_(pos, RRBlocks.TANK.get().m_49966_(), 3);
        return (TankTile) level.m_7702_(pos);
    }

    // Uses what the player holds on the tank, as the game does: through the block state.
    private static InteractionResult use(Level level, ServerPlayer player, InteractionHand hand, ItemStack held) {
        // The stack goes into the player's hand before the click, so tests can read the count of
        // the stack they passed in to see how much was used.
        player.m_21008_(hand, held);
        // The hit result always names the top face of POS, whatever level is given, so a client
        // level needs its own tank at POS too.
        return level.m_8055_(POS).m_60664_(level, player, hand, new BlockHitResult(Vec3.f_82478_, Direction.UP, POS, false));
    }

    /**
     * Keeps the level's order of item entities, so tests can index drops: the first item taken out
     * is at 0, the next at 1.
     */
    private static List<ItemStack> drops(Level level) {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /**
     * One bit per linked side at 1 << Direction.ordinal(): a lone east link gives 1 << 5 = 32, and
     * none gives 0.
     */
    private static int connected(TankTile tile) {
        return tile.getModelData().get(TankTile.CONNECTED);
    }

    /**
     * Takes the single box of a shape built from these coordinates, so it can be matched against
     * the boxes of the tank's collision shape.
     */
    private static AABB wall(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Block.m_49796_(x1, y1, z1, x2, y2, z2).m_83299_().get(0);
    }

    @Test
    void decorItemGoesInFacingThePlayerAndAnEmptyHandTakesTheLastOneOut() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        TankTile tile = tank(level, POS);
        player.m_146922_(180); // facing north
        ItemStack kelp = new ItemStack(Items.f_41910_, 2);
        use(level, player, InteractionHand.MAIN_HAND, kelp);
        ItemStack lamp = new ItemStack(item("heat_lamp"), 3);
        use(level, player, InteractionHand.MAIN_HAND, lamp);

        // Both pieces face west while the player faces north, and they are kept in the order
        // placed; the item f_41910_ is stored as the mod's kelp block state.
        assertEquals(List.of(block("kelp").m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.WEST),
                block("heat_lamp").m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.WEST)), tile.allDecor());
        // Each placement takes one item from the held stack: 2 kelp leave 1 and 3 lamps leave 2.
        assertEquals(1, kelp.m_41613_());
        assertEquals(2, lamp.m_41613_());
        // Adding decor must also record a block update at POS whose new state is still the tank.
        assertTrue(level.blockUpdates.stream().anyMatch(u -> u.pos().equals(POS) && u.newState().m_60713_(RRBlocks.TANK.get())));

        // An empty main hand takes out only the last decor added, the lamp, as one item entity
        // centred on the block at (0.5, 64.5, 0.5).
        use(level, player, InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(1, tile.allDecor().size());
        List<ItemStack> drops = drops(level);
        assertEquals(1, drops.size());
        assertSame(item("heat_lamp"), drops.get(0).m_41720_());
        ItemEntity drop = (ItemEntity) level.entities.stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(new Vec3(0.5, 64.5, 0.5), new Vec3(drop.m_20185_(), drop.m_20186_(), drop.m_20189_()));

        // A vanilla decor comes back out as its vanilla item.
        use(level, player, InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // After the second empty-hand click, index 1 of the drops is the kelp, and the tank is
        // left with no decor.
        assertSame(Items.f_41910_, drops(level).get(1).m_41720_());
        assertTrue(tile.allDecor().isEmpty());
    }

    @Test
    void onlyDecorInTheMainHandOnTheServerIsTakenAndAnEmptyTankDropsNothing() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        TankTile tile = tank(level, POS);
        ItemStack stick = new ItemStack(Items.f_42398_, 5);
        // A non-decor item passes the click on, so the game uses the item (places a tank, say).
        assertEquals(InteractionResult.PASS, use(level, player, InteractionHand.MAIN_HAND, stick));
        // Holding the tank's own item gets the same PASS as any non-decor item.
        assertEquals(InteractionResult.PASS, use(level, player, InteractionHand.MAIN_HAND, new ItemStack(RRBlocks.TANK.get())));
        ItemStack lamp = new ItemStack(item("heat_lamp"), 5);
        // Decor in the off hand is ignored: nothing is added and the stack stays at 5.
        use(level, player, InteractionHand.OFF_HAND, lamp);
        // An empty main hand on an empty tank still gives a result whose m_19077_ is true, yet
        // nothing drops.
        assertTrue(use(level, player, InteractionHand.MAIN_HAND, ItemStack.f_41583_).m_19077_());
        assertTrue(tile.allDecor().isEmpty());
        assertEquals(5, stick.m_41613_());
        assertEquals(5, lamp.m_41613_());
        assertTrue(drops(level).isEmpty());

        // The same decor twice is not refused, and the click is consumed, so no second lamp is placed.
        assertTrue(use(level, player, InteractionHand.MAIN_HAND, lamp).m_19077_());
        // Two clicks with the same lamp stack add two entries and use two lamps, taking 5 down to
        // 3.
        use(level, player, InteractionHand.MAIN_HAND, lamp);
        assertEquals(2, tile.allDecor().size());
        assertEquals(3, lamp.m_41613_());

        // A client level leaves the tile to the server.
        Level client = new Level(true);
        TankTile clientTile = tank(client, POS);
        // On the client the click reports SUCCESS, but the client tile gets no decor and the stack
        // keeps its 3.
        assertEquals(InteractionResult.SUCCESS, use(client, player, InteractionHand.MAIN_HAND, lamp));
        assertTrue(clientTile.allDecor().isEmpty());
        assertEquals(3, lamp.m_41613_());
    }

    @Test
    void breakingTheTankDropsAllItsDecor() {
        ServerLevel level = TestGame.level();
        TankTile tile = tank(level, POS);
        // Three decor on three sides, one of them a plain item (f_41830_), to check that each kind
        // drops.
        tile.addDecor(item("heat_lamp"), Direction.NORTH);
        tile.addDecor(Items.f_41830_, Direction.EAST);
        tile.addDecor(item("rock_hide"), Direction.SOUTH);
        // Breaking with drops clears POS to air and drops each decor once, in the order it was
        // added.
        level.m_46961_(POS, true);
        assertTrue(level.m_8055_(POS).m_60795_());
        assertEquals(List.of(item("heat_lamp"), Items.f_41830_, item("rock_hide")), drops(level).stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void neighbouringTanksConnectBothWaysAndTheirCollisionLeavesOutTheJoinedWall() {
        ServerLevel level = TestGame.level();
        BlockPos east = POS.m_121945_(Direction.EAST);
        // Placing b after a links both tanks: a gets the east bit (32) and b the west bit (1 << 4
        // = 16).
        TankTile a = tank(level, POS);
        TankTile b = tank(level, east);
        assertEquals(1 << Direction.EAST.ordinal(), connected(a));
        assertEquals(1 << Direction.WEST.ordinal(), connected(b));

        // A floor one unit high across the whole block, and a wall one unit thick along the east
        // face.
        AABB floor = wall(0, 0, 0, 16, 1, 16), eastWall = wall(15, 0, 0, 16, 16, 16);
        // Linked to the east, the shape has 4 boxes: the floor and the three walls that do not
        // face b.
        VoxelShape shape = level.m_8055_(POS).m_60651_(level, POS, CollisionContext.m_82749_());
        assertEquals(4, shape.m_83299_().size());
        assertTrue(shape.m_83299_().contains(floor));
        assertFalse(shape.m_83299_().contains(eastWall));

        // Taking the neighbour away removes the link and brings the wall back: floor and 4 walls, open top.
        level.m_46961_(east, false);
        assertEquals(0, connected(a));
        shape = level.m_8055_(POS).m_60651_(level, POS, CollisionContext.m_82749_());
        assertEquals(5, shape.m_83299_().size());
        assertTrue(shape.m_83299_().contains(eastWall));
        // A tank state where no tile stands has no collision.
        assertTrue(RRBlocks.TANK.get().m_49966_().m_60651_(level, east, CollisionContext.m_82749_()).m_83281_());
    }

    @Test
    void waterPlacedInTheTankWaterlogsItAndKeepsItsDecor() {
        ServerLevel level = TestGame.level();
        TankTile tile = tank(level, POS);
        tile.addDecor(item("heat_lamp"), Direction.NORTH);
        BlockState dry = level.m_8055_(POS);
        // An empty fluid (f_76191_) is refused, and the very same state object stays at POS.
        assertFalse(RRBlocks.TANK.get().m_7361_(level, POS, dry, Fluids.f_76191_.m_76145_()));
        assertSame(dry, level.m_8055_(POS));

        // Water waterlogs the state and gives it a water fluid state, while the same tile object
        // stays with its decor and nothing drops.
        RRBlocks.TANK.get().m_7361_(level, POS, dry, Fluids.f_76193_.m_76145_());
        BlockState wet = level.m_8055_(POS);
        assertTrue(wet.m_61143_(BlockStateProperties.f_61362_));
        assertTrue(wet.m_60819_().m_192917_(Fluids.f_76193_));
        assertSame(tile, level.m_7702_(POS));
        assertEquals(1, tile.allDecor().size());
        assertTrue(drops(level).isEmpty());
    }

    @Test
    void decorAndLinksAreSavedAndLoadedWithTheTile() {
        ServerLevel level = TestGame.level();
        TankTile tile = tank(level, POS);
        // The tank to the north gives tile the north link (1 << 2 = 4), which the loaded copy must
        // keep.
        tank(level, POS.m_121945_(Direction.NORTH));
        tile.addDecor(item("heat_lamp"), Direction.EAST);
        tile.addDecor(Items.f_41867_, Direction.SOUTH);

        // The fresh tile has no level, so its decor and its north link can only come from the data
        // tile writes in m_187482_.
        TankTile loaded = new TankTile(POS, RRBlocks.TANK.get().m_49966_());
        loaded.m_142466_(tile.m_187482_());
        assertEquals(tile.allDecor(), loaded.allDecor());
        assertEquals(1 << Direction.NORTH.ordinal(), connected(loaded));
        // Clients get the same data.
        TankTile client = new TankTile(POS, RRBlocks.TANK.get().m_49966_());
        // The tag from m_5995_ is loaded the same way; only the decor is compared for it.
        client.m_142466_(tile.m_5995_());
        assertEquals(tile.allDecor(), client.allDecor());
    }

    @Test
    @SuppressWarnings("unchecked")
    void theTileRendererDrawsEachDecor() {
        ServerLevel level = TestGame.level();
        TankTile tile = tank(level, POS);
        tile.addDecor(item("heat_lamp"), Direction.EAST);
        tile.addDecor(item("jade_decor"), Direction.NORTH);
        // The renderer registered for TANK_TILE is fetched and cast unchecked, which the warning
        // suppressed on the method covers.
        BlockEntityRenderer<TankTile> renderer = (BlockEntityRenderer<TankTile>) ClientModLoader.getBlockEntityRenderers().get(RRBlocks.TANK_TILE.get());
        PoseStack pose = new PoseStack();
        // The vertex consumer records nothing; what was drawn is read back from pose.drawn and
        // must list each decor in allDecor order.
        renderer.m_6922_(tile, 0, pose, t -> new VertexConsumer() {}, 0, 0);
        assertEquals(tile.allDecor(), pose.drawn.stream().map(PoseStack.Drawn::what).toList());
    }

    @Test
    void theTankModelLeavesOutTheTopAndTheSidesFacingAConnectedTank() throws Exception {
        ServerLevel level = TestGame.level();
        TankTile tile = tank(level, POS);
        // The neighbours to the south and below link those sides, so with the open top, three
        // faces of the tile's model should have no quads.
        tank(level, POS.m_121945_(Direction.SOUTH));
        tank(level, POS.m_121945_(Direction.DOWN));
        IDynamicBakedModel model = (IDynamicBakedModel) ClientModLoader.bakeModel(new ResourceLocation("dragnreptiles", "block/tank"));
        for (Direction side : Direction.values()) {
            // Asks for one face at a time, with null state, random and render type, so only the
            // model data decides which faces are left out.
            List<BakedQuad> quads = model.getQuads(null, side, null, tile.getModelData(), null);
            boolean open = side == Direction.UP || side == Direction.SOUTH || side == Direction.DOWN;
            // Each closed face has exactly one quad, facing that side and textured with minecraft
            // block/glass.
            assertEquals(open ? 0 : 1, quads.size(), side.toString());
            if (!open) {
                assertSame(side, quads.get(0).m_111306_());
                assertEquals(new ResourceLocation("minecraft", "block/glass"), quads.get(0).m_173410_().name);
            }
            // Without model data no side is joined.
            assertEquals(side == Direction.UP ? 0 : 1, model.getQuads(null, side, null, ModelData.EMPTY, null).size());
        }
        // A null side with empty data gives no quads.
        assertTrue(model.getQuads(null, null, null, ModelData.EMPTY, null).isEmpty());
    }
}
