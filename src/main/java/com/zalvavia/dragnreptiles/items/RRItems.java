/*
 * Registers the mod's items in the "dragnreptiles" namespace through one DeferredRegister. These
 * are a spawn egg and a fertilized egg for each reptile, spawn eggs and edible items for the four
 * feeder insects, two diet items, the tank's block item and a logo item. Each field is a
 * RegistryObject whose supplier runs only when the item registry event fires, after
 * register(IEventBus) has attached ITEMS to the bus. RRItemGroupModifier reads these fields to set
 * the creative tab's icon and fill its listing, and it leaves the fertilized eggs out of that tab.
 */
package com.zalvavia.dragnreptiles.items;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.items.custom.FruitDietItem;
import com.zalvavia.dragnreptiles.items.custom.SaladDietItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedBallEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedBoxEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedChameleonEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedCrestieEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedDragonEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedLeopardEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedPaintedEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedSliderEggItem;
import com.zalvavia.dragnreptiles.items.egg.FertilizedSnappingEggItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RRItems {

    /**
     * Names passed to ITEMS.register become dragnreptiles:<name> and must be unique within this
     * register, since DeferredRegister rejects a repeated name.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dragnreptiles");

    public static final Map<DyeColor, RegistryObject<Item>> DYED_ITEMS = new EnumMap<>(DyeColor.class);

    /**
     * ForgeSpawnEggItem gets the entity type's RegistryObject rather than its value, so the entity
     * type is resolved when needed instead of while items are built. Both tint arguments are
     * 0xffffff for every spawn egg here, so the egg's two layers share one color value. Spawn eggs
     * pass 64 to m_41487_, while every fertilized egg below passes 1.
     */
    public static final RegistryObject<Item> CRESTED_GECKO_SPAWN_EGG = ITEMS.register("crested_gecko_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.CRESTED_GECKO_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    /**
     * Each reptile has its own fertilized egg class, built with nothing but its properties; which
     * species it belongs to comes from that class, not from any argument here.
     */
    public static final RegistryObject<Item> FERTILIZED_CRESTED_GECKO_EGG = ITEMS.register("fertilized_crested_gecko_egg",
            () -> new FertilizedCrestieEggItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> LEOPARD_GECKO_SPAWN_EGG = ITEMS.register("leopard_gecko_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.LEOPARD_GECKO_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_LEOPARD_GECKO_EGG = ITEMS.register("fertilized_leopard_gecko_egg",
            () -> new FertilizedLeopardEggItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RED_EARED_SLIDER_SPAWN_EGG = ITEMS.register("red_eared_slider_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.RED_EARED_SLIDER_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_RED_EARED_SLIDER_EGG = ITEMS.register("fertilized_red_eared_slider_egg",
            () -> new FertilizedSliderEggItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BOX_TURTLE_SPAWN_EGG = ITEMS.register("box_turtle_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.BOX_TURTLE_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_BOX_TURTLE_EGG = ITEMS.register("fertilized_box_turtle_egg",
            () -> new FertilizedBoxEggItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> BEARDED_DRAGON_SPAWN_EGG = ITEMS.register("bearded_dragon_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.BEARDED_DRAGON_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_BEARDED_DRAGON_EGG = ITEMS.register("fertilized_bearded_dragon_egg",
            () -> new FertilizedDragonEggItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PAINTED_TURTLE_SPAWN_EGG = ITEMS.register("painted_turtle_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.PAINTED_TURTLE_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_PAINTED_TURTLE_EGG = ITEMS.register("fertilized_painted_turtle_egg",
            () -> new FertilizedPaintedEggItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BALL_PYTHON_SPAWN_EGG = ITEMS.register("ball_python_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.BALL_PYTHON_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_BALL_PYTHON_EGG = ITEMS.register("fertilized_ball_python_egg",
            () -> new FertilizedBallEggItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SNAPPING_TURTLE_SPAWN_EGG = ITEMS.register("snapping_turtle_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.SNAPPING_TURTLE_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_SNAPPING_TURTLE_EGG = ITEMS.register("fertilized_snapping_turtle_egg",
            () -> new FertilizedSnappingEggItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CHAMELEON_SPAWN_EGG = ITEMS.register("chameleon_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.CHAMELEON_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> FERTILIZED_CHAMELEON_EGG = ITEMS.register("fertilized_chameleon_egg",
            () -> new FertilizedChameleonEggItem(new Item.Properties().m_41487_(1)));

    /**
     * The four insects get spawn eggs only, with no fertilized eggs; their edible items are
     * registered further down.
     */
    public static final RegistryObject<Item> CRICKET_SPAWN_EGG = ITEMS.register("cricket_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.CRICKET_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> DUBIA_ROACH_SPAWN_EGG = ITEMS.register("dubia_roach_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.DUBIA_ROACH_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> MEALWORM_SPAWN_EGG = ITEMS.register("mealworm_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.MEALWORM_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> HORNWORM_SPAWN_EGG = ITEMS.register("hornworm_spawn_egg",
            () -> new ForgeSpawnEggItem(RREntityTypes.HORNWORM_ENTITY, 0xffffff, 0xffffff, new Item.Properties().m_41487_(64)));

    /**
     * The diets are the food of the reptiles that eat them, so they carry the nutrition a tamed
     * reptile heals by, as the insects do.
     */
    public static final RegistryObject<Item> FRUIT_DIET = ITEMS.register("fruit_diet",
            () -> new FruitDietItem(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));
    /**
     * Uses the same food chain as FRUIT_DIET, with values 1 and 0.2F, so the two diets differ only
     * in their item class.
     */
    public static final RegistryObject<Item> SALAD_DIET = ITEMS.register("salad_diet",
            () -> new SaladDietItem(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));

    /**
     * Insects are plain Item instances with the same food values as the diets, 1 and 0.2F, but
     * without the m_41487_ call the diets make, so they keep the default from Item.Properties.
     */
    public static final RegistryObject<Item> CRICKET = ITEMS.register("cricket",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));
    public static final RegistryObject<Item> DUBIA_ROACH = ITEMS.register("dubia_roach",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));
    public static final RegistryObject<Item> MEALWORM = ITEMS.register("mealworm",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));
    public static final RegistryObject<Item> HORNWORM = ITEMS.register("hornworm",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2F).m_38767_())));

    /**
     * RRBlocks.TANK.get() is called inside the supplier, which runs during item registration.
     * Forge registers blocks before items, so the tank block exists by then as long as RRBlocks'
     * register is attached to the same bus. This field is typed as BlockItem rather than Item.
     */
    public static final RegistryObject<BlockItem> TANK_ITEM =
            ITEMS.register("tank", () -> new BlockItem(RRBlocks.TANK.get(), new Item.Properties()));

    /**
     * Used only as the creative tab's icon by RRItemGroupModifier and not listed in the tab; it
     * has default properties and no behavior of its own.
     */
    public static final RegistryObject<Item> REPTILES_LOGO = ITEMS.register("reptiles_logo",
            () -> new Item(new Item.Properties()));

    /**
     * Attach this once, to the mod event bus, during mod construction: a DeferredRegister can
     * belong to only one bus. Until this runs, every get() on the fields above throws.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
