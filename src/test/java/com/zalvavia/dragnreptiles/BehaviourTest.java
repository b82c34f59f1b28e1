/*
 * JUnit checks of reptile movement, healing, animation and stroll goals, run on entities created
 * with m_20615_ in a TestGame level and advanced through the tick helper. Each test sets flags,
 * fields or velocity by hand, then reads navigation, velocity, health or GeckoLib controller state
 * back. Helpers reach the move control through reflection on Mob's f_21342_ field, compare vectors
 * exactly, and find a ReptileRandomStrollGoal in the goal selector by a predicate. Stroll goals
 * are driven by hand in the order trigger, m_8036_, m_8056_, after which the navigation target
 * holds the chosen spot.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvavia.dragnlivestock.entities.util.LOAnimations;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ai.ReptileRandomStrollGoal;
import com.zalvavia.dragnreptiles.entities.chameleon.Chameleon;
import com.zalvavia.dragnreptiles.entities.snapping_turtle.SnappingTurtle;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;

class BehaviourTest {
    /**
     * The four turtle types shared by both swimming tests; the healing test lists its own three,
     * without the snapping turtle.
     */
    private static List<EntityType<? extends AbstractReptile>> turtles() {
        return List.of(RREntityTypes.RED_EARED_SLIDER_ENTITY.get(), RREntityTypes.PAINTED_TURTLE_ENTITY.get(),
                RREntityTypes.SNAPPING_TURTLE_ENTITY.get(), RREntityTypes.BOX_TURTLE_ENTITY.get());
    }

    // The mob's move control (the game ticks it from the mob's AI step, which the stand-in does not run).
    private static MoveControl moveControl(Mob mob) throws ReflectiveOperationException {
        // getDeclaredField looks only in Mob itself, and the field is private there, so
        // setAccessible is needed before the read; a missing field surfaces as the declared
        // ReflectiveOperationException.
        Field field = Mob.class.getDeclaredField("f_21342_");
        field.setAccessible(true);
        return (MoveControl) field.get(mob);
    }

    private static void assertVec(double x, double y, double z, Vec3 v, String message) {
        // Compares boxed Doubles with equals, so a match must be exact: 0.4 passes only if the
        // code produced exactly 0.4, and 0.0 and -0.0 count as different.
        assertEquals(List.of(x, y, z), List.of(v.f_82479_, v.f_82480_, v.f_82481_), message);
    }

    private static void tick(AbstractReptile reptile, int times) {
        for (int i = 0; i < times; i++) {
            reptile.m_8119_();
        }
    }

    private static ReptileRandomStrollGoal stroll(AbstractReptile reptile, Predicate<Goal> kind) {
        // Unwraps each WrappedGoal from m_148105_ and takes the first one the stream yields that
        // matches kind; no match throws NoSuchElementException, and a match of another class fails
        // the cast.
        return (ReptileRandomStrollGoal) reptile.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(kind).findFirst().orElseThrow();
    }

    // Forces the stroll goal to pick a target and start; returns where it sent the mob.
    private static Vec3 strollTarget(AbstractReptile reptile, ReptileRandomStrollGoal goal) {
        goal.trigger();
        // Asserting here makes every call fail at once if the trigger did not arm the goal, so the
        // 200-sample loops always read a real target.
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        return reptile.m_21573_().target;
    }

    @Test
    void nocturnalReptilesStopPathingByDayOnly() {
        ServerLevel level = TestGame.level();
        Chameleon chameleon = RREntityTypes.CHAMELEON_ENTITY.get().m_20615_(level);
        AbstractReptile gecko = RREntityTypes.CRESTED_GECKO_ENTITY.get().m_20615_(level);
        // Both get the same path to (5, 0, 5) at speed 1 and one tick, so the differing m_26571_
        // results come from the species alone.
        for (AbstractReptile reptile : List.of(chameleon, gecko)) {
            reptile.m_21573_().m_26519_(5, 0, 5, 1);
            tick(reptile, 1);
        }
        assertTrue(chameleon.m_21573_().m_26571_());
        assertFalse(gecko.m_21573_().m_26571_());

        // After m_8615_(13000) the chameleon gets the same path again and keeps it, so dropping
        // the path depends on the level time.
        level.m_8615_(13000);
        chameleon.m_21573_().m_26519_(5, 0, 5, 1);
        tick(chameleon, 1);
        assertFalse(chameleon.m_21573_().m_26571_());
    }

    @Test
    void theChameleonClimbsThroughItsClimberComponentAndTakesNoFallDamage() {
        ServerLevel level = TestGame.level();
        Chameleon chameleon = RREntityTypes.CHAMELEON_ENTITY.get().m_20615_(level);
        // Turned to 270 with f_19862_ set, one tick must make m_6147_ true, give a ground side
        // equal to m_6350_ instead of DOWN, and lift vertical speed to at least 0.2.
        chameleon.m_146922_(270);
        chameleon.f_19862_ = true;
        tick(chameleon, 1);
        assertTrue(chameleon.m_6147_());
        assertEquals(chameleon.m_6350_(), chameleon.getGroundSide());
        assertNotEquals(Direction.DOWN, chameleon.getGroundSide());
        assertTrue(chameleon.m_20184_().f_82480_ >= 0.2);

        // With f_19862_ cleared for one tick the chameleon stops climbing and its ground side is
        // back to DOWN.
        chameleon.f_19862_ = false;
        tick(chameleon, 1);
        assertFalse(chameleon.m_6147_());
        assertEquals(Direction.DOWN, chameleon.getGroundSide());

        // Health trace: the m_269318_ source is refused and health stays at 5; the m_269390_(null,
        // null) source is accepted and 5 - 3 leaves 2.
        assertFalse(chameleon.m_6469_(chameleon.m_269291_().m_269318_(), 3));
        assertEquals(5, chameleon.m_21223_());
        assertTrue(chameleon.m_6469_(chameleon.m_269291_().m_269390_(null, null), 3));
        assertEquals(2, chameleon.m_21223_());
    }

    @Test
    void waterTurtlesSwimToTheirTargetWithoutGravityOnlyInWater() throws ReflectiveOperationException {
        ServerLevel level = TestGame.level();
        for (EntityType<? extends AbstractReptile> type : turtles()) {
            AbstractReptile turtle = type.m_20615_(level);
            assertTrue(turtle.m_6040_(), type + " breathes under water");
            assertFalse(turtle.m_6063_(), type + " is not pushed by water");
            // inWater is set by hand; navigation and move control both get target (1, 1, 0) at
            // speed 1, and m_8126_ runs one control step.
            turtle.inWater = true;
            turtle.m_21573_().m_26519_(1, 1, 0, 1);
            moveControl(turtle).m_6849_(1, 1, 0, 1);
            moveControl(turtle).m_8126_();
            // After the in-water step m_20068_ reads true and velocity points at the target:
            // positive x and y, zero z.
            assertTrue(turtle.m_20068_(), type.toString());
            Vec3 v = turtle.m_20184_();
            assertTrue(v.f_82479_ > 0 && v.f_82480_ > 0 && v.f_82481_ == 0, type + " swims toward its target: " + v);

            // A target straight above: up only, no NaN.
            moveControl(turtle).m_6849_(0, 1, 0, 1);
            moveControl(turtle).m_8126_();
            v = turtle.m_20184_();
            assertTrue(v.f_82479_ == 0 && v.f_82480_ > 0 && v.f_82481_ == 0, type + " swims straight up: " + v);

            // Clearing inWater and stepping the control once more turns m_20068_ back off.
            turtle.inWater = false;
            moveControl(turtle).m_8126_();
            assertFalse(turtle.m_20068_(), type.toString());
        }
    }

    @Test
    void waterTurtlesTravelWithWaterDragAndSinkWithoutATarget() {
        ServerLevel level = TestGame.level();
        for (EntityType<? extends AbstractReptile> type : turtles()) {
            AbstractReptile turtle = type.m_20615_(level);
            turtle.inWater = true;
            // Trace: velocity (0.5, 0, 0) with zero input moves the turtle 0.5 along x, then
            // leaves (0.4, -0.005, 0): x drops from 0.5 to 0.4 and, with no target, y sinks by
            // 0.005.
            turtle.m_20256_(new Vec3(0.5, 0, 0));
            turtle.m_7023_(Vec3.f_82478_);
            assertEquals(0.5, turtle.m_20185_(), 1e-9, type.toString());
            assertVec(0.4, -0.005, 0, turtle.m_20184_(), type.toString());

            // Giving the turtle itself to m_6710_ supplies a non-null target, which removes the
            // sinking: the same step now leaves y at 0.
            turtle.m_6710_(turtle);
            turtle.m_20256_(new Vec3(0.5, 0, 0));
            turtle.m_7023_(Vec3.f_82478_);
            assertVec(0.4, 0, 0, turtle.m_20184_(), type + " with a target");
        }
    }

    @Test
    void hurtTurtlesOnTheGroundStopAndRegainOneHealthEvery150Ticks() {
        ServerLevel level = TestGame.level();
        for (EntityType<? extends AbstractReptile> type : List.of(RREntityTypes.RED_EARED_SLIDER_ENTITY.get(),
                RREntityTypes.PAINTED_TURTLE_ENTITY.get(), RREntityTypes.BOX_TURTLE_ENTITY.get())) {
            AbstractReptile turtle = type.m_20615_(level);
            // Health starts 2 below m_21233_ so a single heal of 1 shows without reaching the cap.
            float hurt = turtle.m_21233_() - 2;
            turtle.m_21153_(hurt);
            tick(turtle, 200); // off the ground nothing heals
            assertEquals(hurt, turtle.m_21223_(), type.toString());

            // The assertions require the 150-tick count to start only once m_6853_(true) is set:
            // 149 ticks leave health unchanged and the path dropped, and the next one heals.
            turtle.m_6853_(true);
            turtle.m_21573_().m_26519_(5, 0, 5, 1);
            tick(turtle, 149);
            assertEquals(hurt, turtle.m_21223_(), type.toString());
            assertTrue(turtle.m_21573_().m_26571_(), type + " stops");
            // Particles are counted just before the 150th tick, so the heal must add exactly one.
            int particles = level.particles.size();
            tick(turtle, 1);
            assertEquals(hurt + 1, turtle.m_21223_(), type.toString());
            assertEquals(particles + 1, level.particles.size());
        }
    }

    @Test
    void theSnappingTurtlePlaysItsAttackAnimationWhileSwinging() {
        ServerLevel level = TestGame.level();
        SnappingTurtle turtle = RREntityTypes.SNAPPING_TURTLE_ENTITY.get().m_20615_(level);
        // f_20911_ is set by hand and TestGame.render runs the controllers; clearing it and
        // rendering again must leave no animation and STOP.
        turtle.f_20911_ = true;
        TestGame.render(turtle);
        // Manager id 0 and the name attack must match what SnappingTurtle registers, or the lookup
        // finds nothing.
        AnimationController<?> attack = turtle.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("attack");
        assertSame(LOAnimations.ATTACK, attack.getCurrentRawAnimation());
        assertEquals(PlayState.CONTINUE, attack.getPlayState());

        turtle.f_20911_ = false;
        TestGame.render(turtle);
        assertNull(attack.getCurrentRawAnimation());
        assertEquals(PlayState.STOP, attack.getPlayState());
    }

    @Test
    void turtlesAnimateFasterOnlyWhileMovingFast() {
        ServerLevel level = TestGame.level();
        for (EntityType<? extends AbstractReptile> type : List.of(RREntityTypes.BOX_TURTLE_ENTITY.get(), RREntityTypes.SNAPPING_TURTLE_ENTITY.get())) {
            AbstractReptile turtle = type.m_20615_(level);
            turtle.m_6853_(true);
            // On the ground, x velocity 0.2 must give animation speed 3 for both types, and zero
            // velocity must bring it back to 1.
            turtle.m_20256_(new Vec3(0.2, 0, 0));
            TestGame.render(turtle);
            AnimationController<?> controller = ((GeoAnimatable) turtle).getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller");
            assertEquals(3, controller.getAnimationSpeed(), type + " walks fast");
            turtle.m_20256_(Vec3.f_82478_);
            TestGame.render(turtle);
            assertEquals(1, controller.getAnimationSpeed(), type + " idles at normal speed");
        }
    }

    @Test
    void theStrollGoalTargetsASpotNearbyWhenTriggeredAndRestsAfterLongIdling() {
        ServerLevel level = TestGame.level();
        AbstractReptile turtle = RREntityTypes.BOX_TURTLE_ENTITY.get().m_20615_(level);
        ReptileRandomStrollGoal goal = stroll(turtle, ReptileRandomStrollGoal.class::isInstance);
        tick(turtle, 100); // idle for 100 ticks: no stroll unless triggered
        assertFalse(goal.m_8036_());

        Vec3 target = strollTarget(turtle, goal);
        // The bounds allow up to 10 horizontally and 7 vertically, checked against the target's
        // coordinates.
        assertTrue(Math.abs(target.f_82479_) <= 10 && Math.abs(target.f_82480_) <= 7 && Math.abs(target.f_82481_) <= 10, target.toString());
        // The goal starts navigation at exactly speed 1.0.
        assertEquals(1.0, turtle.m_21573_().speed);
        assertTrue(goal.m_8045_());
        // One trigger arms a single m_8036_ success; once m_8056_ has run it is spent.
        assertFalse(goal.m_8036_(), "the trigger is used up");
        // m_8041_ stops the goal and leaves the navigation done, after which m_8045_ is false.
        goal.m_8041_();
        assertTrue(turtle.m_21573_().m_26571_());
        assertFalse(goal.m_8045_());
    }

    @Test
    void theWaterAvoidingStrollSearchesWiderOnlyFromWater() {
        ServerLevel level = TestGame.level();
        AbstractReptile gecko = RREntityTypes.CRESTED_GECKO_ENTITY.get().m_20615_(level);
        // Matched by simple class name rather than by type.
        ReptileRandomStrollGoal goal = stroll(gecko, g -> g.getClass().getSimpleName().equals("ReptileWaterAvoidingRandomStrollGoal"));
        double landMax = 0, waterMax = 0;
        // 200 samples on land and 200 in water; only the largest horizontal offset is kept, y is
        // ignored.
        for (int i = 0; i < 200; i++) {
            Vec3 t = strollTarget(gecko, goal);
            landMax = Math.max(landMax, Math.max(Math.abs(t.f_82479_), Math.abs(t.f_82481_)));
        }
        gecko.inWater = true;
        for (int i = 0; i < 200; i++) {
            Vec3 t = strollTarget(gecko, goal);
            waterMax = Math.max(waterMax, Math.max(Math.abs(t.f_82479_), Math.abs(t.f_82481_)));
        }
        assertTrue(landMax <= 10, "land " + landMax);
        // The wider search is seen only if some of the 200 water samples land beyond 10; all must
        // stay within 15, while land stays within 10.
        assertTrue(waterMax > 10 && waterMax <= 15, "water " + waterMax);
    }
}
