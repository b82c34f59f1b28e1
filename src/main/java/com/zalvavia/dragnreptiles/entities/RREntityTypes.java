/*
 * Registers the mod's entity types with Forge through one deferred register in the dragnreptiles
 * namespace. It holds nine reptile and four insect types in MobCategory.CREATURE, then nine thrown
 * fertilized egg types in MobCategory.MISC. Each RegistryObject is a handle whose supplier builds
 * its type when the registry fills, so get works only after that. ENTITY_TYPES must be attached to
 * the mod event bus, or none of these entries are created.
 */
package com.zalvavia.dragnreptiles.entities;

import com.zalvavia.dragnreptiles.entities.ball_python.BallPython;
import com.zalvavia.dragnreptiles.entities.bearded_dragon.BeardedDragon;
import com.zalvavia.dragnreptiles.entities.box_turtle.BoxTurtle;
import com.zalvavia.dragnreptiles.entities.chameleon.Chameleon;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGecko;
import com.zalvavia.dragnreptiles.entities.cricket.Cricket;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoach;
import com.zalvavia.dragnreptiles.entities.hornworm.Hornworm;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGecko;
import com.zalvavia.dragnreptiles.entities.mealworm.Mealworm;
import com.zalvavia.dragnreptiles.entities.painted_turtle.PaintedTurtle;
import com.zalvavia.dragnreptiles.entities.red_eared_slider.RedEaredSlider;
import com.zalvavia.dragnreptiles.entities.snapping_turtle.SnappingTurtle;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedBallEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedBoxEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedChameleonEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedCrestieEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedDragonEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedLeopardEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedPaintedEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedSliderEgg;
import com.zalvavia.dragnreptiles.items.egg.ThrownFertilizedSnappingEgg;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only static handles live here. Touching any of them initialises the class, and that queues every
 * entry with ENTITY_TYPES in field order.
 */
public class RREntityTypes {

