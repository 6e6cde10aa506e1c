// Stand-in.
package net.minecraft.client.resources.sounds;

import java.util.concurrent.*;

import net.minecraft.client.sounds.*;
import net.minecraft.resources.*;

public interface SoundInstance {
    ResourceLocation getLocation();
    default CompletableFuture<AudioStream> getStream(SoundBufferLibrary buffers, Sound sound, boolean looping) {
        return buffers.getStream(sound.getPath(), looping);
    }
}
