// Stand-in; reads the TOML file with night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public void load(Path file) {
        if (!Files.isRegularFile(file)) return;
        Config config = new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR);
        values.forEach(value -> value.load(config.get(value.path)));
    }
    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Discards the text, which NeoForge writes into the config file.
         */
        public Builder comment(String... comment) { return this; }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
        public BooleanValue define(String name, boolean value) { return add(new BooleanValue(key(name), value)); }
        /**
         * Ignores min and max, so an out-of-range file value is kept, where NeoForge corrects it
         * to the default.
         */
        public DoubleValue defineInRange(String name, double value, double min, double max) { return add(new DoubleValue(key(name), value)); }
        private String key(String name) { return String.join(".", path) + "." + name; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }
    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private T value;
        ConfigValue(String path, T defaultValue) { this.path = path; this.value = this.defaultValue = defaultValue; }
        abstract T parse(Object raw);
        void load(Object raw) { value = Objects.requireNonNullElse(parse(raw), defaultValue); }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean value) { super(path, value); }
        Boolean parse(Object raw) { return raw instanceof Boolean b ? b : null; }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double value) { super(path, value); }
        Double parse(Object raw) { return raw instanceof Number n ? n.doubleValue() : null; }
    }
}
