// Stand-in for Minecraft 1.21.1: a pack read from its pack.mcmeta, or none without it.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.nio.file.*;

import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, Path root, PackSelectionConfig selectionConfig) {
    public enum Position { TOP, BOTTOM }
    public interface ResourcesSupplier {
        Path root();
    }
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selection) {
        try {
            // Only checks that a pack object exists; the game also reads the pack's description
            // and format.
            JsonParser.parseString(Files.readString(resources.root().resolve("pack.mcmeta"))).getAsJsonObject().get("pack").getAsJsonObject();
            return new Pack(location, resources.root(), selection);
        } catch (Exception e) {
            return null;
        }
    }
}
