// Stand-in.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public final class Component {
    private static Map<String, String> language = Map.of();
    private final String text;
    private final Object[] args;
    private ChatFormatting style;
    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }
    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Each call replaces the stored format; the game merges formats into one style.
     */
    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }
    public ChatFormatting getStyle() { return style; }
    public static void loadLanguage(Map<String, String> strings) { language = Map.copyOf(strings); }
    public String getString() {
        if (args == null) return text;
        String pattern = language.getOrDefault(text, text);
        return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
    public String toString() { return getString(); }
}
