// Stand-in for NeoForge 21.1: a loaded mod; its config is read from config/<file name> when that file exists.
package net.neoforged.fml;

import java.nio.file.*;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforgespi.language.*;

public class ModContainer {
    private final IModInfo modInfo;
    public ModContainer(IModInfo modInfo) { this.modInfo = modInfo; }
    public String getModId() { return modInfo.getModId(); }
    public IModInfo getModInfo() { return modInfo; }
    /**
     * Ignores type and loads at once, whereas NeoForge loads later.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        spec.load(Path.of("config", fileName));
    }
}
