/*
 * Registers the reptile mod's client-side rendering hooks on the mod event bus. Forge calls each
 * static handler in its own loading phase: client setup gives the tank block a render layer,
 * renderer registration pairs each listed entity type and the tank block entity with a renderer
 * constructor, layer registration adds the shoulder layers to player renderers, and
 * geometry-loader registration exposes the tank loader by name. The handlers share no state. Each
 * one reads deferred holders in RRBlocks and RREntityTypes, so those registries must be filled
 * before these events fire.
 */
package com.zalvavia.dragnreptiles.client.event;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.blocks.tank.TankLoader;
import com.zalvavia.dragnreptiles.blocks.tank.TankTileRenderer;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ball_python.BallPythonRender;
import com.zalvavia.dragnreptiles.entities.bearded_dragon.BeardedDragonOnShoulderLayer;
import com.zalvavia.dragnreptiles.entities.bearded_dragon.BeardedDragonRender;
import com.zalvavia.dragnreptiles.entities.box_turtle.BoxTurtleRender;
import com.zalvavia.dragnreptiles.entities.chameleon.ChameleonRender;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoOnShoulderLayer;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoRender;
import com.zalvavia.dragnreptiles.entities.cricket.CricketRender;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoachRender;
import com.zalvavia.dragnreptiles.entities.hornworm.HornwormRender;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGeckoRender;
import com.zalvavia.dragnreptiles.entities.mealworm.MealwormRender;
import com.zalvavia.dragnreptiles.entities.painted_turtle.PaintedTurtleRender;
import com.zalvavia.dragnreptiles.entities.red_eared_slider.RedEaredSliderRender;
import com.zalvavia.dragnreptiles.entities.snapping_turtle.SnappingTurtleRender;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * With value = Dist.CLIENT, Forge subscribes this class only on the client, so the render classes
 * it references are not loaded by a dedicated server through this class.
 */
@Mod.EventBusSubscriber(modid = "dragnreptiles", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ReptilesClientEvent {

    @SubscribeEvent
    public static void clientSetupEvent(FMLClientSetupEvent event) {
        // The call sits in client setup and calls TANK.get() directly, which needs the block
        // registry to be populated by then; the layer value comes from RenderType.m_110466_().
        ItemBlockRenderTypes.setRenderLayer(RRBlocks.TANK.get(), RenderType.m_110466_());
    }

    @SubscribeEvent
    public static void entityRenderersEvent(EntityRenderersEvent.RegisterRenderers event) {
        // Each line passes an entity type and a constructor reference to
        // EntityRenderers.m_174036_; `::new` only supplies a factory, so no render object is built
        // by these lines themselves.
        EntityRenderers.m_174036_(RREntityTypes.CRESTED_GECKO_ENTITY.get(), CrestedGeckoRender::new);
        EntityRenderers.m_174036_(RREntityTypes.LEOPARD_GECKO_ENTITY.get(), LeopardGeckoRender::new);
        EntityRenderers.m_174036_(RREntityTypes.CHAMELEON_ENTITY.get(), ChameleonRender::new);
        EntityRenderers.m_174036_(RREntityTypes.RED_EARED_SLIDER_ENTITY.get(), RedEaredSliderRender::new);
        EntityRenderers.m_174036_(RREntityTypes.BOX_TURTLE_ENTITY.get(), BoxTurtleRender::new);
        EntityRenderers.m_174036_(RREntityTypes.BEARDED_DRAGON_ENTITY.get(), BeardedDragonRender::new);
        EntityRenderers.m_174036_(RREntityTypes.PAINTED_TURTLE_ENTITY.get(), PaintedTurtleRender::new);
        EntityRenderers.m_174036_(RREntityTypes.BALL_PYTHON_ENTITY.get(), BallPythonRender::new);
        EntityRenderers.m_174036_(RREntityTypes.SNAPPING_TURTLE_ENTITY.get(), SnappingTurtleRender::new);
        // The four feeder insects get their own render classes, unlike the fertilized egg entities
        // that follow.
        EntityRenderers.m_174036_(RREntityTypes.CRICKET_ENTITY.get(), CricketRender::new);
        EntityRenderers.m_174036_(RREntityTypes.DUBIA_ROACH_ENTITY.get(), DubiaRoachRender::new);
        EntityRenderers.m_174036_(RREntityTypes.MEALWORM_ENTITY.get(), MealwormRender::new);
        EntityRenderers.m_174036_(RREntityTypes.HORNWORM_ENTITY.get(), HornwormRender::new);
        // Thrown fertilized eggs are drawn as their item.
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_CRESTED_GECKO_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_LEOPARD_GECKO_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_CHAMELEON_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_RED_EARED_SLIDER_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_BOX_TURTLE_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_BEARDED_DRAGON_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_PAINTED_TURTLE_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_BALL_PYTHON_EGG_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.m_174036_(RREntityTypes.FERTILIZED_SNAPPING_TURTLE_EGG_ENTITY.get(), ThrownItemRenderer::new);

        // The tank's block entity renderer goes through the event's own
        // registerBlockEntityRenderer instead of EntityRenderers, again as a constructor reference
        // used as a factory.
        event.registerBlockEntityRenderer(RRBlocks.TANK_TILE.get(), TankTileRenderer::new);
    }

    @SubscribeEvent
    public static void addLayersEvent(EntityRenderersEvent.AddLayers event) {
        // Both player skins get the two on-shoulder layers.
        for (String skin : event.getSkins()) {
            // Each skin name maps to its own PlayerRenderer, and each layer is built around the
            // renderer it is attached to, so fresh layer instances are made for every skin rather
            // than shared.
            PlayerRenderer renderer = event.getSkin(skin);
            renderer.m_115326_(new CrestedGeckoOnShoulderLayer<>(renderer, event.getContext()));
            // Both layers take the same renderer and the event's context; the crested gecko layer
            // is added before the bearded dragon layer on every pass of the loop.
            renderer.m_115326_(new BeardedDragonOnShoulderLayer<>(renderer, event.getContext()));
        }
    }

    @SubscribeEvent
    public static void modelRegistryEvent(ModelEvent.RegisterGeometryLoaders event) {
        // A single shared TankLoader instance is registered under the name tank_loader, so model
        // files that name this loader are all served by that one object.
        event.register("tank_loader", TankLoader.INSTANCE);
    }

}
