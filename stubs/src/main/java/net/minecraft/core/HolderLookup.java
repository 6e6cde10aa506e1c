// Stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public interface HolderLookup {
    interface Provider {
        <T> Optional<Holder<T>> holder(ResourceKey<T> key);
    }
}
