// Stand-in for the companion mod (LivestockOverhaulCommonConfig): its common config values the reptiles read.
package com.zalvavia.dragnlivestock.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class LivestockOverhaulCommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_BY_BREED, GENDERS_AFFECT_BREEDING;
    public static final ForgeConfigSpec.ConfigValue<Integer> MALE_COOLDOWN, FEMALE_COOLDOWN;

    static {
        BUILDER.push("Spawning");
        SPAWN_BY_BREED = BUILDER.comment("Roll new animals' looks by breed instead of uniformly.").define("Spawn By Breed", false);
        BUILDER.pop();
        BUILDER.push("Breeding");
        GENDERS_AFFECT_BREEDING = BUILDER.comment("Only a male and a female can breed.").define("Genders Affect Breeding", true);
        MALE_COOLDOWN = BUILDER.comment("Ticks before a male can breed again.").define("Male Breeding Cooldown", 6000);
        FEMALE_COOLDOWN = BUILDER.comment("Ticks before a female can breed again.").define("Female Breeding Cooldown", 6000);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
