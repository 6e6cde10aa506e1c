// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent event;
    /**
     * The game's constructors also take a sound source, volume, pitch and position.
     */
    public SimpleSoundInstance(SoundEvent event) { this.event = event; }
    public ResourceLocation getLocation() { return event.location(); }
}
