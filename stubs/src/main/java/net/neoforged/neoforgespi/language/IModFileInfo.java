// Stand-in for NeoForge 21.1.
package net.neoforged.neoforgespi.language;

import net.neoforged.neoforgespi.locating.*;

public interface IModFileInfo {
    IModFile getFile();
}
