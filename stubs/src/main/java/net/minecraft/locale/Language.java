// Stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import java.util.*;

public final class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> strings;

    private Language(Map<String, String> strings) { this.strings = strings; }

    public static Language getInstance() { return instance; }

    public static void inject(Map<String, String> strings) { instance = new Language(Map.copyOf(strings)); }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
