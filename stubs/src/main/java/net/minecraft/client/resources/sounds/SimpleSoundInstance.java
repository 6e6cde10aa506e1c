// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    public SimpleSoundInstance(SoundEvent event) { location = event.location(); }
    public ResourceLocation getLocation() { return location; }
}
