// Stand-in.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    /**
     * Keeps values as objects, not encoded bytes.
     */
    private final Queue<Object> data = new ArrayDeque<>();
    public RegistryFriendlyByteBuf writeVarInt(int value) { data.add(value); return this; }
    public RegistryFriendlyByteBuf writeUtf(String value) { data.add(value); return this; }
    public int readVarInt() { return (Integer)data.remove(); }
    public String readUtf() { return (String)data.remove(); }
}
