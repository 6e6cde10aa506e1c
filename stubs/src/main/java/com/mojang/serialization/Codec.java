// Stand-in; decodes JSON read with Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.*;

public interface Codec<A> {
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;
    A parse(JsonElement json);
    static Codec<Float> floatRange(float min, float max) { return json -> inRange(json.getAsFloat(), min, max); }
    static Codec<Integer> intRange(int min, int max) { return json -> inRange(json.getAsInt(), min, max); }
    /**
     * Errors throw here, whereas DataFixerUpper codecs report them in a DataResult.
     */
    private static <T> T fail(String message) { throw new IllegalArgumentException(message); }
    private static <N extends Comparable<N>> N inRange(N value, N min, N max) {
        return value.compareTo(min) < 0 || value.compareTo(max) > 0 ? fail(value + " out of range") : value;
    }
    default Codec<List<A>> listOf() {
        return json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(parse(element)));
            return list;
        };
    }
    default MapCodec<A> fieldOf(String name) { return map -> map.has(name) ? parse(map.get(name)) : fail("No key " + name); }
}
