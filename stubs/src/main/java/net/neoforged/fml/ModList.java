// Stand-in.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.neoforgespi.language.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
    public List<IModInfo> getMods() { return mods.values().stream().map(ModContainer::getModInfo).toList(); }
}
