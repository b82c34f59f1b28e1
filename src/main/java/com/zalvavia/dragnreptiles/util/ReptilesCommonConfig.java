/*
 * Builds the mod's common configuration spec as a side effect of class loading. The static block
 * opens three sections in turn: Taming, Breeding and Spawning. It defines each value with its
 * default, closes each section, and then freezes the whole layout into SPEC. The public
 * ConfigValue fields are the handles the rest of the mod reads settings through.
 */
package com.zalvavia.dragnreptiles.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ReptilesCommonConfig {
    /**
     * This builder is shared mutable state and is used only while the static block runs. Any value
     * defined on it after SPEC is built is not part of SPEC.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> FOOD_NEEDED;

    public static final ForgeConfigSpec.ConfigValue<Integer> LIZARD_EGG_LAY_AMOUNT;

    public static final ForgeConfigSpec.ConfigValue<Integer> SNAKE_EGG_LAY_AMOUNT;

    public static final ForgeConfigSpec.ConfigValue<Integer> TURTLE_EGG_LAY_AMOUNT;

    public static final ForgeConfigSpec.ConfigValue<Double> GRASS_INSECT_CHANCE;

    public static final ForgeConfigSpec.ConfigValue<Double> WOOD_INSECT_CHANCE;

    static {
        // Every push is matched by a pop before the next section opens. Without the pop, the next
        // section would nest inside this one and change the key paths in the config file.
        BUILDER.push("Taming");

        // The default value sets the stored type. The literal 4 makes this an Integer value, so
        // changing it to a decimal would change the field's type as well.
        FOOD_NEEDED = BUILDER
                .comment("The amount of food it should take to tame a reptile. This is not an exact number, but rather a chance. Default is 4.")
                .define("Food Needed to Tame", 4);

        BUILDER.pop();

        BUILDER.push("Breeding");

        // The define name, with its spaces, becomes the entry's key in the Breeding section.
        // Renaming it makes existing config files lose the stored value.
        LIZARD_EGG_LAY_AMOUNT = BUILDER
                .comment("Amount of Fertilized Eggs a lizard should lay after mating. Default is 3.")
                .define("Max Fertilized Lizard Eggs", 3);

        SNAKE_EGG_LAY_AMOUNT = BUILDER
                .comment("Amount of Fertilized Eggs a snake should lay after mating. Default is 3.")
                .define("Max Fertilized Snake Eggs", 5);

        TURTLE_EGG_LAY_AMOUNT = BUILDER
                .comment("Amount of Fertilized Eggs a turtle should lay after mating. Default is 3.")
                .define("Max Fertilized Turtle Eggs", 3);

        BUILDER.pop();

        BUILDER.push("Spawning");

        // The defaults 0.07 and 0.10 are Double literals, which makes these values Doubles.
        // Nothing here limits them to the range 0 to 1.
        GRASS_INSECT_CHANCE = BUILDER
                .comment("Chance of a grass-dwelling insect to spawn when grass is broken. Default is 0.07 (7%).")
                .define("Grass-Dwelling Insect Chance", 0.07);

        WOOD_INSECT_CHANCE = BUILDER
                .comment("Chance of a wood-dwelling insect to spawn when logs are broken. Default is 0.10 (10%).")
                .define("Wood-Dwelling Insect Chance", 0.10);


        BUILDER.pop();

        // SPEC must be built after every define and pop. This single spec captures all six values
        // under their three sections.
        SPEC = BUILDER.build();
    }
}
