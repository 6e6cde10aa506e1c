// Stand-in.
package net.minecraft.server.packs;

import java.nio.file.*;

import net.minecraft.server.packs.repository.*;

public final class PathPackResources {
    public record PathResourcesSupplier(Path root) implements Pack.ResourcesSupplier {}
}