    /**
     * The key given to register becomes the path of each id, so the first entry is
     * dragnreptiles:crested_gecko.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dragnreptiles");

    /**
     * The supplier runs during registration, not at class load. Every reptile and insect type is in
     * MobCategory.CREATURE, so all of them share that category's spawn limit.
     */
    public static final RegistryObject<EntityType<CrestedGecko>> CRESTED_GECKO_ENTITY = RREntityTypes.ENTITY_TYPES.register("crested_gecko", () ->
            EntityType.Builder.m_20704_(CrestedGecko::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "crested_gecko").toString()));
    /**
     * ResourceLocation.toString joins namespace and path with a colon, so m_20712_ receives the
     * text dragnlivestock:leopard_gecko. The registered id stays leopard_gecko under the
     * dragnreptiles namespace of ENTITY_TYPES.
     */
    public static final RegistryObject<EntityType<LeopardGecko>> LEOPARD_GECKO_ENTITY = RREntityTypes.ENTITY_TYPES.register("leopard_gecko", () ->
            EntityType.Builder.m_20704_(LeopardGecko::new, MobCategory.CREATURE).m_20699_(0.4F, 0.4F).m_20712_(new ResourceLocation("dragnlivestock", "leopard_gecko").toString()));
    /**
     * The factory is the Chameleon constructor reference, which the builder calls with the type
     * and level each time one of these entities is made.
     */
    public static final RegistryObject<EntityType<Chameleon>> CHAMELEON_ENTITY = RREntityTypes.ENTITY_TYPES.register("chameleon", () ->
            EntityType.Builder.m_20704_(Chameleon::new, MobCategory.CREATURE).m_20699_(0.4F, 0.4F).m_20712_(new ResourceLocation("dragnlivestock", "chameleon").toString()));
    /**
     * Both m_20699_ values are 0.5F, the largest equal pair here, shared only with the bearded
     * dragon.
     */
    public static final RegistryObject<EntityType<RedEaredSlider>> RED_EARED_SLIDER_ENTITY = RREntityTypes.ENTITY_TYPES.register("red_eared_slider", () ->
            EntityType.Builder.m_20704_(RedEaredSlider::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F).m_20712_(new ResourceLocation("dragnlivestock", "red_eared_slider").toString()));
    /**
     * Takes 0.3F for both m_20699_ values, the same as the crested gecko and painted turtle.
     */
    public static final RegistryObject<EntityType<BoxTurtle>> BOX_TURTLE_ENTITY = RREntityTypes.ENTITY_TYPES.register("box_turtle", () ->
            EntityType.Builder.m_20704_(BoxTurtle::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "box_turtle").toString()));
    public static final RegistryObject<EntityType<BeardedDragon>> BEARDED_DRAGON_ENTITY = RREntityTypes.ENTITY_TYPES.register("bearded_dragon", () ->
            EntityType.Builder.m_20704_(BeardedDragon::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F).m_20712_(new ResourceLocation("dragnlivestock", "bearded_dragon").toString()));
    /**
     * Every reptile entry follows this pattern: the register key, the constructor reference and
     * the path inside the m_20712_ string all name the same species.
     */
    public static final RegistryObject<EntityType<PaintedTurtle>> PAINTED_TURTLE_ENTITY = RREntityTypes.ENTITY_TYPES.register("painted_turtle", () ->
            EntityType.Builder.m_20704_(PaintedTurtle::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "painted_turtle").toString()));
    /**
     * Uses 0.4F for both m_20699_ values, like the leopard gecko and chameleon.
     */
    public static final RegistryObject<EntityType<BallPython>> BALL_PYTHON_ENTITY = RREntityTypes.ENTITY_TYPES.register("ball_python", () ->
            EntityType.Builder.m_20704_(BallPython::new, MobCategory.CREATURE).m_20699_(0.4F, 0.4F).m_20712_(new ResourceLocation("dragnlivestock", "ball_python").toString()));
    /**
     * The only type here whose two m_20699_ values differ, 0.6F first and 0.4F second.
     */
    public static final RegistryObject<EntityType<SnappingTurtle>> SNAPPING_TURTLE_ENTITY = RREntityTypes.ENTITY_TYPES.register("snapping_turtle", () ->
            EntityType.Builder.m_20704_(SnappingTurtle::new, MobCategory.CREATURE).m_20699_(0.6F, 0.4F).m_20712_(new ResourceLocation("dragnlivestock", "snapping_turtle").toString()));

    /**
     * The four insect types repeat the reptile pattern, each with 0.3F for both m_20699_ values
     * and MobCategory.CREATURE.
     */
    public static final RegistryObject<EntityType<Cricket>> CRICKET_ENTITY = RREntityTypes.ENTITY_TYPES.register("cricket", () ->
            EntityType.Builder.m_20704_(Cricket::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "cricket").toString()));
    /**
     * The register key dubia_roach and the path in the m_20712_ string are the same text, so a
     * rename has to change both.
     */
    public static final RegistryObject<EntityType<DubiaRoach>> DUBIA_ROACH_ENTITY = RREntityTypes.ENTITY_TYPES.register("dubia_roach", () ->
            EntityType.Builder.m_20704_(DubiaRoach::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "dubia_roach").toString()));
    public static final RegistryObject<EntityType<Mealworm>> MEALWORM_ENTITY = RREntityTypes.ENTITY_TYPES.register("mealworm", () ->
            EntityType.Builder.m_20704_(Mealworm::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "mealworm").toString()));
    /**
     * The hornworm entry is the last CREATURE registration in the class.
     */
    public static final RegistryObject<EntityType<Hornworm>> HORNWORM_ENTITY = RREntityTypes.ENTITY_TYPES.register("hornworm", () ->
            EntityType.Builder.m_20704_(Hornworm::new, MobCategory.CREATURE).m_20699_(0.3F, 0.3F).m_20712_(new ResourceLocation("dragnlivestock", "hornworm").toString()));

    /**
     * Each thrown fertilized egg has a type of its own, so it is saved, loaded and sent to clients
     * as itself and still hatches its reptile.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedCrestieEgg>> FERTILIZED_CRESTED_GECKO_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_crested_gecko_egg", () ->
            EntityType.Builder.<ThrownFertilizedCrestieEgg>m_20704_(ThrownFertilizedCrestieEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_crested_gecko_egg").toString()));
    /**
     * The explicit <ThrownFertilizedLeopardEgg> argument on m_20704_ fixes T directly, so
     * inference does not depend on the constructor reference.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedLeopardEgg>> FERTILIZED_LEOPARD_GECKO_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_leopard_gecko_egg", () ->
            EntityType.Builder.<ThrownFertilizedLeopardEgg>m_20704_(ThrownFertilizedLeopardEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_leopard_gecko_egg").toString()));
    /**
     * MISC is a category that natural spawning does not use, so egg projectiles add nothing to the
     * CREATURE count.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedChameleonEgg>> FERTILIZED_CHAMELEON_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_chameleon_egg", () ->
            EntityType.Builder.<ThrownFertilizedChameleonEgg>m_20704_(ThrownFertilizedChameleonEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_chameleon_egg").toString()));
    /**
     * Every egg type takes 0.25F for both m_20699_ values, smaller than any reptile or insect type
     * registered above.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedSliderEgg>> FERTILIZED_RED_EARED_SLIDER_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_red_eared_slider_egg", () ->
            EntityType.Builder.<ThrownFertilizedSliderEgg>m_20704_(ThrownFertilizedSliderEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_red_eared_slider_egg").toString()));
    /**
     * The egg keys are the reptile key with fertilized_ in front and _egg after, such as
     * fertilized_box_turtle_egg for box_turtle.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedBoxEgg>> FERTILIZED_BOX_TURTLE_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_box_turtle_egg", () ->
            EntityType.Builder.<ThrownFertilizedBoxEgg>m_20704_(ThrownFertilizedBoxEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_box_turtle_egg").toString()));
    public static final RegistryObject<EntityType<ThrownFertilizedDragonEgg>> FERTILIZED_BEARDED_DRAGON_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_bearded_dragon_egg", () ->
            EntityType.Builder.<ThrownFertilizedDragonEgg>m_20704_(ThrownFertilizedDragonEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_bearded_dragon_egg").toString()));
    public static final RegistryObject<EntityType<ThrownFertilizedPaintedEgg>> FERTILIZED_PAINTED_TURTLE_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_painted_turtle_egg", () ->
            EntityType.Builder.<ThrownFertilizedPaintedEgg>m_20704_(ThrownFertilizedPaintedEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_painted_turtle_egg").toString()));
    /**
     * Each handle is typed to its own egg class, so get returns an EntityType of that class
     * without a cast.
     */
    public static final RegistryObject<EntityType<ThrownFertilizedBallEgg>> FERTILIZED_BALL_PYTHON_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_ball_python_egg", () ->
            EntityType.Builder.<ThrownFertilizedBallEgg>m_20704_(ThrownFertilizedBallEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_ball_python_egg").toString()));
    public static final RegistryObject<EntityType<ThrownFertilizedSnappingEgg>> FERTILIZED_SNAPPING_TURTLE_EGG_ENTITY = RREntityTypes.ENTITY_TYPES.register("fertilized_snapping_turtle_egg", () ->
            EntityType.Builder.<ThrownFertilizedSnappingEgg>m_20704_(ThrownFertilizedSnappingEgg::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_(new ResourceLocation("dragnlivestock", "fertilized_snapping_turtle_egg").toString()));
}
