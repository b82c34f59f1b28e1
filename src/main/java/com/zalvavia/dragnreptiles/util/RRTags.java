/*
 * Declares tag keys that the mod uses to group items, entity types and blocks. They are split into
 * nested classes by registry. Each key only names a tag as a registry plus a location. Which
 * entries belong to the tag comes from tag data loaded at runtime, not from this class.
 */
package com.zalvavia.dragnreptiles.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class RRTags {

    /**
     * Item tags. forgeTag puts a name in the shared "forge" namespace, and tag puts it in the
     * mod's own "dragnreptiles" namespace.
     */
    public static class Items {

        /**
         * These shared "forge" tags can also be filled by other mods' data, so their contents are
         * not limited to this mod's items.
         */
        public static final TagKey<Item> FRUITS = forgeTag("fruits");
        public static final TagKey<Item> INSECTS = forgeTag("insects");
        public static final TagKey<Item> VEGETABLES = forgeTag("vegetables");
        public static final TagKey<Item> RAW_FISHES = forgeTag("raw_fishes");

        /**
         * These tags are in the mod's own namespace, so only tag files under "dragnreptiles" add
         * to them.
         */
        public static final TagKey<Item> REPTILE_FOOD_MEAT =  tag("reptile_food_meat");
        public static final TagKey<Item> REPTILE_FOOD_F_I = tag("reptile_food_frugivorous_insectivore");
        public static final TagKey<Item> REPTILE_FOOD_OMNI = tag("reptile_food_omnivore");

        public static final TagKey<Item> MESH_LIDS = tag("mesh_lids");
        public static final TagKey<Item> GLASS_LIDS = tag("glass_lids");
        public static final TagKey<Item> SOLID_LIDS = tag("solid_lids");

        public static TagKey<Item> forgeTag(String name) {
            return ItemTags.create(new ResourceLocation("forge", name));
        }

        public static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("dragnreptiles", name));
        }
    }

    /**
     * Entity-type tags. All of them are in the "forge" namespace. The key is built from the
     * registry key Registries.f_256939_ and a location.
     */
    public static class Entity_Types {

        public static final TagKey<EntityType<?>> SNAKE_HUNTS = forgeTag("snake_hunts");
        /**
         * This has the same path, "forge:insects", as Items.INSECTS. They are still two separate
         * tags because a TagKey also carries its registry.
         */
        public static final TagKey<EntityType<?>> INSECTS = forgeTag("insects");
        public static final TagKey<EntityType<?>> FISH = forgeTag("fish");
        public static final TagKey<EntityType<?>> LIZARDS = forgeTag("lizards");
        public static final TagKey<EntityType<?>> TURTLES = forgeTag("turtles");
        public static final TagKey<EntityType<?>> SNAKES = forgeTag("snakes");

        public static TagKey<EntityType<?>> forgeTag(String name) {
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", name));
        }
    }

    /**
     * Block tags in the mod's namespace. The two keys hold the blocks that can spawn a
     * grass-dwelling or a wood-dwelling insect.
     */
    public static class Blocks {

        public static final TagKey<Block> SPAWNS_INSECTS_GRASSY = tag("spawns_insects_grassy");
        public static final TagKey<Block> SPAWNS_INSECTS_WOODY = tag("spawns_insects_woody");

        public static TagKey<Block> forgeTag(String name) {
            return BlockTags.create(new ResourceLocation("forge", name));
        }

        public static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("dragnreptiles", name));
        }
    }
}
