/*
 * Runs the mod's data generation once, into a temporary directory, before all the tests. The tests
 * then read the written JSON for blockstates, models, recipes, loot tables and world-gen features.
 * Files shipped with the mod are read from the class path and checked against that output, so the
 * biome modifiers point only at placed features the run writes. The helpers json, shipped, files
 * and str read output files, class-path files, directory trees and nested JSON values.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvavia.dragnreptiles.blocks.RRBlocks;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() {
        // The registries must be loaded before the data run, which reads registered blocks and
        // items.
        TestGame.load();
        StandInLoader.get().runData(out);
    }

    private static JsonObject json(String path) {
        // Paths are relative to the output directory; an IOException is rethrown unchecked so
        // callers need not declare it.
        try (Reader r = Files.newBufferedReader(out.resolve(path))) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A data file of the mod's, read from the class path as the game reads it.
    private static JsonObject shipped(String path) throws IOException {
        try (Reader r = new InputStreamReader(DataGenTest.class.getResourceAsStream("/data/dragnreptiles/" + path + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static List<Path> files(String dir) throws IOException {
        // Walks the directory recursively and keeps only regular files; the try closes the stream,
        // which holds directory handles open.
        try (Stream<Path> s = Files.walk(out.resolve(dir))) {
            return s.filter(Files::isRegularFile).toList();
        }
    }

    private static String str(JsonObject o, String... path) {
        JsonElement e = o;
        for (String p : path) {
            // A path step made only of digits indexes an array, and any other step is an object
            // key. For example, "pools", "0", "entries", "0", "name" reads
            // pools[0].entries[0].name.
            e = p.matches("\\d+") ? e.getAsJsonArray().get(Integer.parseInt(p)) : e.getAsJsonObject().get(p);
        }
        return e.getAsString();
    }

    @Test
    void theDataRunWritesModelsRecipesLootTablesAndFeatures() throws IOException {
        assertEquals("dragnreptiles:block/jade", str(json("assets/dragnreptiles/blockstates/jade.json"), "variants", "", "model"));
        JsonObject jade = json("assets/dragnreptiles/models/block/jade.json");
        assertEquals(List.of("minecraft:block/cross", "dragnreptiles:block/jade"), List.of(str(jade, "parent"), str(jade, "textures", "cross")));
        assertEquals("dragnreptiles:item/fruit_diet", str(json("assets/dragnreptiles/models/item/fruit_diet.json"), "textures", "layer0"));

        // Counts every file whose parent directory is named recipes, at any depth under data.
        assertEquals(98, files("data").stream().filter(p -> p.getParent().getFileName().toString().equals("recipes")).count());
        JsonObject salad = json("data/dragnreptiles/recipes/salad_diet.json");
        assertEquals(List.of("forge:vegetables", "forge:vegetables", "forge:insects", "dragnreptiles:salad_diet"), List.of(
                str(salad, "ingredients", "0", "tag"), str(salad, "ingredients", "1", "tag"), str(salad, "ingredients", "2", "tag"), str(salad, "result", "item")));

        assertEquals(58, files("data/dragnreptiles/loot_tables/blocks").size());
        // Every registered block must have a loot table named after its registry path.
        RRBlocks.BLOCKS.getEntries().forEach(b -> assertTrue(Files.exists(out.resolve("data/dragnreptiles/loot_tables/blocks/" + b.getId().m_135815_() + ".json")), b.getId().toString()));
        assertEquals("dragnreptiles:tank", str(json("data/dragnreptiles/loot_tables/blocks/tank.json"), "pools", "0", "entries", "0", "name"));

        // Nine configured features: the five succulents and the four hyacinths that the biome
        // modifier check walks through.
        assertEquals(9, files("data/dragnreptiles/worldgen/configured_feature").size());
        assertEquals("dragnreptiles:aloe_vera", str(json("data/dragnreptiles/worldgen/configured_feature/aloe_vera.json"),
                "config", "feature", "feature", "config", "to_place", "state", "Name"));
    }

    // Each model a blockstate or an item model names in the mod's namespace is written by the run (or ships with the mod);
    // the hand-made block/parent models of the decor are art and left out.
    @Test
    void everyModelABlockstateOrItemModelNamesIsThere() throws IOException {
        List<String> missing = new ArrayList<>();
        for (Path p : Stream.concat(files("assets/dragnreptiles/blockstates").stream(), files("assets/dragnreptiles/models/item").stream()).toList()) {
            String text = Files.readString(p);
            // Captures the path after the namespace in model and parent values written with
            // exactly one space after the colon; references in other namespaces are not matched.
            Matcher m = Pattern.compile("\"(?:model|parent)\": \"dragnreptiles:([^\"]+)\"").matcher(text);
            while (m.find()) {
                String model = "assets/dragnreptiles/models/" + m.group(1) + ".json";
                // A reference counts as missing only if neither the data run's output nor the
                // class path has the model.
                if (!Files.exists(out.resolve(model)) && DataGenTest.class.getResource("/" + model) == null) {
                    missing.add(out.relativize(p) + " -> " + m.group(1));
                }
            }
        }
        assertEquals(List.of(), missing);
    }

    // The biome modifiers (shipped data files) add each written placed feature to the intended biomes.
    @Test
    void theBiomeModifiersAddEveryWrittenPlacedFeatureToItsBiomes() throws IOException {
        // The TreeSet makes the final comparison ignore order and duplicates.
        Set<String> used = new TreeSet<>();
        check("add_succulents", List.of("minecraft:desert", "minecraft:badlands", "minecraft:savanna"),
                List.of("aloe_vera", "jade", "echeveria", "snake_plant", "string_of_pearls"), used);
        check("add_water_hyacinths", List.of("minecraft:swamp", "minecraft:mangrove_swamp", "minecraft:river"),
                List.of("blue_hyacinth", "purple_hyacinth", "light_purple_hyacinth", "flowerless_hyacinth"), used);
        // Both directions must hold: every written placed feature belongs to one of the two
        // modifiers, and every feature they name was written.
        assertEquals(used, new TreeSet<>(files("data/dragnreptiles/worldgen/placed_feature").stream()
                .map(p -> p.getFileName().toString().replace(".json", "")).toList()));
    }

    private static void check(String name, List<String> biomes, List<String> features, Set<String> used) throws IOException {
        JsonObject modifier = shipped("forge/biome_modifier/" + name);
        // The biome and feature lists are compared in order, so reordering the shipped JSON fails
        // the test.
        assertEquals("forge:add_features", str(modifier, "type"));
        assertEquals("vegetal_decoration", str(modifier, "step"));
        assertEquals(biomes, modifier.getAsJsonArray("biomes").asList().stream().map(JsonElement::getAsString).toList());
        assertEquals(features.stream().map(f -> "dragnreptiles:" + f).toList(),
                modifier.getAsJsonArray("features").asList().stream().map(JsonElement::getAsString).toList());
        for (String f : features) {
            // The placed feature's feature field names its configured feature, which is then read
            // from that name's namespace and path.
            ResourceLocation configured = new ResourceLocation(str(json("data/dragnreptiles/worldgen/placed_feature/" + f + ".json"), "feature"));
            String block = str(json("data/" + configured.m_135827_() + "/worldgen/configured_feature/" + configured.m_135815_() + ".json"),
                    "config", "feature", "feature", "config", "to_place", "state", "Name");
            // Feature names say hyacinth where block names say water_hyacinth, so blue_hyacinth
            // maps to dragnreptiles:blue_water_hyacinth, and succulent names pass through
            // unchanged.
            assertEquals("dragnreptiles:" + f.replace("hyacinth", "water_hyacinth"), block);
            assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(block)));
            // The mod ships the features the data run writes, so the modifiers find them in the game.
            assertEquals(json("data/dragnreptiles/worldgen/placed_feature/" + f + ".json"), shipped("worldgen/placed_feature/" + f));
            // Output JSON and shipped JSON are compared as parsed trees, so formatting differences
            // do not matter.
            assertEquals(json("data/dragnreptiles/worldgen/configured_feature/" + f + ".json"), shipped("worldgen/configured_feature/" + f));
            used.add(f);
        }
    }
}
