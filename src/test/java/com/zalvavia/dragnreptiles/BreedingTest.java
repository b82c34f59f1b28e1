/*
 * JUnit checks of breeding: for nine reptile kinds, mating two spawned adults must drop fertilized
 * egg items whose tags hold baby entity data, while four insect types must breed into a single
 * live baby. Tests work in a TestGame level with a player, set config values through
 * TestGame.config, and read the level's entity list, the player's stats and the shared advancement
 * trigger record. One listener on the Forge event bus, added once and guarded by the static
 * listening flag, reads the static cancelBabies and clearBabies flags so a test can cancel or
 * empty the baby spawn event; restore resets those flags and the configs after each test.
 */
package com.zalvavia.dragnreptiles;

import static com.zalvavia.dragnreptiles.TestGame.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 9: pairing and breeding of the reptiles (fertilized eggs) and of the insects (plain animals). */
class BreedingTest {
    /**
     * Config keys for the egg count of each group; each Kind names the key that sets its clutch
     * size.
     */
    private static final String LIZARD = "Max Fertilized Lizard Eggs", SNAKE = "Max Fertilized Snake Eggs", TURTLE = "Max Fertilized Turtle Eggs";

    /**
     * marking is true for kinds whose parents' OverlayVariant is checked in the child's Overlay
     * tag; count is one of the three keys above.
     */
    private record Kind(RegistryObject<? extends EntityType<?>> type, RegistryObject<Item> egg, String count, boolean marking) {
    }

    /**
     * Order matters: the pairing test takes the next entry, wrapping around, as a mate of another
     * species, so neighbouring entries must be different species.
     */
    private static final List<Kind> REPTILES = List.of(
            new Kind(RREntityTypes.CRESTED_GECKO_ENTITY, RRItems.FERTILIZED_CRESTED_GECKO_EGG, LIZARD, true),
            new Kind(RREntityTypes.LEOPARD_GECKO_ENTITY, RRItems.FERTILIZED_LEOPARD_GECKO_EGG, LIZARD, true),
            new Kind(RREntityTypes.CHAMELEON_ENTITY, RRItems.FERTILIZED_CHAMELEON_EGG, LIZARD, false),
            new Kind(RREntityTypes.BEARDED_DRAGON_ENTITY, RRItems.FERTILIZED_BEARDED_DRAGON_EGG, LIZARD, false),
            new Kind(RREntityTypes.BALL_PYTHON_ENTITY, RRItems.FERTILIZED_BALL_PYTHON_EGG, SNAKE, false),
            new Kind(RREntityTypes.RED_EARED_SLIDER_ENTITY, RRItems.FERTILIZED_RED_EARED_SLIDER_EGG, TURTLE, false),
            new Kind(RREntityTypes.BOX_TURTLE_ENTITY, RRItems.FERTILIZED_BOX_TURTLE_EGG, TURTLE, false),
            new Kind(RREntityTypes.PAINTED_TURTLE_ENTITY, RRItems.FERTILIZED_PAINTED_TURTLE_EGG, TURTLE, false),
            new Kind(RREntityTypes.SNAPPING_TURTLE_ENTITY, RRItems.FERTILIZED_SNAPPING_TURTLE_EGG, TURTLE, false));

