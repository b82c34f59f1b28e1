/*
 * Spawns every species many times to check how coat, marking and gender are chosen, and saves and
 * reloads one of each to check that those values survive. Each Kind gives the counts of its coat
 * and marking enums and, for species with breed weighting, the indices favoured when the livestock
 * "Spawn By Breed" option is on. Looks are read and written through TestGame.get and set by their
 * tag keys, and the config is restored after each test.
 */
package com.zalvavia.dragnreptiles;

import static com.zalvavia.dragnreptiles.TestGame.get;
import static com.zalvavia.dragnreptiles.TestGame.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ball_python.BallPythonMarkingLayer;
import com.zalvavia.dragnreptiles.entities.ball_python.BallPythonModel;
import com.zalvavia.dragnreptiles.entities.bearded_dragon.BeardedDragonModel;
import com.zalvavia.dragnreptiles.entities.box_turtle.BoxTurtleModel;
import com.zalvavia.dragnreptiles.entities.chameleon.ChameleonModel;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoMarkingLayer;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoModel;
import com.zalvavia.dragnreptiles.entities.cricket.CricketModel;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoachModel;
import com.zalvavia.dragnreptiles.entities.hornworm.HornwormModel;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGeckoMarkingLayer;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGeckoModel;
import com.zalvavia.dragnreptiles.entities.mealworm.MealwormModel;
import com.zalvavia.dragnreptiles.entities.painted_turtle.PaintedTurtleModel;
import com.zalvavia.dragnreptiles.entities.red_eared_slider.RedEaredSliderModel;
import com.zalvavia.dragnreptiles.entities.snapping_turtle.SnappingTurtleModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: a new animal's looks and gender, and keeping them through save and load. */
class SpawnLooksTest {
    /**
     * Spawns per species in each sampling test.
     */
    private static final int SPAWNS = 300;

    /** A species: its coat and marking counts (0: no marking) and its breed sets (null: no weights). */
    private record Kind(RegistryObject<? extends EntityType<?>> type, int coats, int marks, Set<Integer> breedCoats, Set<Integer> breedMarks) {
    }

    /**
     * All 13 animal types; a null breed set leaves that look out of the breed test and the skew
     * check, and 0 marks means the marking is neither read nor checked.
     */
    private static final List<Kind> KINDS = List.of(
            new Kind(RREntityTypes.CRESTED_GECKO_ENTITY, CrestedGeckoModel.Variant.values().length, CrestedGeckoMarkingLayer.Overlay.values().length, null, null),
            new Kind(RREntityTypes.LEOPARD_GECKO_ENTITY, LeopardGeckoModel.Variant.values().length, LeopardGeckoMarkingLayer.Overlay.values().length,
                    Set.of(2, 5, 6, 7, 13, 15), Set.of(8, 17)),
            new Kind(RREntityTypes.CHAMELEON_ENTITY, ChameleonModel.Variant.values().length, 0, Set.of(2, 3, 4, 5, 13), null),
            new Kind(RREntityTypes.BEARDED_DRAGON_ENTITY, BeardedDragonModel.Variant.values().length, 0, Set.of(2, 5, 6, 7, 13, 15), null),
            new Kind(RREntityTypes.BALL_PYTHON_ENTITY, BallPythonModel.Variant.values().length, BallPythonMarkingLayer.Overlay.values().length,
                    Set.of(2, 3, 4, 8, 12), Set.of(1)),
            new Kind(RREntityTypes.RED_EARED_SLIDER_ENTITY, RedEaredSliderModel.Variant.values().length, 0, Set.of(1, 2), null),
            new Kind(RREntityTypes.BOX_TURTLE_ENTITY, BoxTurtleModel.Variant.values().length, 0, Set.of(1, 2), null),
            new Kind(RREntityTypes.PAINTED_TURTLE_ENTITY, PaintedTurtleModel.Variant.values().length, 0, null, null),
            new Kind(RREntityTypes.SNAPPING_TURTLE_ENTITY, SnappingTurtleModel.Variant.values().length, 0, null, null),
            new Kind(RREntityTypes.CRICKET_ENTITY, CricketModel.Variant.values().length, 0, null, null),
            new Kind(RREntityTypes.DUBIA_ROACH_ENTITY, DubiaRoachModel.Variant.values().length, 0, null, null),
            new Kind(RREntityTypes.MEALWORM_ENTITY, MealwormModel.Variant.values().length, 0, null, null),
            new Kind(RREntityTypes.HORNWORM_ENTITY, HornwormModel.Variant.values().length, 0, null, null));

    @AfterEach
    void restore() {
        TestGame.restoreConfigs();
    }

