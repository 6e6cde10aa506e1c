// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;
import net.minecraft.locale.*;

public final class Component {
    private final String text;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null); }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() { return style; }

    public String getString() {
        if (args == null) return text;
        String pattern = Language.getInstance().getOrDefault(text);
        try {
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    public String toString() { return getString(); }
}
