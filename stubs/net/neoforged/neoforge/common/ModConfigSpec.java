// Stand-in for NeoForge's ModConfigSpec: bounded values, read from and written back to a TOML file with night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            values.forEach(v -> v.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public IntValue defineInRange(String path, int value, int min, int max) { return add(new IntValue(path, comment, value, min, max)); }
        public DoubleValue defineInRange(String path, double value, double min, double max) { return add(new DoubleValue(path, comment, value, min, max)); }
        public BooleanValue define(String path, boolean value) { return add(new BooleanValue(path, comment, value)); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final String path, comment;
        private final T defaultValue, min, max;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, T min, T max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T getDefault() { return defaultValue; }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Config not loaded yet: " + path);
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        void load(CommentedConfig config) {
            Object raw = config.get(path);
            value = defaultValue.getClass().isInstance(raw) ? (T) raw : defaultValue;
            if (min != null && value.compareTo(min) < 0) {
                value = min;
            }
            if (max != null && value.compareTo(max) > 0) {
                value = max;
            }
            config.set(path, value);
            config.setComment(path, " " + comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int value, int min, int max) { super(path, comment, value, min, max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double value, double min, double max) { super(path, comment, value, min, max); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean value) { super(path, comment, value, null, null); }
    }
}
