/*
 * Checks the client side of the reptiles. It covers reptiles riding on an owner's shoulder and the
 * player layers that draw them from the shoulder tags, the gender line in Jade tooltips, each
 * entity renderer's coat texture and baby scale, the marking overlay layers, and the tank block's
 * render layer. Each test builds its level through TestGame and sets entity state with the load
 * helper. It then reads what was drawn from the PoseStack.drawn records, comparing each record's
 * RenderType texture and its scale.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zalvavia.dragnreptiles.blocks.RRBlocks;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.LandOnOwnersShoulderGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Translation keys compared word for word with the text of each Jade line; they sit in the
     * dragnlivestock namespace, not this mod's.
     */
    private static final String FEMALE = "tooltip.dragnlivestock.jade.female.tooltip";
    private static final String MALE = "tooltip.dragnlivestock.jade.male.tooltip";

    /**
     * The nine reptile types, with no insects, so the gender test can expect a gender line for
     * every type in this list.
     */
    private static List<EntityType<?>> reptiles() {
        return List.of(RREntityTypes.CRESTED_GECKO_ENTITY.get(), RREntityTypes.LEOPARD_GECKO_ENTITY.get(), RREntityTypes.CHAMELEON_ENTITY.get(),
                RREntityTypes.BEARDED_DRAGON_ENTITY.get(), RREntityTypes.BALL_PYTHON_ENTITY.get(), RREntityTypes.RED_EARED_SLIDER_ENTITY.get(),
                RREntityTypes.BOX_TURTLE_ENTITY.get(), RREntityTypes.PAINTED_TURTLE_ENTITY.get(), RREntityTypes.SNAPPING_TURTLE_ENTITY.get());
    }

    // Sets saved values the way a loaded entity gets them.
    private static <E extends Entity> E load(E entity, String key, int value) {
        // The tag is filled from the entity before the one key is overwritten, so reading it back
        // changes only that key and leaves the other saved values as they were.
        CompoundTag tag = new CompoundTag();
        entity.m_20240_(tag);
        tag.m_128405_(key, value);
        entity.m_20258_(tag);
        return entity;
    }

    private static ResourceLocation texture(PoseStack.Drawn drawn) {
        // Casts the recorded draw target to RenderType, so a draw recorded with any other target
        // type throws ClassCastException here.
        return ((RenderType) drawn.what()).texture();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<ResourceLocation> renderShoulders(AbstractClientPlayer player) {
        List<ResourceLocation> textures = new ArrayList<>();
        for (PlayerRenderer skin : ClientModLoader.getSkins().values()) {
            PoseStack pose = new PoseStack();
            for (RenderLayer layer : skin.layers) {
                layer.m_6494_(pose, t -> new VertexConsumer() {}, 0, player, 0, 0, 0, 0, 0, 0);
            }
            pose.drawn.forEach(d -> textures.add(texture(d)));
        }
        return textures;
    }

    private static LandOnOwnersShoulderGoal shoulderGoal(AbstractReptile reptile) {
        // Unwraps every goal in the selector and keeps the first LandOnOwnersShoulderGoal. It
        // returns null if there is none, and the callers dereference the result straight away, so
        // a type without the goal fails with NullPointerException.
        return reptile.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(LandOnOwnersShoulderGoal.class::isInstance)
                .map(LandOnOwnersShoulderGoal.class::cast).findFirst().orElse(null);
    }

    private static void tickPastRideCooldown(AbstractReptile reptile) {
        // The loop runs 101 times (0 through 100 inclusive); the tests treat that as past the ride
        // cooldown.
        for (int i = 0; i <= 100; i++) {
            reptile.m_8119_();
        }
    }

    // Tames the reptile to the owner and lets its shoulder goal run once the ride cooldown is over.
    private static void landOnShoulder(AbstractReptile reptile, ServerPlayer owner) {
        reptile.m_21828_(owner);
        LandOnOwnersShoulderGoal goal = shoulderGoal(reptile);
        // Checking m_8036_ before the ticks and again after them shows that the cooldown is what
        // holds the goal back, not the taming.
        assertFalse(goal.m_8036_(), "ride cooldown");
        tickPastRideCooldown(reptile);
        assertTrue(goal.m_8036_());
        // m_8056_ and then a single m_8037_ are enough in this test to move the reptile onto the
        // shoulder.
        goal.m_8056_();
        goal.m_8037_();
    }

    @Test
    void shoulderRidersLandOnTheirOwnerAndTheLayersDrawThemFromTheShoulderTag() {
        ServerLevel level = TestGame.level();
        ServerPlayer owner = TestGame.player(level);
        AbstractReptile gecko = load(RREntityTypes.CRESTED_GECKO_ENTITY.get().m_20615_(level), "Variant", 3);
        AbstractReptile dragon = load(RREntityTypes.BEARDED_DRAGON_ENTITY.get().m_20615_(level), "Variant", 2);
        level.m_7967_(gecko);
        level.m_7967_(dragon);
        // Order matters: the gecko lands first and takes the m_36331_ tag, and the dragon then
        // takes m_36332_, as the next two assertions check.
        landOnShoulder(gecko, owner);
        landOnShoulder(dragon, owner);
        assertEquals("dragnreptiles:crested_gecko", owner.m_36331_().m_128461_("id"));
        assertEquals("dragnreptiles:bearded_dragon", owner.m_36332_().m_128461_("id"));
        // Both riders must report m_213877_ once they are on the shoulder.
        assertTrue(gecko.m_213877_() && dragon.m_213877_());

        // The other riders are ready after the cooldown too; a tamed ball python has the goal but never
        // rides, as its own ride cooldown does not advance.
        for (EntityType<? extends AbstractReptile> type : List.of(RREntityTypes.LEOPARD_GECKO_ENTITY.get(),
                RREntityTypes.CHAMELEON_ENTITY.get(), RREntityTypes.BALL_PYTHON_ENTITY.get())) {
            AbstractReptile reptile = type.m_20615_(level);
            reptile.m_21828_(owner);
            tickPastRideCooldown(reptile);
            // Expected true for the leopard gecko and the chameleon, and false only for the ball
            // python.
            assertEquals(type != RREntityTypes.BALL_PYTHON_ENTITY.get(), shoulderGoal(reptile).m_8036_());
        }

        // A client player on a client-side Level receives copies of the owner's two shoulder tags,
        // so rendering depends only on those tags and not on any live entity.
        AbstractClientPlayer player = new AbstractClientPlayer(new Level(true));
        player.m_36362_(owner.m_36331_());
        player.m_36364_(owner.m_36332_());
        // Index 3 and index 2 of each Variant enum match the Variant values 3 and 2 that were
        // saved into the gecko and the dragon.
        ResourceLocation geckoTexture = CrestedGeckoModel.Variant.values()[3].resourceLocation;
        ResourceLocation dragonTexture = BeardedDragonModel.Variant.values()[2].resourceLocation;
        assertEquals(List.of(geckoTexture, dragonTexture, geckoTexture, dragonTexture), renderShoulders(player));
    }

    @Test
    void anUntamedRiderNeverLandsAndTheLayersLeaveOtherRidersAndEmptyShouldersUndrawn() {
        ServerLevel level = TestGame.level();
        AbstractReptile gecko = RREntityTypes.CRESTED_GECKO_ENTITY.get().m_20615_(level);
        tickPastRideCooldown(gecko);
        // The untamed gecko still has the shoulder goal (shoulderGoal would otherwise return
        // null), but the goal stays unusable even after the cooldown ticks.
        assertFalse(shoulderGoal(gecko).m_8036_());

        AbstractClientPlayer player = new AbstractClientPlayer(new Level(true));
        CompoundTag parrot = new CompoundTag();
        parrot.m_128359_("id", "minecraft:parrot");
        player.m_36362_(parrot);
        // A parrot id on one shoulder and nothing on the other must produce no draws from any
        // layer on any skin.
        assertTrue(renderShoulders(player).isEmpty());
    }

    @Test
    void jadeShowsTheGenderLineOfEveryReptile() {
        ServerLevel level = TestGame.level();
        for (EntityType<?> type : reptiles()) {
            for (int gender = 0; gender < 3; gender++) {
                Entity reptile = load(type.m_20615_(level), "Gender", gender);
                // Each component is cast to MutableComponent to read its raw text, so a tooltip
                // line of any other component class would fail the cast.
                List<String> lines = ClientModLoader.jadeTooltip(reptile).stream().map(c -> ((MutableComponent) c).text).toList();
                // Gender 0 expects the female line, 1 the male line, and 2 no line at all.
                assertEquals(gender == 0 ? List.of(FEMALE) : gender == 1 ? List.of(MALE) : List.of(), lines, type + " gender " + gender);
            }
        }
        // Insects are no reptiles: no gender line.
        List<Component> insect = ClientModLoader.jadeTooltip(RREntityTypes.CRICKET_ENTITY.get().m_20615_(level));
        assertTrue(insect.isEmpty());
    }

    @Test
    void everyTypeRendersItsCoatTextureAndBabiesDrawAtHalfSize() {
        ServerLevel level = TestGame.level();
        // The LinkedHashMap keeps insertion order, so types are checked, and any failures
        // reported, in the order listed.
        Map<EntityType<?>, ResourceLocation> coat1 = new LinkedHashMap<>();
        coat1.put(RREntityTypes.CRESTED_GECKO_ENTITY.get(), CrestedGeckoModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.LEOPARD_GECKO_ENTITY.get(), LeopardGeckoModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.CHAMELEON_ENTITY.get(), ChameleonModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.RED_EARED_SLIDER_ENTITY.get(), RedEaredSliderModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.BOX_TURTLE_ENTITY.get(), BoxTurtleModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.BEARDED_DRAGON_ENTITY.get(), BeardedDragonModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.PAINTED_TURTLE_ENTITY.get(), PaintedTurtleModel.Variant.DEFAULT.resourceLocation); // one coat only
        coat1.put(RREntityTypes.BALL_PYTHON_ENTITY.get(), BallPythonModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.SNAPPING_TURTLE_ENTITY.get(), SnappingTurtleModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.CRICKET_ENTITY.get(), CricketModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.DUBIA_ROACH_ENTITY.get(), DubiaRoachModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.MEALWORM_ENTITY.get(), MealwormModel.Variant.values()[1].resourceLocation);
        coat1.put(RREntityTypes.HORNWORM_ENTITY.get(), HornwormModel.Variant.values()[1].resourceLocation);
        // Every type has its renderer, the thrown eggs' included.
        assertEquals(RREntityTypes.ENTITY_TYPES.getEntries().stream().map(RegistryObject::get).collect(Collectors.toSet()),
                ClientModLoader.getEntityRenderers().keySet());

        // For each type: an adult with Variant 1 draws once, with that coat texture, at scale 1.
        // An entity created without setting Variant must draw a different texture. A baby draws at
        // 0.5 on all three axes.
        coat1.forEach((type, texture) -> {
            Entity adult = load(type.m_20615_(level), "Variant", 1);
            List<PoseStack.Drawn> drawn = TestGame.render(adult);
            assertEquals(1, drawn.size(), type.toString());
            assertEquals(texture, texture(drawn.get(0)), type.toString());
            assertEquals(1, drawn.get(0).scaleX());
            // The painted turtle is skipped because it has only one coat, so its default coat and
            // coat 1 share a texture.
            if (type != RREntityTypes.PAINTED_TURTLE_ENTITY.get()) {
                assertNotEquals(texture, texture(TestGame.render(type.m_20615_(level)).get(0)), type + ": coat 0 looks like coat 1");
            }

            Entity baby = load(type.m_20615_(level), "Variant", 1);
            ((net.minecraft.world.entity.AgeableMob) baby).m_6863_(true);
            PoseStack.Drawn babyDrawn = TestGame.render(baby).get(0);
            assertEquals(List.of(0.5F, 0.5F, 0.5F), List.of(babyDrawn.scaleX(), babyDrawn.scaleY(), babyDrawn.scaleZ()), type.toString());
        });
    }

    @Test
    void markingLayersDrawTheMarkingTextureAtTheBodysScaleAndNoneForMarkingZero() {
        ServerLevel level = TestGame.level();
        // Map.of gives no iteration order, so the types are checked in no fixed order.
        Map<EntityType<?>, ResourceLocation> marking2 = Map.of(
                RREntityTypes.CRESTED_GECKO_ENTITY.get(), CrestedGeckoMarkingLayer.Overlay.values()[2].resourceLocation,
                RREntityTypes.LEOPARD_GECKO_ENTITY.get(), LeopardGeckoMarkingLayer.Overlay.values()[2].resourceLocation,
                RREntityTypes.BALL_PYTHON_ENTITY.get(), BallPythonMarkingLayer.Overlay.values()[2].resourceLocation);
        marking2.forEach((type, texture) -> {
            // Overlay 0 draws only the body, so exactly one record is expected.
            assertEquals(1, TestGame.render(load(type.m_20615_(level), "Overlay", 0)).size(), type.toString());
            LivingEntity baby = load((LivingEntity) type.m_20615_(level), "Overlay", 2);
            ((net.minecraft.world.entity.AgeableMob) baby).m_6863_(true);
            List<PoseStack.Drawn> drawn = TestGame.render(baby);
            // A marked baby draws twice, with the marking second, at the same 0.5 scale as the
            // baby's body.
            assertEquals(2, drawn.size(), type.toString());
            assertEquals(texture, texture(drawn.get(1)), type.toString());
            assertEquals(0.5F, drawn.get(1).scaleX(), type.toString());
        });
    }

    @Test
    void theTankDrawsInTheTranslucentLayer() {
        // TestGame.load sets up the registries before the block's render layer is looked up.
        TestGame.load();
        // Checking for non-null first separates a tank with no render layer from one with the
        // wrong layer.
        assertNotNull(ItemBlockRenderTypes.getRenderLayer(RRBlocks.TANK.get()));
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(RRBlocks.TANK.get()));
    }
}
