// Stand-in for NeoForge's ModConfigSpec.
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
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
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

        public IntValue defineInRange(String path, int value, int min, int max) { return add(new IntValue(), path, value, min, max); }
        public DoubleValue defineInRange(String path, double value, double min, double max) { return add(new DoubleValue(), path, value, min, max); }
        public BooleanValue define(String path, boolean value) { return add(new BooleanValue(), path, value, null, null); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        /**
         * A min above max is not rejected here; NeoForge throws when such a range is defined.
         */
        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V v, String path, T value, T min, T max) {
            v.path = path;
            v.comment = comment;
            v.defaultValue = value;
            v.min = min;
            v.max = max;
            values.add(v);
            comment = "";
            return v;
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        String path, comment;
        T defaultValue, min, max, value;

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

    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}
}
