// Stand-in for Forge (ForgeConfigSpec): config values defined in sections, read from and written to a TOML file (night-config).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    // Stand-in helper for the loader: reads the file, writes defaults for missing or mistyped values; true if the file was written.
    public boolean load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean fresh = !Files.exists(file), changed = fresh;
        try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            cfg.load();
            for (ConfigValue<?> v : values) {
                Object o = cfg.get(v.path);
                if (o == null || !v.def.getClass().isInstance(o)) {
                    cfg.set(v.path, v.def);
                    changed = true;
                }
                if (v.comment != null) cfg.setComment(v.path, " " + v.comment);
                v.value = cfg.get(v.path);
            }
            if (changed) cfg.save();
        }
        return changed;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Forge splits a dotted name into several sections, but this stub adds the whole name as
         * one section.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        /**
         * With no section open this throws IndexOutOfBoundsException, where Forge throws
         * IllegalArgumentException.
         */
        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * As with push, Forge would split a dotted name into nested keys, but here it stays one
         * key.
         */
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            ConfigValue<T> v = new ConfigValue<>(path, defaultValue, comment);
            comment = null;
            values.add(v);
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final String comment;
        private Object value;

        ConfigValue(List<String> path, T def, String comment) {
            this.path = path;
            this.def = def;
            this.comment = comment;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return (T) value;
        }
    }
}
