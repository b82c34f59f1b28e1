/*
 * Loads the mod through TestGame.load and checks what it registered: the block count in
 * RRBlocks.BLOCKS, every decor name in the Forge block registry, a few items, the creative tab and
 * the entity types. Each living entity type must have default attributes; thrown eggs are skipped
 * by their id prefix. Finally it checks that the reptiles config file exists.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.blocks.RRDecorBlocks;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.RRItemGroupModifier;

import java.nio.file.Files;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingCreatesEveryEntryAndWritesTheConfig() {
        TestGame.load();
        // Tank, 48 lids, 5 plants, 4 hyacinths and every decor name.
        assertNotNull(RRBlocks.TANK.get());
        // 1 + 48 + 5 + 4 = 58 entries; decor names are checked by registry key below rather than
        // counted here.
        assertEquals(1 + 48 + 5 + 4, RRBlocks.BLOCKS.getEntries().size());
        // Flattens the three name arrays and looks up each under the dragnreptiles namespace,
        // naming the missing one on failure.
        Stream.of(RRDecorBlocks.plainDecor, RRDecorBlocks.plants, RRDecorBlocks.tankBackgrounds).flatMap(Stream::of)
                .forEach(name -> assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("dragnreptiles", name)), name));
        assertNotNull(RRBlocks.TANK_TILE.get());
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("dragnreptiles", "fertilized_painted_turtle_egg")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("dragnreptiles", "white_glass_lid")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("dragnreptiles", "heat_lamp")));
        assertNotNull(RRItemGroupModifier.REPTILES_OVERHAUL_GROUP.get());
        assertEquals(13 + 9, RREntityTypes.ENTITY_TYPES.getEntries().size()); // the animals and the thrown eggs
        for (RegistryObject<EntityType<?>> type : RREntityTypes.ENTITY_TYPES.getEntries()) {
            // Egg types are recognised only by the "fertilized_" prefix of their id path.
            if (type.getId().m_135815_().startsWith("fertilized_")) {
                continue; // a thrown egg has no attributes
            }
            @SuppressWarnings("unchecked")
            EntityType<? extends LivingEntity> living = (EntityType<? extends LivingEntity>) type.get();
            // Each living type must have default attributes registered; the id names the one that
            // lacks them.
            assertTrue(DefaultAttributes.m_22301_(living), type.getId().toString());
        }
        // load is called again to reach configFile for the reptiles config.
        assertTrue(Files.exists(TestGame.load().configFile(TestGame.REPTILES_CONFIG)));
    }
}
