// Stand-in, with the mod file types nested.
package net.neoforged.neoforgespi.language;

import java.nio.file.Path;

public interface IModInfo {
    String getModId();
    String getVersion();
    IModFileInfo getOwningFile();
    interface IModFileInfo {
        IModFile getFile();
    }
    interface IModFile {
        Path findResource(String... path);
    }
}