    /**
     * Static because the listener lambda, registered once, outlives each test instance.
     */
    private static boolean cancelBabies;
    private static boolean clearBabies;
    /**
     * Without this guard every setUp would add one more listener to the bus.
     */
    private static boolean listening;

    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        if (!listening) {
            MinecraftForge.EVENT_BUS.addListener(BabyEntitySpawnEvent.class, e -> {
                // A cancellation made by any other listener is kept and the test's own is added to
                // it.
                e.setCanceled(e.isCanceled() || cancelBabies);
                if (clearBabies) {
                    // Lets a test check an event that is not cancelled but carries no child.
                    e.setChild(null);
                }
            });
            listening = true;
        }
        // Cooldowns 1111 and 2222 differ from each other and from 6000, so each cooldown assertion
        // shows which path was taken.
        TestGame.config(TestGame.LIVESTOCK_CONFIG, "Male Breeding Cooldown", 1111);
        TestGame.config(TestGame.LIVESTOCK_CONFIG, "Female Breeding Cooldown", 2222);
        newLevel();
    }

    @AfterEach
    void restore() {
        // Reset in an @AfterEach, which JUnit runs even when the test fails, so no flag leaks into
        // the next test.
        cancelBabies = false;
        clearBabies = false;
        TestGame.restoreConfigs();
    }

    @Test
    void breedingLaysTheConfiguredEggsHoldingEachChild() {
        // Distinct counts 20, 21 and 22 show that each kind reads its own group key.
        TestGame.config(TestGame.REPTILES_CONFIG, LIZARD, 20);
        TestGame.config(TestGame.REPTILES_CONFIG, SNAKE, 21);
        TestGame.config(TestGame.REPTILES_CONFIG, TURTLE, 22);
        for (Kind k : REPTILES) {
            // A fresh level per kind keeps the eggs, orbs and stats counted below to this kind
            // only.
            newLevel();
            // The trigger record is shared across levels, so its size is taken before breeding and
            // only the growth is checked.
            int fired = CriteriaTriggers.f_10581_.fired.size();
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1);
            set(mother, "Variant", 100);
            set(father, "Variant", 200);
            if (k.marking()) {
                set(mother, "OverlayVariant", 300);
                set(father, "OverlayVariant", 400);
            }
            // Both parents are put in love by the player, and m_7848_ must accept the pair before
            // m_27563_ breeds them.
            mother.m_27595_(player);
            father.m_27595_(player);
            assertTrue(mother.m_7848_(father), name(k));
            mother.m_27563_(level, father);

            // Maps the kind's key back to the value configured above; a turtle gives 22.
            int expected = k.count().equals(LIZARD) ? 20 : k.count().equals(SNAKE) ? 21 : 22;
            List<CompoundTag> eggs = eggs(k);
            assertEquals(expected, eggs.size(), name(k) + " eggs");
            for (CompoundTag child : eggs) {
                assertEquals(name(k), child.m_128461_("id"));
                assertTrue(child.m_128451_("Age") < 0, name(k) + " baby");
                assertFalse(child.m_128403_("UUID"), name(k) + " no UUID");
                assertTrue(List.of(0, 1).contains(child.m_128451_("Gender")), name(k) + " gender");
                // A coat of 100 or 200 comes from a parent; any value from 0 to 99 passes as a
                // fresh roll.
                assertInherited(child.m_128451_("Variant"), 100, 200, name(k) + " coat");
                if (k.marking()) {
                    assertInherited(child.m_128451_("Overlay"), 300, 400, name(k) + " marking");
                }
            }
            // With parent coats 100 and 200 and fresh rolls below 100, a value of at least 100 can
            // only mean inheritance, so at least one egg must inherit.
            assertTrue(eggs.stream().anyMatch(t -> t.m_128451_("Variant") >= 100), name(k) + " inherits a coat");
            assertTrue(!k.marking() || eggs.stream().anyMatch(t -> t.m_128451_("Overlay") >= 300), name(k) + " inherits a marking");
            // One orb, one stat and one trigger per egg: 22 turtle eggs mean 22 of each.
            assertEquals(expected, orbs(), name(k) + " orbs");
            // The gender-0 mother gets the female 2222 and the gender-1 father the male 1111 set
            // in setUp.
            assertEquals(2222, mother.m_146764_(), name(k) + " female cooldown");
            assertEquals(1111, father.m_146764_(), name(k) + " male cooldown");
            assertFalse(mother.m_27593_() || father.m_27593_(), name(k) + " love over");
            assertEquals(expected, player.stats.stream().filter(Stats.f_12937_::equals).count(), name(k) + " stat");
            assertEquals(expected, CriteriaTriggers.f_10581_.fired.size() - fired, name(k) + " trigger");
            // Every new trigger record must name this player.
            assertTrue(CriteriaTriggers.f_10581_.fired.subList(fired, fired + expected).stream().allMatch(f -> f.player() == player));
        }
    }

    @Test
    void pairingNeedsTwoAdultsOfOneSpeciesInLoveAndTwoGendersWhenTheyMatter() {
        for (int i = 0; i < REPTILES.size(); i++) {
            Kind k = REPTILES.get(i);
            // Mother and sister are gender 0, father and baby gender 1; the stranger is the next
            // kind in REPTILES.
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1), sister = reptile(k, 0), baby = reptile(k, 1);
            AbstractReptile stranger = reptile(REPTILES.get((i + 1) % REPTILES.size()), 1);
            baby.m_6863_(true);
            for (Animal a : List.of(mother, father, sister, baby, stranger)) {
                a.m_27595_(player);
            }
            assertTrue(mother.m_7848_(father) && father.m_7848_(mother), name(k));
            assertFalse(mother.m_7848_(sister), name(k) + " two females");
            assertFalse(mother.m_7848_(mother), name(k) + " itself");
            assertFalse(mother.m_7848_(baby), name(k) + " a baby");
            assertFalse(mother.m_7848_(stranger), name(k) + " another species");
            // Only the father's love is ended, so this refusal comes from that alone.
            father.m_27594_();
            assertFalse(mother.m_7848_(father), name(k) + " not in love");
        }
        // With the gender rule off, two gender-0 adults must pair for every kind.
        TestGame.config(TestGame.LIVESTOCK_CONFIG, "Genders Affect Breeding", false);
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), sister = reptile(k, 0);
            mother.m_27595_(player);
            sister.m_27595_(player);
            assertTrue(mother.m_7848_(sister), name(k) + " genders off");
        }
    }

    @Test
    void aFemaleMateLaysOnlyWhenGendersDontMatterAndThenBothGetTheFemaleCooldown() {
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), sister = reptile(k, 0);
            // No love is set and m_7848_ is bypassed, so only the gender rule inside m_27563_ can
            // stop two females from laying.
            mother.m_27563_(level, sister);
            assertEquals(0, eggs(k).size(), name(k) + " genders on");
            // No eggs with genders on leaves the mother's cooldown at 0.
            assertEquals(0, mother.m_146764_(), name(k));
        }
        TestGame.config(TestGame.LIVESTOCK_CONFIG, "Genders Affect Breeding", false);
        for (Kind k : REPTILES) {
            // A fresh level per kind so the egg count that follows belongs to this kind.
            newLevel();
            AbstractReptile mother = reptile(k, 0), sister = reptile(k, 0), father = reptile(k, 1);
            // Two females lay first; the same mother then breeds with the father, who must get
            // 2222 rather than his male 1111.
            mother.m_27563_(level, sister);
            assertTrue(eggs(k).size() > 0, name(k) + " genders off");
            mother.m_27563_(level, father);
            assertEquals(2222, father.m_146764_(), name(k) + " father gets the female cooldown");
        }
    }

    @Test
    void aCancelledBabyEventStopsBreeding() {
        cancelBabies = true;
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1);
            mother.m_27595_(player);
            father.m_27595_(player);
            mother.m_27563_(level, father);
            assertEquals(0, eggs(k).size(), name(k) + " eggs");
            // 6000 matches neither configured cooldown, so a cancelled event takes its own
            // cooldown path, though love still ends.
            assertEquals(6000, mother.m_146764_(), name(k));
            assertEquals(6000, father.m_146764_(), name(k));
            assertFalse(mother.m_27593_() || father.m_27593_(), name(k) + " love over");
        }
        // The level is shared across the loop here, so zero after all kinds means zero for each.
        assertEquals(0, orbs());
        assertTrue(player.stats.isEmpty());
    }

    @Test
    void aBabyEventThatClearsTheChildLaysNoEggButBreedingEnds() {
        clearBabies = true;
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1);
            mother.m_27595_(player);
            father.m_27595_(player);
            mother.m_27563_(level, father);
            assertEquals(0, eggs(k).size(), name(k) + " eggs");
            // Unlike cancellation, a cleared child still gives the mother the configured 2222.
            assertEquals(2222, mother.m_146764_(), name(k));
            assertFalse(mother.m_27593_() || father.m_27593_(), name(k) + " love over");
        }
    }

    @Test
    void anEggCountOfZeroLaysNothing() {
        for (String count : List.of(LIZARD, SNAKE, TURTLE)) {
            // All three keys are set to 0 before any kind breeds.
            TestGame.config(TestGame.REPTILES_CONFIG, count, 0);
        }
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1);
            mother.m_27595_(player);
            father.m_27595_(player);
            mother.m_27563_(level, father);
            assertEquals(0, eggs(k).size(), name(k));
        }
        // No eggs also means no orbs and no breeding stat for the whole loop.
        assertEquals(0, orbs());
        assertTrue(player.stats.isEmpty());
    }

    @Test
    void withoutMobLootNoOrbsAndTheStatGoesToTheMatesLoveCause() {
        // With f_46135_ off no orbs may appear, while eggs and stats still must.
        level.m_46469_().m_46170_(GameRules.f_46135_).set(false);
        int laid = 0;
        for (Kind k : REPTILES) {
            AbstractReptile mother = reptile(k, 0), father = reptile(k, 1);
            // The mother's love cause is null, so the stat can reach the player only through the
            // father's.
            mother.m_27595_(null);
            father.m_27595_(player);
            mother.m_27563_(level, father);
            assertTrue(eggs(k).size() > 0, name(k));
            // Each kind's eggs are filtered by its own egg item in the shared level, so the sizes
            // add up to the total the stat must match.
            laid += eggs(k).size();
        }
        assertEquals(0, orbs());
        assertEquals(laid, player.stats.stream().filter(Stats.f_12937_::equals).count());
    }

    @Test
    void insectsBreedAsPlainAnimals() {
        for (RegistryObject<? extends EntityType<?>> type : List.of(RREntityTypes.CRICKET_ENTITY, RREntityTypes.DUBIA_ROACH_ENTITY,
                RREntityTypes.MEALWORM_ENTITY, RREntityTypes.HORNWORM_ENTITY)) {
            newLevel();
            Animal a = spawn(type), b = spawn(type);
            a.m_27595_(player);
            b.m_27595_(player);
            // m_7848_ is checked only for cricket and dubia roach; mealworm and hornworm are bred
            // through m_27563_ without it.
            if (type == RREntityTypes.CRICKET_ENTITY || type == RREntityTypes.DUBIA_ROACH_ENTITY) {
                assertTrue(a.m_7848_(b), type.getId().toString());
            }
            a.m_27563_(level, b);
            // Babies are entities of the same type other than the two parents; exactly one must
            // exist, m_6162_ true, with no item entity dropped.
            List<Animal> babies = level.entities.stream().filter(e -> e != a && e != b && e.m_6095_() == type.get())
                    .map(Animal.class::cast).toList();
            assertEquals(1, babies.size(), type.getId().toString());
            assertTrue(babies.get(0).m_6162_());
            assertTrue(level.entities.stream().noneMatch(ItemEntity.class::isInstance));
            // The insect gets 6000, not the configured 1111 or 2222.
            assertEquals(6000, a.m_146764_());
            assertEquals(1, player.stats.stream().filter(Stats.f_12937_::equals).count());
        }
    }

    private void newLevel() {
        // Both fields are replaced; entities from the old level stay behind.
        level = TestGame.level();
        player = TestGame.player(level);
    }

    private Animal spawn(RegistryObject<? extends EntityType<?>> type) {
        Animal animal = (Animal) type.get().m_20615_(level);
        // m_6518_ runs with a new DifficultyInstance, NATURAL spawn type and null for the last two
        // arguments, then the animal is added so the level's entity list holds it.
        animal.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        level.m_7967_(animal);
        return animal;
    }

    private AbstractReptile reptile(Kind k, int gender) {
        AbstractReptile reptile = (AbstractReptile) spawn(k.type());
        // setGender runs after m_6518_, so its value is the one last written.
        reptile.setGender(gender);
        return reptile;
    }

    /** The child tags held by the fertilized eggs of this species lying in the level. */
    private List<CompoundTag> eggs(Kind k) {
        // Matches dropped item entities whose stack is this kind's egg item and returns each
        // stack's tag; kinds share no egg item, so their counts never mix.
        return level.entities.stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(k.egg().get()))
                .map(e -> ((ItemEntity) e).m_32055_().m_41783_()).toList();
    }

    private long orbs() {
        // Counts every orb in the level, whatever kind bred.
        return level.entities.stream().filter(ExperienceOrb.class::isInstance).count();
    }

    private static void assertInherited(int value, int mother, int father, String what) {
        // Accepts either parent value or any value from 0 up to mother: with 100 and 200, the
        // values 100, 200 and 0 to 99 pass while 150 and 250 fail; && binds tighter than ||.
        assertTrue(value == mother || value == father || value >= 0 && value < mother, what + ": " + value);
    }

    private static String name(Kind k) {
        // The registry key as a string, the same form compared with the id field of each egg tag.
        return ForgeRegistries.ENTITY_TYPES.getKey(k.type().get()).toString();
    }
}
