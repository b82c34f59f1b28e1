package com.zalvavia.dragnreptiles.blocks;

import com.zalvavia.dragnreptiles.RambunctiousReptiles;
import com.zalvavia.dragnreptiles.blocks.tank.Decor;
import com.zalvavia.dragnreptiles.blocks.tank.Tank;
import com.zalvavia.dragnreptiles.blocks.tank.TankTile;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DeadBushBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The tank, the lids and the wild plants. Every block in BLOCKS needs a loot table in RRBlockLoot;
 * the items of these blocks and of the mod's own decor go to RRItems.ITEMS.
 */
public class RRBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, RambunctiousReptiles.MODID);
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RambunctiousReptiles.MODID);

    // The tank's item is RRItems.TANK_ITEM.
    public static final RegistryObject<Tank> TANK = BLOCKS.register("tank", Tank::new);
    public static final RegistryObject<BlockEntityType<TankTile>> TANK_TILE = TILE_ENTITIES.register("tank",
            () -> BlockEntityType.Builder.m_155273_(TankTile::new, TANK.get()).m_58966_(null));

    public static final Map<DyeColor, RegistryObject<TrapDoorBlock>> MESH_LIDS = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, RegistryObject<TrapDoorBlock>> SOLID_LIDS = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, RegistryObject<TrapDoorBlock>> GLASS_LIDS = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, RegistryObject<Item>> MESH_LID_ITEMS = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, RegistryObject<Item>> SOLID_LID_ITEMS = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, RegistryObject<Item>> GLASS_LID_ITEMS = new EnumMap<>(DyeColor.class);

    public static final RegistryObject<Block> ALOE_VERA = plant("aloe_vera");
    public static final RegistryObject<Block> ECHEVERIA = plant("echeveria");
    public static final RegistryObject<Block> JADE = plant("jade");
    public static final RegistryObject<Block> SNAKE_PLANT = plant("snake_plant");
    public static final RegistryObject<Block> STRING_OF_PEARLS = plant("string_of_pearls");

    public static final RegistryObject<Block> BLUE_WATER_HYACINTH = hyacinth("blue_water_hyacinth");
    public static final RegistryObject<Block> PURPLE_WATER_HYACINTH = hyacinth("purple_water_hyacinth");
    public static final RegistryObject<Block> LIGHT_PURPLE_WATER_HYACINTH = hyacinth("light_purple_water_hyacinth");
    public static final RegistryObject<Block> FLOWERLESS_WATER_HYACINTH = hyacinth("flowerless_water_hyacinth");

    static {
        for (DyeColor color : DyeColor.values()) {
            lid(MESH_LIDS, MESH_LID_ITEMS, color, "_mesh_lid");
            lid(SOLID_LIDS, SOLID_LID_ITEMS, color, "_solid_lid");
            lid(GLASS_LIDS, GLASS_LID_ITEMS, color, "_glass_lid");
        }
        // The mod's own decor comes back out of a tank as its own block item. Decor.Vanilla
        // decor has none: it goes in and out as its vanilla item.
        for (DeferredRegister<Block> decor : List.of(RRDecorBlocks.DECOR, RRDecorBlocks.PLANT, RRDecorBlocks.BACKGROUND, RRDecorBlocks.BLOCK_DECOR)) {
            decor.getEntries().forEach(entry -> item(entry, (block, properties) -> Decor.link(block, new BlockItem(block, properties))));
        }
    }

    private static void lid(Map<DyeColor, RegistryObject<TrapDoorBlock>> lids, Map<DyeColor, RegistryObject<Item>> items, DyeColor color, String kind) {
        // Oak's block set type: the lids open by hand.
        RegistryObject<TrapDoorBlock> lid = BLOCKS.register(color.m_41065_() + kind,
                () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_), BlockSetType.f_271198_));
        lids.put(color, lid);
        items.put(color, item(lid, BlockItem::new));
    }

    // Grows where a dead bush does (sand, terracotta, dirt): the succulents' biomes are deserts,
    // badlands and savannas.
    private static RegistryObject<Block> plant(String name) {
        RegistryObject<Block> plant = BLOCKS.register(name, () -> new DeadBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
        item(plant, BlockItem::new);
        return plant;
    }

    // Floats on water as a lily pad does, and its item places it on water.
    private static RegistryObject<Block> hyacinth(String name) {
        RegistryObject<Block> plant = BLOCKS.register(name, () -> new WaterlilyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50196_)));
        item(plant, PlaceOnWaterBlockItem::new);
        return plant;
    }

    // The item shares its block's name.
    private static RegistryObject<Item> item(RegistryObject<? extends Block> block, BiFunction<Block, Item.Properties, Item> item) {
        return RRItems.ITEMS.register(block.getId().m_135815_(), () -> item.apply(block.get(), new Item.Properties()));
    }

    // Call once on the mod bus during construction; TILE_ENTITIES is attached by the mod class.
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
