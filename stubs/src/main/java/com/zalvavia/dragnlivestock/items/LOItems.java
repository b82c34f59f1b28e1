// Stand-in for the companion mod (LOItems): its tool items the reptiles react to.
package com.zalvavia.dragnlivestock.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LOItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dragnlivestock");

    public static final RegistryObject<Item> COAT_OSCILLATOR = item("coat_oscillator", 1);
    public static final RegistryObject<Item> MARKING_OSCILLATOR = item("marking_oscillator", 1);
    public static final RegistryObject<Item> GENDER_TEST_STRIP = item("gender_test_strip", 64);
    public static final RegistryObject<Item> FEMALE_GENDER_TEST_STRIP = item("female_gender_test_strip", 64);
    public static final RegistryObject<Item> MALE_GENDER_TEST_STRIP = item("male_gender_test_strip", 64);
    public static final RegistryObject<Item> MAGNIFYING_GLASS = item("magnifying_glass", 1);

    private static RegistryObject<Item> item(String name, int stackSize) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(stackSize)));
    }
}
