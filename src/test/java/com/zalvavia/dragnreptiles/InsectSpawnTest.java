/*
 * Checks the insects that appear when block-break events are posted on the Forge event bus, with
 * both insect-chance config values set by each test and restored after it. The insects helper
 * breaks one block state repeatedly at a fixed position, collects the classes of the entities the
 * level gained, and asserts where each one appeared. The tests compare those sets per block, per
 * chance and for creative or survival players. The last test counts level entities directly after
 * breaking two blocks fifty times each.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnreptiles.entities.cricket.Cricket;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoach;
import com.zalvavia.dragnreptiles.entities.hornworm.Hornworm;
import com.zalvavia.dragnreptiles.entities.mealworm.Mealworm;
import com.zalvavia.dragnreptiles.util.RRTags;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InsectSpawnTest {
    /**
     * Config keys in the reptiles config; chances writes the same value to both, so one call
     * controls either block's roll.
     */
    private static final String GRASS = "Grass-Dwelling Insect Chance", WOOD = "Wood-Dwelling Insect Chance";

    @AfterEach
    void restore() {
        // Puts the config back so a chance set here does not carry into later tests.
        TestGame.restoreConfigs();
    }

    private static void chances(double chance) {
        TestGame.config(TestGame.REPTILES_CONFIG, GRASS, chance);
        TestGame.config(TestGame.REPTILES_CONFIG, WOOD, chance);
    }

    // Breaks the block up to 200 times (or until two kinds came) as the host does; returns the kinds of insect that came.
    private static Set<Class<?>> insects(Block block, boolean creative) {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        player.setCreative(creative);
        Set<Class<?>> kinds = new HashSet<>();
        // Stops as soon as two kinds are seen, the most any caller expects; otherwise it runs 200
        // breaks, so a kind that never comes gives a smaller set.
        for (int i = 0; i < 200 && kinds.size() < 2; i++) {
            // New entities are read as the tail of level.entities from this size on, which relies
            // on the list only growing at its end during a break.
            int before = level.entities.size();
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(10, 64, -3), block.m_49966_(), player));
            List<Entity> added = level.entities.subList(before, level.entities.size());
            // A single break may add no insect or one, never two.
            assertTrue(added.size() <= 1);
            for (Entity e : added) {
                // The insect stands at the block's own height, centred on x and z: the break at
                // (10, 64, -3) gives (10.5, 64.0, -2.5).
                assertEquals(List.of(10.5, 64.0, -2.5), List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()));
                kinds.add(e.getClass());
            }
        }
        return kinds;
    }

    @Test
    void brokenGrassGivesCricketsOrHornwormsAndLogsRoachesOrMealworms() {
        chances(1.0);
        // The first block is expected to give exactly the two grassy kinds, and the second block
        // the two woody kinds.
        assertEquals(Set.of(Cricket.class, Hornworm.class), insects(Blocks.f_50034_, false));
        assertEquals(Set.of(DubiaRoach.class, Mealworm.class), insects(Blocks.f_49999_, false));
    }

    @Test
    void nothingAtChanceZeroForCreativePlayersOrUntaggedBlocks() {
        chances(0.0);
        assertEquals(Set.of(), insects(Blocks.f_50034_, false));
        assertEquals(Set.of(), insects(Blocks.f_49999_, false));
        chances(1.0);
        // At chance 1, a creative player still gets nothing from either block.
        assertEquals(Set.of(), insects(Blocks.f_50034_, true));
        assertEquals(Set.of(), insects(Blocks.f_49999_, true));
        // A third block, in neither tag, gives nothing even at chance 1.
        assertEquals(Set.of(), insects(Blocks.f_50058_, false));
    }

    // The test data pack (src/test/resources) also puts large fern in the woody tag: the grassy tag wins.
    @Test
    void aBlockInBothTagsGivesGrassyInsects() {
        // Guards the premise: if the block were not in the woody tag, the grassy result below
        // would prove nothing.
        assertTrue(Blocks.f_50360_.m_49966_().m_204336_(RRTags.Blocks.SPAWNS_INSECTS_WOODY));
        chances(1.0);
        assertEquals(Set.of(Cricket.class, Hornworm.class), insects(Blocks.f_50360_, false));
    }

    // A chance of 1 always passes, so each break must give one insect.
    @Test
    void everyBreakAtChanceOneGivesAnInsect() {
        chances(1.0);
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        for (int i = 0; i < 50; i++) {
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, BlockPos.f_121853_, Blocks.f_50034_.m_49966_(), player));
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, BlockPos.f_121853_, Blocks.f_49999_.m_49966_(), player));
        }
        // 50 rounds of two breaks are 100 breaks, each adding one insect, on top of one entity the
        // count expects to be there already.
        assertEquals(1 + 100, level.entities.size(), "the second insect's branch rolls again, so a break may give none");
    }
}
