// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Holds only a key, never a direct holder.
 */
public record EitherHolder<T>(ResourceKey<T> key) {
    public Optional<Holder<T>> unwrap(HolderLookup.Provider registries) { return registries.holder(key); }
}
