/*
 * Checks the mod's creative tab: the full ordered list of items it shows, its title, and its icon
 * item, with the tab looked up through the creative tab registry.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CreativeTabTest {

    @Test
    void theTabListsItsItemsInTheOrderWritten() {
        TestGame.load();
        CreativeModeTab tab = ForgeRegistries.byKey(Registries.f_279569_).getValue(new ResourceLocation("dragnreptiles", "overhauled_reptiles"));
        List<String> expected = new ArrayList<>();
        // The expected order is 9 reptile spawn eggs; then 4 insects, each as a spawn egg followed
        // by its item; then 3 entries (the two diets and the tank); then 3 lids for each of 16
        // colours; then 9 plants. That is 9 + 8 + 3 + 48 + 9 = 77 entries.
        for (String s : "crested_gecko leopard_gecko chameleon bearded_dragon red_eared_slider box_turtle painted_turtle snapping_turtle ball_python".split(" ")) {
            expected.add(s + "_spawn_egg");
        }
        for (String s : "cricket dubia_roach mealworm hornworm".split(" ")) {
            expected.addAll(List.of(s + "_spawn_egg", s));
        }
        expected.addAll(List.of("fruit_diet", "salad_diet", "tank"));
        for (String c : "white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" ")) {
            expected.addAll(List.of(c + "_mesh_lid", c + "_solid_lid", c + "_glass_lid"));
        }
        expected.addAll(List.of("purple_water_hyacinth", "light_purple_water_hyacinth", "blue_water_hyacinth", "flowerless_water_hyacinth",
                "aloe_vera", "echeveria", "jade", "snake_plant", "string_of_pearls"));
        // The whole list is compared in order, so any added, removed or moved item fails the test.
        assertEquals(expected.stream().map(s -> "dragnreptiles:" + s).toList(),
                tab.m_261235_().stream().map(ItemStack::m_41720_).map(i -> String.valueOf(ForgeRegistries.ITEMS.getKey(i))).toList());
        assertEquals("itemGroup.reptiles", tab.m_40786_().getString());
        // The icon is matched by the registry name of its item.
        assertEquals(new ResourceLocation("dragnreptiles", "reptiles_logo"), ForgeRegistries.ITEMS.getKey(tab.m_40787_().m_41720_()));
    }
}
