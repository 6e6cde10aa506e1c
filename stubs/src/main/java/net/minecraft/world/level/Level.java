// Stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;

public class Level {
    public final boolean isClientSide;
    private final HolderLookup.Provider registryAccess;
    public Level(boolean isClientSide, HolderLookup.Provider registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }
    public HolderLookup.Provider registryAccess() { return registryAccess; }
}
