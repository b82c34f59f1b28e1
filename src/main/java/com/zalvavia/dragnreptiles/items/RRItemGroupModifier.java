/*
 * Defines the mod's creative tab and what it lists. A DeferredRegister in the "dragnreptiles"
 * namespace holds the tab. The tab is built from a supplier that gives it the logo icon, a
 * Component made from "itemGroup.reptiles", and a callback that feeds items from RRItems and
 * RRBlocks to the tab's Output. register attaches the DeferredRegister to a bus, and until that
 * happens the tab is never created.
 */
package com.zalvavia.dragnreptiles.items;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RRItemGroupModifier {
    /**
     * Entries added here stay pending until register(IEventBus) attaches this register, so the
     * tab's registry name becomes dragnreptiles:overhauled_reptiles only then.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "dragnreptiles");

    /**
     * The icon and the listing are lambdas, so their RegistryObject.get() calls run after items
     * and blocks are registered; calling get() directly at class load would throw because nothing
     * is registered yet.
     */
    public static final RegistryObject<CreativeModeTab> REPTILES_OVERHAUL_GROUP =
            CREATIVE_MODE_TABS.register("overhauled_reptiles", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(RRItems.REPTILES_LOGO.get()))
                    .m_257941_(Component.m_237115_("itemGroup.reptiles"))
                    .m_257501_((CreativeModeTab.ItemDisplayParameters pParameters, CreativeModeTab.Output pOutput) -> {

                        // Entries reach the Output in call order: the nine reptile spawn eggs,
                        // then each insect's spawn egg followed by its item, then the diets and
                        // the tank. No fertilized egg from RRItems is passed here.
                        pOutput.m_246326_(RRItems.CRESTED_GECKO_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.LEOPARD_GECKO_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.CHAMELEON_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.BEARDED_DRAGON_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.RED_EARED_SLIDER_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.BOX_TURTLE_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.PAINTED_TURTLE_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.SNAPPING_TURTLE_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.BALL_PYTHON_SPAWN_EGG.get());

                        pOutput.m_246326_(RRItems.CRICKET_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.CRICKET.get());
                        pOutput.m_246326_(RRItems.DUBIA_ROACH_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.DUBIA_ROACH.get());
                        pOutput.m_246326_(RRItems.MEALWORM_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.MEALWORM.get());
                        pOutput.m_246326_(RRItems.HORNWORM_SPAWN_EGG.get());
                        pOutput.m_246326_(RRItems.HORNWORM.get());

                        pOutput.m_246326_(RRItems.FRUIT_DIET.get());
                        pOutput.m_246326_(RRItems.SALAD_DIET.get());
                        pOutput.m_246326_(RRItems.TANK_ITEM.get());

                        // Lids go in grouped by color: for each of the 16 DyeColor values come the
                        // mesh, solid and glass lid, 48 entries in all. Each of the three maps
                        // needs an entry for every color, or the chained get() on a missing one
                        // fails.
                        for (DyeColor color : DyeColor.values()) {
                            pOutput.m_246326_(RRBlocks.MESH_LID_ITEMS.get(color).get());
                            pOutput.m_246326_(RRBlocks.SOLID_LID_ITEMS.get(color).get());
                            pOutput.m_246326_(RRBlocks.GLASS_LID_ITEMS.get(color).get());
                        }

                        pOutput.m_246326_(RRBlocks.PURPLE_WATER_HYACINTH.get());
                        pOutput.m_246326_(RRBlocks.LIGHT_PURPLE_WATER_HYACINTH.get());
                        pOutput.m_246326_(RRBlocks.BLUE_WATER_HYACINTH.get());
                        pOutput.m_246326_(RRBlocks.FLOWERLESS_WATER_HYACINTH.get());
                        pOutput.m_246326_(RRBlocks.ALOE_VERA.get());
                        pOutput.m_246326_(RRBlocks.ECHEVERIA.get());
                        pOutput.m_246326_(RRBlocks.JADE.get());
                        pOutput.m_246326_(RRBlocks.SNAKE_PLANT.get());
                        pOutput.m_246326_(RRBlocks.STRING_OF_PEARLS.get());

                    })
                    .m_257652_());
    /**
     * Call once with the mod event bus during setup, before registry events fire.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
