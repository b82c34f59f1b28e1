package com.zalvavia.dragnreptiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.fml.loading.StandInLoader;

/**
 * Test helper: loads the mod once per test JVM through the stand-in's loader (client start), makes
 * a server level and a player in it, draws an entity with its renderer, and edits the config files as a
 * user would.
 */
public final class TestGame {
    public static final String REPTILES_CONFIG = "livestock-overhaul-reptiles-common.toml";
    public static final String LIVESTOCK_CONFIG = "dragnlivestock-common.toml";
    private static final Map<Path, String> ORIGINALS = new HashMap<>();

    private TestGame() {
    }

    public static StandInLoader load() {
        return StandInLoader.load(true, Path.of("game"));
    }

    public static ServerLevel level() {
        load();
        return new ServerLevel();
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }

    /** Draws the entity with its client renderer; returns what was drawn. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<PoseStack.Drawn> render(Entity entity) {
        PoseStack pose = new PoseStack();
        ((EntityRenderer) ClientModLoader.getRenderer(entity.m_6095_())).m_7392_(entity, 0, 0, pose, t -> new VertexConsumer() {}, 0);
        return pose.drawn;
    }

    /** Reads an int through the entity's own get<name>() (each species declares its getVariant and the like). */
    public static int get(Object entity, String name) {
        try {
            return (int) entity.getClass().getMethod("get" + name).invoke(entity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object entity, String name, int value) {
        try {
            entity.getClass().getMethod("set" + name, int.class).invoke(entity, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets one value in a config file and reloads the configs; {@link #restoreConfigs()} undoes it. */
    public static void config(String file, String key, Object value) {
        Path path = load().configFile(file);
        try {
            String text = Files.readString(path);
            ORIGINALS.putIfAbsent(path, text);
            Matcher m = Pattern.compile("(\"" + Pattern.quote(key) + "\" = ).*").matcher(text);
            if (!m.find()) {
                throw new IllegalArgumentException(key + " not in " + file);
            }
            Files.writeString(path, m.replaceFirst("$1" + Matcher.quoteReplacement(String.valueOf(value))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        load().reloadConfigs();
    }

    public static void restoreConfigs() {
        ORIGINALS.forEach((path, text) -> {
            try {
                Files.writeString(path, text);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        ORIGINALS.clear();
        load().reloadConfigs();
    }
}
