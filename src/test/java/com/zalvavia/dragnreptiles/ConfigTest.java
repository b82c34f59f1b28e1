/*
 * Parses the reptiles config file from disk after the defaults are restored, and checks that it
 * has exactly three top-level sections and that each setting holds its default value.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.Reader;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {

    // The edits that drive taming, egg counts and insects are tested with those jobs; this is the file a user edits.
    @Test
    void theCommonConfigFileHoldsEachSettingInItsSectionWithItsDefault() throws Exception {
        // Restoring first undoes config edits made by other tests, so the values read here are the
        // defaults.
        TestGame.restoreConfigs();
        Config toml;
        try (Reader r = Files.newBufferedReader(TestGame.load().configFile(TestGame.REPTILES_CONFIG))) {
            toml = new TomlParser().parse(r);
        }
        // Counts only the top-level tables (Taming, Breeding and Spawning), so an extra or missing
        // section fails the test.
        assertEquals(3, toml.valueMap().size());
        assertEquals(4, (Integer) toml.get(List.of("Taming", "Food Needed to Tame")));
        assertEquals(3, (Integer) toml.get(List.of("Breeding", "Max Fertilized Lizard Eggs")));
        assertEquals(5, (Integer) toml.get(List.of("Breeding", "Max Fertilized Snake Eggs")));
        assertEquals(3, (Integer) toml.get(List.of("Breeding", "Max Fertilized Turtle Eggs")));
        assertEquals(0.07, (Double) toml.get(List.of("Spawning", "Grass-Dwelling Insect Chance")));
        assertEquals(0.1, (Double) toml.get(List.of("Spawning", "Wood-Dwelling Insect Chance")));
    }
}
