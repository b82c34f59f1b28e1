/*
 * Tests that a fertilized egg, when thrown, hatches the child data it carries. Each species gets
 * an egg by breeding a pair in a fresh level, and the player throws it by using the item. Landing
 * is simulated by calling the projectile's hit handler reflectively with a block hit at its
 * position, and the new entities of that species count as hatched. The level and player fields are
 * shared state set by layEgg or by the test itself, so toss, land and spawn must run after one of
 * them. The egg-count settings are set to 1 before each test and restored after it.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 10: a fertilized egg is thrown and hatches the child it holds where it lands. */
class EggTest {
    /**
     * Holds the registry objects and resolves them with get() only when used, after the registries
     * are loaded.
     */
    private record Kind(RegistryObject<? extends EntityType<?>> type, RegistryObject<Item> egg) {
    }

    /**
     * The nine species, each paired with its fertilized egg item.
     */
    private static final List<Kind> REPTILES = List.of(
            new Kind(RREntityTypes.CRESTED_GECKO_ENTITY, RRItems.FERTILIZED_CRESTED_GECKO_EGG),
            new Kind(RREntityTypes.LEOPARD_GECKO_ENTITY, RRItems.FERTILIZED_LEOPARD_GECKO_EGG),
            new Kind(RREntityTypes.CHAMELEON_ENTITY, RRItems.FERTILIZED_CHAMELEON_EGG),
            new Kind(RREntityTypes.BEARDED_DRAGON_ENTITY, RRItems.FERTILIZED_BEARDED_DRAGON_EGG),
            new Kind(RREntityTypes.BALL_PYTHON_ENTITY, RRItems.FERTILIZED_BALL_PYTHON_EGG),
            new Kind(RREntityTypes.RED_EARED_SLIDER_ENTITY, RRItems.FERTILIZED_RED_EARED_SLIDER_EGG),
            new Kind(RREntityTypes.BOX_TURTLE_ENTITY, RRItems.FERTILIZED_BOX_TURTLE_EGG),
            new Kind(RREntityTypes.PAINTED_TURTLE_ENTITY, RRItems.FERTILIZED_PAINTED_TURTLE_EGG),
            new Kind(RREntityTypes.SNAPPING_TURTLE_ENTITY, RRItems.FERTILIZED_SNAPPING_TURTLE_EGG));

    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        for (String count : List.of("Max Fertilized Lizard Eggs", "Max Fertilized Snake Eggs", "Max Fertilized Turtle Eggs")) {
            // With each cap at 1, breeding drops a single egg, so layEgg can take the first
            // dropped item as that egg.
            TestGame.config(TestGame.REPTILES_CONFIG, count, 1);
        }
    }

    @AfterEach
    void restore() {
        // Restores the defaults that other test classes, such as the config file check, expect.
        TestGame.restoreConfigs();
    }

    @Test
    void aThrownEggHatchesItsChildWhereItLands() {
        for (Kind k : REPTILES) {
            ItemStack egg = layEgg(k);
            // The egg's tag is kept before the throw so that every hatchling can be checked
            // against it afterwards.
            CompoundTag child = egg.m_41783_();
            // Starting from a stack of two lets the test see one egg used: 2 becomes 1.
            egg.m_41764_(2);
            ThrowableItemProjectile thrown = toss(egg);
            assertEquals(1, egg.m_41613_(), name(k) + " one egg used");
            Vec3 at = new Vec3(3.5, 64.0, -7.5);
            // The position is set before saving, so the reloaded egg must keep it and the
            // hatchlings must appear exactly there.
            thrown.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            // A saved and reloaded egg (a chunk reload, or the copy a client makes) is the same egg.
            CompoundTag flying = new CompoundTag();
            thrown.m_20223_(flying);
            level.entities.remove(thrown);
            Class<?> kind = thrown.getClass();
            // The egg is rebuilt from its saved tag and then re-added, so the landing runs on the
            // reloaded copy, not the original.
            thrown = (ThrowableItemProjectile) EntityType.m_20645_(flying, level, e -> e);
            assertEquals(kind, thrown.getClass(), name(k) + " reloaded");
            level.m_7967_(thrown);
            List<AbstractReptile> hatched = land(k, thrown);
            assertTrue(hatched.size() == 1 || hatched.size() == 4, name(k) + " hatched " + hatched.size());
            for (AbstractReptile r : hatched) {
                assertTrue(r.m_6162_(), name(k) + " baby");
                // Age and gender are read from the live hatchling; coat and marking are read from
                // its saved tag.
                assertEquals(child.m_128451_("Age"), r.m_146764_(), name(k) + " age");
                assertEquals(child.m_128451_("Gender"), r.getGender(), name(k) + " gender");
                CompoundTag saved = new CompoundTag();
                r.m_20223_(saved);
                assertEquals(child.m_128451_("Variant"), saved.m_128451_("Variant"), name(k) + " coat");
                assertEquals(child.m_128451_("Overlay"), saved.m_128451_("Overlay"), name(k) + " marking");
                assertEquals(at, r.m_20182_(), name(k) + " where it landed");
            }
            // The egg must be both marked as removed and gone from the level's entity list.
            assertTrue(thrown.m_213877_() && !level.entities.contains(thrown), name(k) + " egg gone");
        }
    }

    @Test
    void oneEggInSixtyFourHatchesFourAndInstabuildKeepsTheEgg() {
        for (Kind k : REPTILES) {
            ItemStack egg = layEgg(k);
            // In creative mode the stack stays at 1 after every throw, so the same stack can be
            // thrown repeatedly.
            player.setCreative(true);
            boolean four = false;
            // Stops at the first four-hatchling landing or after 3000 throws. At a chance of 1 in
            // 64, missing four every time would happen with probability (63/64)^3000, which is
            // about e^-47.
            for (int i = 0; i < 3000 && !four; i++) {
                int hatched = land(k, toss(egg)).size();
                assertTrue(hatched == 1 || hatched == 4, name(k) + " hatched " + hatched);
                assertEquals(1, egg.m_41613_(), name(k) + " instabuild");
                four = hatched == 4;
            }
            assertTrue(four, name(k) + " never hatched four");
        }
    }

    @Test
    void anEggWithoutATagHatchesNothingButBreaks() {
        level = TestGame.level();
        player = TestGame.player(level);
        for (Kind k : REPTILES) {
            // A bare stack has no child tag, so no hatchling is expected, but the egg must still
            // be removed on impact.
            ThrowableItemProjectile thrown = toss(new ItemStack(k.egg().get()));
            assertEquals(0, land(k, thrown).size(), name(k));
            assertTrue(thrown.m_213877_(), name(k) + " the egg breaks all the same");
        }
    }

    /** Breeds a pair of this species in a fresh level and picks up the one fertilized egg laid. */
    private ItemStack layEgg(Kind k) {
        // A fresh level and player for each species keep the entities of earlier species out of
        // the scans.
        level = TestGame.level();
        player = TestGame.player(level);
        AbstractReptile mother = spawn(k, 0), father = spawn(k, 1);
        // Coats no new animal rolls, so a hatchling that ignored the egg's data would show.
        TestGame.set(mother, "Variant", 100);
        TestGame.set(father, "Variant", 200);
        mother.m_27595_(player);
        father.m_27595_(player);
        mother.m_27563_(level, father);
        // The first dropped item is taken as the egg; if breeding dropped nothing, orElseThrow
        // fails the test.
        ItemEntity dropped = (ItemEntity) level.entities.stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        // Everything except the player is cleared, so later scans find only thrown eggs and
        // hatchlings.
        level.entities.removeIf(e -> e != player);
        return dropped.m_32055_();
    }

    private AbstractReptile spawn(Kind k, int gender) {
        AbstractReptile reptile = (AbstractReptile) k.type().get().m_20615_(level);
        // The spawn setup runs before setGender, so the gender it rolls is then overwritten with
        // the one requested.
        reptile.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        reptile.setGender(gender);
        level.m_7967_(reptile);
        return reptile;
    }

    /** The player uses the egg item; returns the egg it threw. */
    private ThrowableItemProjectile toss(ItemStack egg) {
        player.m_21008_(InteractionHand.MAIN_HAND, egg);
        // Uses the item as the player would, with the stack placed in the main hand first.
        egg.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        List<ThrowableItemProjectile> thrown = level.entities.stream().filter(ThrowableItemProjectile.class::isInstance)
                .map(ThrowableItemProjectile.class::cast).filter(e -> !e.m_213877_()).toList();
        // Takes the last projectile that is not removed, which is the newest one as long as the
        // entity list keeps insertion order.
        return thrown.get(thrown.size() - 1);
    }

    /** Lands the egg where it is, as the game does on impact; returns the reptiles it hatched. */
    private List<AbstractReptile> land(Kind k, ThrowableItemProjectile thrown) {
        // The snapshot marks which entities existed before the hit, so only newly added ones count
        // as hatched.
        List<?> before = List.copyOf(level.entities);
        Vec3 at = thrown.m_20182_();
        HitResult hit = new BlockHitResult(at, Direction.UP, BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_), false);
        try {
            // getMethod finds only public methods, so the hit handler must be public on the
            // projectile class. Reflection failures become an AssertionError.
            thrown.getClass().getMethod("m_6532_", HitResult.class).invoke(thrown, hit);
        } catch (ReflectiveOperationException x) {
            throw new AssertionError(x);
        }
        // Only new entities of this species are kept, and each is cast to AbstractReptile.
        return level.entities.stream().filter(e -> !before.contains(e) && e.m_6095_() == k.type().get())
                .map(AbstractReptile.class::cast).toList();
    }

    private static String name(Kind k) {
        // The registry id labels the assertion messages with the species.
        return k.type().getId().toString();
    }
}
