// Stand-in for Minecraft (Items): the vanilla items the mod and its data name, registered with their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = block("air", Blocks.f_50016_);
    /**
     * A plain item here, as are the other item(...) entries that are blocks in the game, so asking
     * Item for the item of such a block gives air.
     */
    public static final Item f_41830_ = item("sand");
    public static final Item f_41831_ = item("red_sand");
    public static final Item f_41832_ = item("gravel");
    public static final Item f_220216_ = item("mud");
    public static final Item f_220185_ = item("packed_mud");
    public static final Item f_42329_ = item("dirt");
    public static final Item f_42382_ = item("coarse_dirt");
    public static final Item f_151064_ = item("rooted_dirt");
    public static final Item f_42594_ = item("cobblestone");
    public static final Item f_41905_ = item("stone");
    public static final Item f_41856_ = item("sandstone");
    public static final Item f_151016_ = item("moss_block");
    public static final Item f_42435_ = item("podzol");
    public static final Item f_41904_ = block("glass", Blocks.f_50058_);
    public static final Item f_41864_ = block("grass", Blocks.f_50034_);
    public static final Item f_41865_ = block("fern", Blocks.f_50035_);
    public static final Item f_42210_ = block("tall_grass", Blocks.f_50359_);
    public static final Item f_41867_ = item("seagrass");
    public static final Item f_41910_ = item("kelp");
    public static final Item f_41982_ = item("cactus");
    public static final Item f_42029_ = item("vine");
    public static final Item f_42094_ = reg("lily_pad", new PlaceOnWaterBlockItem(Blocks.f_50196_, new Item.Properties()));
    public static final Item f_151019_ = item("small_dripleaf");
    public static final Item f_42398_ = item("stick");
    /**
     * A plain item stacking to 64; the game's egg is a throwable item that stacks to 16.
     */
    public static final Item f_42521_ = item("egg");
    public static final Item f_151079_ = food("glow_berries", 2, 0.1F);
    public static final Item f_42410_ = food("apple", 4, 0.3F);
    public static final Item f_42575_ = food("melon_slice", 2, 0.3F);
    public static final Item f_42780_ = food("sweet_berries", 2, 0.1F);
    public static final Item f_42619_ = food("carrot", 3, 0.6F);
    public static final Item f_42620_ = food("potato", 1, 0.3F);
    public static final Item f_42732_ = food("beetroot", 1, 0.6F);
    public static final Item f_42526_ = food("cod", 2, 0.1F);
    public static final Item f_42527_ = food("salmon", 2, 0.1F);
    /**
     * Raw rabbit and chicken carry only nutrition and saturation here; the game also flags them as
     * meat and gives raw chicken a chance of hunger.
     */
    public static final Item f_42697_ = food("rabbit", 3, 0.3F);
    public static final Item f_42581_ = food("chicken", 2, 0.3F);

    static {
        for (DyeColor c : DyeColor.values()) reg(c.m_41065_() + "_dye", new DyeItem(c, new Item.Properties()));
    }

    private static Item item(String name) { return reg(name, new Item(new Item.Properties())); }

    private static Item block(String name, Block block) { return reg(name, new BlockItem(block, new Item.Properties())); }

    private static Item food(String name, int nutrition, float saturation) {
        return reg(name, new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_())));
    }

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