    @Test
    void newAnimalsRollGenderAndUniformLooks() {
        ServerLevel level = TestGame.level();
        for (Kind k : KINDS) {
            String name = k.type().getId().toString();
            List<Integer> coats = new ArrayList<>(), marks = new ArrayList<>(), genders = new ArrayList<>();
            // Collects coat, marking and gender from each spawn; gender only for reptiles, marking
            // only where a marking enum exists.
            for (int i = 0; i < SPAWNS; i++) {
                Mob mob = spawn(level, k);
                coats.add(get(mob, "Variant"));
                if (k.marks() > 0) {
                    marks.add(get(mob, "OverlayVariant"));
                }
                if (mob instanceof AbstractReptile) {
                    genders.add(get(mob, "Gender"));
                }
            }
            assertUniform(coats, k.coats(), k.breedCoats(), name + " coat");
            if (k.marks() > 0) {
                assertUniform(marks, k.marks(), k.breedMarks(), name + " marking");
            }
            // A fresh entity is made only to learn if the species is a reptile, since genders
            // stays empty otherwise.
            if (k.type().get().m_20615_(level) instanceof AbstractReptile) {
                // Both genders must show up in 300 spawns.
                assertEquals(Set.of(0, 1), new HashSet<>(genders), name + " genders");
            }
        }
    }

    @Test
    void spawnByBreedFavoursTheBreedLooks() {
        // Turns breed weighting on in the livestock config for this test only.
        TestGame.config(TestGame.LIVESTOCK_CONFIG, "Spawn By Breed", true);
        ServerLevel level = TestGame.level();
        for (Kind k : KINDS) {
            if (k.breedCoats() == null) {
                continue;
            }
            int coatsInBreed = 0, marksInBreed = 0;
            for (int i = 0; i < SPAWNS; i++) {
                Mob mob = spawn(level, k);
                coatsInBreed += k.breedCoats().contains(get(mob, "Variant")) ? 1 : 0;
                // Markings are counted only where the species has a breed marking set.
                marksInBreed += k.breedMarks() != null && k.breedMarks().contains(get(mob, "OverlayVariant")) ? 1 : 0;
            }
            // 95% come from the breed list, the rest are uniform (which may land in it too).
            assertTrue(coatsInBreed >= SPAWNS * 0.85, k.type().getId() + " coats by breed: " + coatsInBreed);
            if (k.breedMarks() != null) {
                assertTrue(marksInBreed >= SPAWNS * 0.85, k.type().getId() + " markings by breed: " + marksInBreed);
            }
        }
    }

    @Test
    void savingAndLoadingKeepsCoatMarkingAndGender() {
        ServerLevel level = TestGame.level();
        for (Kind k : KINDS) {
            Mob mob = spawn(level, k);
            set(mob, "Variant", 3);
            if (k.marks() > 0) {
                set(mob, "OverlayVariant", 4);
            }
            if (mob instanceof AbstractReptile reptile) {
                reptile.setGender(1);
            }
            CompoundTag tag = new CompoundTag();
            // Saving must report success into the new tag before it is read back.
            assertTrue(mob.m_20223_(tag));
            // Rebuilds the entity from the saved tag, passing each created entity through
            // unchanged.
            Entity loaded = EntityType.m_20645_(tag, level, e -> e);
            String name = k.type().getId().toString();
            // The reloaded entity must be the same class, or the look checks would compare
            // different species.
            assertSame(mob.getClass(), loaded.getClass(), name);
            assertEquals(3, get(loaded, "Variant"), name + " coat");
            if (k.marks() > 0) {
                assertEquals(4, get(loaded, "OverlayVariant"), name + " marking");
            }
            if (loaded instanceof AbstractReptile reptile) {
                assertEquals(1, reptile.getGender(), name + " gender");
            }
        }
    }

    /** All values in range, at least half of them (and two) seen, and (for breed species) not skewed to the breed list. */
    private static void assertUniform(List<Integer> values, int count, Set<Integer> breed, String what) {
        assertTrue(values.stream().allMatch(v -> v >= 0 && v < count), what + " out of range: " + values);
        // Needs at least min(count, max(2, (count + 1) / 2)) distinct values: 13 coats need 7, 3
        // need 2, and a single coat needs only 1.
        assertTrue(new HashSet<>(values).size() >= Math.min(count, Math.max(2, (count + 1) / 2)), what + " too few values: " + new HashSet<>(values));
        if (breed != null) {
            // Without breed weighting, values in the breed list must stay under 85%, so a bias
            // left on would fail here.
            assertTrue(values.stream().filter(breed::contains).count() < values.size() * 0.85, what + " skewed to the breed list");
        }
    }

    private static Mob spawn(ServerLevel level, Kind k) {
        // The mob is created but not added to the level.
        Mob mob = (Mob) k.type().get().m_20615_(level);
        // Runs spawn setup with MobSpawnType.NATURAL and null for the last two arguments.
        mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        return mob;
    }
}
