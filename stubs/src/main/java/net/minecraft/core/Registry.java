// Stand-in for Minecraft 1.21.1: a map from ids to values, in registration order.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
        BuiltInRegistries.REGISTRY.put(key.location(), this);
    }
    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.keys.put(value, id);
        return value;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * Unknown ids fall back to the default key's value, like Minecraft's defaulted registries,
     * whereas its plain registries give null.
     */
    public T get(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultKey)); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public Codec<T> byNameCodec() {
        return json -> {
            ResourceLocation id = ResourceLocation.parse(json.getAsString());
            if (!containsKey(id)) throw new IllegalArgumentException("Unknown id in " + key.location() + ": " + id);
            return byId.get(id);
        };
    }
}
