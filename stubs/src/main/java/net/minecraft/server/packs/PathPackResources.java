// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs;

import java.nio.file.*;

import net.minecraft.server.packs.repository.*;

public final class PathPackResources {
    public record PathResourcesSupplier(Path root) implements Pack.ResourcesSupplier {}
}
