// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;

public class Sound {
    private final ResourceLocation location;
    public Sound(ResourceLocation location) { this.location = location; }
    public ResourceLocation getLocation() { return location; }
    public ResourceLocation getPath() {
        return ResourceLocation.fromNamespaceAndPath(location.getNamespace(), "sounds/" + location.getPath() + ".ogg");
    }
}
