/*
 * Listens on the mod event bus, on client and server alike, for two jobs. It gives each of the
 * mod's thirteen entity types its attribute set. It also wires the data generators that write
 * blockstates, item models, recipes, loot tables and worldgen features when the data run fires
 * GatherDataEvent. Neither handler reads anything the other sets up.
 */
package com.zalvavia.dragnreptiles.common.event;

import com.zalvavia.dragnreptiles.datagen.RRBlockstateProvider;
import com.zalvavia.dragnreptiles.datagen.RRItemModelProvider;
import com.zalvavia.dragnreptiles.datagen.RRRecipeMaker;
import com.zalvavia.dragnreptiles.datagen.biglooter.RRBlockLoot;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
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
import com.zalvavia.dragnreptiles.spawn.RRConfigFeatures;
import com.zalvavia.dragnreptiles.spawn.RRPlacedFeatures;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Mod bus, both sides: entity attributes and the data run.
 */
@Mod.EventBusSubscriber(modid = "dragnreptiles", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvent {

    /**
     * Each builder comes from the entity class's own createAttributes and is finished with
     * m_22265_ into the supplier the event stores. A type in RREntityTypes that has no line here
     * gets no attributes from this handler, so each new reptile needs its own put.
     */
    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        event.put(RREntityTypes.CRESTED_GECKO_ENTITY.get(), CrestedGecko.createAttributes().m_22265_());
        event.put(RREntityTypes.LEOPARD_GECKO_ENTITY.get(), LeopardGecko.createAttributes().m_22265_());
        event.put(RREntityTypes.CHAMELEON_ENTITY.get(), Chameleon.createAttributes().m_22265_());
        event.put(RREntityTypes.RED_EARED_SLIDER_ENTITY.get(), RedEaredSlider.createAttributes().m_22265_());
        event.put(RREntityTypes.BOX_TURTLE_ENTITY.get(), BoxTurtle.createAttributes().m_22265_());
        event.put(RREntityTypes.BEARDED_DRAGON_ENTITY.get(), BeardedDragon.createAttributes().m_22265_());
        event.put(RREntityTypes.PAINTED_TURTLE_ENTITY.get(), PaintedTurtle.createAttributes().m_22265_());
        event.put(RREntityTypes.BALL_PYTHON_ENTITY.get(), BallPython.createAttributes().m_22265_());
        event.put(RREntityTypes.SNAPPING_TURTLE_ENTITY.get(), SnappingTurtle.createAttributes().m_22265_());
        event.put(RREntityTypes.CRICKET_ENTITY.get(), Cricket.createAttributes().m_22265_());
        event.put(RREntityTypes.DUBIA_ROACH_ENTITY.get(), DubiaRoach.createAttributes().m_22265_());
        event.put(RREntityTypes.MEALWORM_ENTITY.get(), Mealworm.createAttributes().m_22265_());
        event.put(RREntityTypes.HORNWORM_ENTITY.get(), Hornworm.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Every provider writes under the same PackOutput root. The helper lets the model
        // providers check that the files they reference exist.
        PackOutput output = generator.m_245125_();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // These two asset providers run only when the data run includes client output. The three
        // providers after them depend on includeServer instead.
        generator.addProvider(event.includeClient(), new RRBlockstateProvider(output, helper));
        generator.addProvider(event.includeClient(), new RRItemModelProvider(output, helper));
        generator.addProvider(event.includeServer(), new RRRecipeMaker(output));
        // Block loot tables come only from RRBlockLoot, the single sub-provider here. The empty
        // set names no required tables, so no table is checked for by name.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(RRBlockLoot::new, LootContextParamSets.f_81421_))));
        // Writes the features produced by the two bootstrap methods as datapack JSON. The placed
        // registry is added after the configured one, since placed features refer to configured
        // ones. The namespace set keeps the output to dragnreptiles entries.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(output, event.getLookupProvider(),
                new RegistrySetBuilder().m_254916_(Registries.f_256911_, RRConfigFeatures::bootstrap)
                        .m_254916_(Registries.f_256988_, RRPlacedFeatures::bootstrap), Set.of("dragnreptiles")));
    }
}
