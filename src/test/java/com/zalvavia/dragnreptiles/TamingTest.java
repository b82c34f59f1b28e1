/*
 * Drives taming, healing, the gender test strip and the coat and marking oscillators through the
 * player's interaction with spawned animals. Each Kind holds an entity type, a supplier of an item
 * from its food (null for insects) and whether it has a marking to oscillate; TAMABLE, REPTILES
 * and ALL widen the set step by step. A fresh level and player are made before each test, and
 * results are read from the entity's state, the player's main hand and the events recorded in the
 * level. The reptiles config is restored after each test.
 */
package com.zalvavia.dragnreptiles;

import static com.zalvavia.dragnreptiles.TestGame.get;
import static com.zalvavia.dragnreptiles.TestGame.set;
import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 5-8: taming, healing, the gender test strip and the oscillators, all through the player's interaction. */
class TamingTest {
    /**
     * The marking flag decides whether the oscillator tests also step OverlayVariant.
     */
    private record Kind(RegistryObject<? extends EntityType<?>> type, Supplier<Item> food, boolean marking) {
    }

    /**
     * Kept apart from TAMABLE because it must never tame; its food item is still given so the
     * refusal test can offer it.
     */
    private static final Kind SNAPPING = new Kind(RREntityTypes.SNAPPING_TURTLE_ENTITY, () -> Items.f_42526_, false);
    /** The eight tamable reptiles, each with an item of its own food. */
    private static final List<Kind> TAMABLE = List.of(
            new Kind(RREntityTypes.CRESTED_GECKO_ENTITY, RRItems.FRUIT_DIET, true),
            new Kind(RREntityTypes.LEOPARD_GECKO_ENTITY, RRItems.CRICKET, true),
            new Kind(RREntityTypes.CHAMELEON_ENTITY, () -> Items.f_42410_, false),
            new Kind(RREntityTypes.BEARDED_DRAGON_ENTITY, () -> Items.f_42619_, false),
            new Kind(RREntityTypes.BALL_PYTHON_ENTITY, () -> Items.f_42697_, false),
            new Kind(RREntityTypes.RED_EARED_SLIDER_ENTITY, RRItems.SALAD_DIET, false),
            new Kind(RREntityTypes.BOX_TURTLE_ENTITY, RRItems.SALAD_DIET, false),
            new Kind(RREntityTypes.PAINTED_TURTLE_ENTITY, RRItems.SALAD_DIET, false));
    /**
     * Nine reptiles: the eight tamable ones plus the snapping turtle.
     */
    private static final List<Kind> REPTILES = concat(TAMABLE, List.of(SNAPPING));
    /**
     * All thirteen animals, adding the four insects, which have no food.
     */
    private static final List<Kind> ALL = concat(REPTILES, List.of(
            new Kind(RREntityTypes.CRICKET_ENTITY, null, false),
            new Kind(RREntityTypes.DUBIA_ROACH_ENTITY, null, false),
            new Kind(RREntityTypes.MEALWORM_ENTITY, null, false),
            new Kind(RREntityTypes.HORNWORM_ENTITY, null, false)));

    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        level = TestGame.level();
        player = TestGame.player(level);
    }

    @AfterEach
    void restore() {
        TestGame.restoreConfigs();
    }

    @Test
    void feedingItsOwnFoodTamesOnAZeroRoll() {
        // At 1 the test expects every first feeding to tame.
        TestGame.config(TestGame.REPTILES_CONFIG, "Food Needed to Tame", 1);
        for (Kind k : TAMABLE) {
            AbstractReptile reptile = (AbstractReptile) spawn(k);
            // A stack of two leaves one after a feeding, proving exactly one item was used.
            ItemStack food = new ItemStack(k.food().get(), 2);
            assertTrue(use(reptile, food).m_19077_(), name(k));
            assertTrue(reptile.m_21824_(), name(k) + " tamed");
            assertEquals(player.m_20148_(), reptile.m_21805_(), name(k) + " owner");
            // Event 7 must be recorded for the reptile and event 6 not, the two effects the
            // messages call hearts and smoke.
            assertTrue(event(reptile, 7) && !event(reptile, 6), name(k) + " hearts");
            assertEquals(1, food.m_41613_(), name(k) + " one item used");
        }
    }

    @Test
    void onlyTheServerRollsTheTaming() {
        TestGame.config(TestGame.REPTILES_CONFIG, "Food Needed to Tame", 1);
        // A client-side level; the reptiles are made in it but never added.
        Level client = new Level(true);
        AbstractClientPlayer clientPlayer = new AbstractClientPlayer(client);
        for (Kind k : TAMABLE) {
            AbstractReptile reptile = (AbstractReptile) k.type().get().m_20615_(client);
            clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(k.food().get(), 2));
            // The client still reports the same kind of result as the server, yet nothing is
            // tamed.
            assertTrue(clientPlayer.m_36157_(reptile, InteractionHand.MAIN_HAND).m_19077_(), name(k));
            assertFalse(reptile.m_21824_(), name(k) + " not tamed on the client");
        }
        // No entity event of any kind may be recorded on the client.
        assertTrue(client.entityEvents.isEmpty());
    }

    @Test
    void aMissedRollUsesTheFoodAndShowsSmoke() {
        // At Integer.MAX_VALUE the test expects every roll to miss, yet the food is still used.
        TestGame.config(TestGame.REPTILES_CONFIG, "Food Needed to Tame", Integer.MAX_VALUE);
        for (Kind k : TAMABLE) {
            AbstractReptile reptile = (AbstractReptile) spawn(k);
            ItemStack food = new ItemStack(k.food().get(), 2);
            assertTrue(use(reptile, food).m_19077_(), name(k));
            assertFalse(reptile.m_21824_(), name(k));
            assertTrue(event(reptile, 6) && !event(reptile, 7), name(k) + " smoke");
            assertEquals(1, food.m_41613_(), name(k));
        }
    }

    @Test
    void snappingTurtlesAggressiveReptilesAndOtherItemsNeverTame() {
        TestGame.config(TestGame.REPTILES_CONFIG, "Food Needed to Tame", 1);
        AbstractReptile snapper = (AbstractReptile) spawn(SNAPPING);
        // The snapping turtle is offered its own listed food and must still refuse.
        use(snapper, new ItemStack(Items.f_42526_, 2));
        assertFalse(snapper.m_21824_());
        AbstractReptile angry = (AbstractReptile) spawn(TAMABLE.get(0));
        // The first tamable kind, with m_21561_(true) set, must refuse its food too.
        angry.m_21561_(true);
        use(angry, new ItemStack(RRItems.FRUIT_DIET.get()));
        assertFalse(angry.m_21824_());
        for (Kind k : REPTILES) {
            AbstractReptile reptile = (AbstractReptile) spawn(k);
            // The snapping turtle gets only the one item that is not its food; every other reptile
            // also gets the snapper's food, which is not theirs.
            for (Item other : k == SNAPPING ? List.of(Items.f_42398_) : List.of(Items.f_42398_, Items.f_42526_)) {
                ItemStack stack = new ItemStack(other, 2);
                // Foreign items pass and leave the stack at two.
                assertEquals(InteractionResult.PASS, use(reptile, stack), name(k) + " " + other);
                assertEquals(2, stack.m_41613_(), name(k) + " " + other);
            }
            assertFalse(reptile.m_21824_(), name(k));
        }
        // Across every case above, no hearts or smoke event may appear in the level.
        assertTrue(level.entityEvents.stream().noneMatch(e -> e.id() == 6 || e.id() == 7), "no taming effects");
    }

    @Test
    void aTamedReptileBelowFullHealthEatsAndHealsByNutrition() {
        // assertAll runs every kind and reports each failure, instead of stopping at the first.
        assertAll(TAMABLE.stream().map(k -> () -> {
            AbstractReptile reptile = (AbstractReptile) spawn(k);
            reptile.m_21828_(player);
            // Health starts at 1 so the gain shows.
            reptile.m_21153_(1.0F);
            ItemStack food = new ItemStack(k.food().get(), 2);
            assertTrue(use(reptile, food).m_19077_(), name(k));
            int nutrition = new ItemStack(k.food().get()).getFoodProperties(reptile).m_38744_();
            // Expects health min(max health, 1 + nutrition): nutrition 4 gives 5 unless max health
            // is lower.
            assertEquals(Math.min(reptile.m_21233_(), 1.0F + nutrition), reptile.m_21223_(), name(k) + " health");
            assertEquals(1, food.m_41613_(), name(k));
            // A tamed reptile below full health takes the food as a meal, so the m_27593_ check
            // must be false.
            assertFalse(reptile.m_27593_(), name(k) + " eats, not in love");
        }));
    }

    @Test
    void theGenderTestStripTurnsFemaleOrMale() {
        for (Kind k : REPTILES) {
            for (int gender : new int[] {0, 1}) {
                AbstractReptile reptile = (AbstractReptile) spawn(k);
                // Gender 0 must give the female strip and gender 1 the male strip.
                reptile.setGender(gender);
                assertTrue(use(reptile, new ItemStack(LOItems.GENDER_TEST_STRIP.get())).m_19077_(), name(k));
                Item expected = (gender == 0 ? LOItems.FEMALE_GENDER_TEST_STRIP : LOItems.MALE_GENDER_TEST_STRIP).get();
                // The result is read from the main hand, where the plain strip was.
                assertSame(expected, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), name(k) + " gender " + gender);
            }
        }
    }

    @Test
    void oscillatorsStepCoatAndMarkingUpAndDownWhileSneaking() {
        // Sets the ability flag that the next test shows the oscillator needs.
        player.m_150110_().f_35937_ = true;
        for (Kind k : ALL) {
            Mob mob = spawn(k);
            for (String look : k.marking() ? List.of("Variant", "OverlayVariant") : List.of("Variant")) {
                ItemStack oscillator = new ItemStack((look.equals("Variant") ? LOItems.COAT_OSCILLATOR : LOItems.MARKING_OSCILLATOR).get());
                set(mob, look, 2);
                player.m_20260_(false);
                use(mob, oscillator);
                assertEquals(3, get(mob, look), name(k) + " " + look + " up");
                player.m_20260_(true);
                use(mob, oscillator);
                use(mob, oscillator);
                assertEquals(1, get(mob, look), name(k) + " " + look + " down");
            }
        }
    }

    @Test
    void oscillatorsStepUpFromZeroWhileSneakingAndNeedInstabuild() {
        for (Kind k : ALL) {
            Mob mob = spawn(k);
            for (String look : k.marking() ? List.of("Variant", "OverlayVariant") : List.of("Variant")) {
                ItemStack oscillator = new ItemStack((look.equals("Variant") ? LOItems.COAT_OSCILLATOR : LOItems.MARKING_OSCILLATOR).get());
                set(mob, look, 0);
                player.m_20260_(true);
                player.m_150110_().f_35937_ = false;
                use(mob, oscillator);
                assertEquals(0, get(mob, look), name(k) + " " + look + " without instabuild");
                player.m_150110_().f_35937_ = true;
                use(mob, oscillator);
                assertEquals(1, get(mob, look), name(k) + " " + look + " sneaking at 0");
            }
        }
    }

    private Mob spawn(Kind k) {
        Mob mob = (Mob) k.type().get().m_20615_(level);
        mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        // Unlike the spawn in SpawnLooksTest, this one also adds the mob to the level.
        level.m_7967_(mob);
        return mob;
    }

    private InteractionResult use(Entity target, ItemStack stack) {
        // The caller's stack goes into the hand itself, so its count afterwards shows what the
        // interaction used.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    private boolean event(Entity entity, int id) {
        // Matches by entity identity and event id among the events the level recorded.
        return level.entityEvents.stream().anyMatch(e -> e.entity() == entity && e.id() == id);
    }

    private static String name(Kind k) {
        return k.type().getId().toString();
    }

    private static List<Kind> concat(List<Kind> a, List<Kind> b) {
        // Joins the two lists into one that cannot be changed.
        return java.util.stream.Stream.concat(a.stream(), b.stream()).toList();
    }
}
