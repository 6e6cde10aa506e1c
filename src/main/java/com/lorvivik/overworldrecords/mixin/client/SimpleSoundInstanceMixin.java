/*
 * Overrides how a simple sound instance gets its audio stream: sounds in this mod's namespace
 * whose path begins "record." have the loaded stream wrapped by MonoAudioStream and then
 * IntroAudioStream, while all other sounds get the plain stream.
 */
package com.lorvivik.overworldrecords.mixin.client;

import com.lorvivik.overworldrecords.IntroCatalog;
import com.lorvivik.overworldrecords.OverworldRecords;
import com.lorvivik.overworldrecords.client.IntroAudioStream;
import com.lorvivik.overworldrecords.client.MonoAudioStream;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SimpleSoundInstance.class)
public abstract class SimpleSoundInstanceMixin implements SoundInstance {
    @Override
    public CompletableFuture<AudioStream> getStream(final SoundBufferLibrary buffers,
        final Sound entry, final boolean ambient) {
        // The stream is requested from the library before any checks, so unmatched sounds get back
        // this same future.
        final CompletableFuture<AudioStream> future = buffers.getStream(entry.getPath(), ambient);
        if (this.getLocation().getNamespace().equals(OverworldRecords.MOD_ID)
            && this.getLocation().getPath().startsWith("record.")) {
            final String path = this.getLocation().getPath();
            // For example, "record.short.cat" looks up "cat" in IntroCatalog.START_SECONDS; a
            // missing key or a plain "record." path gives a start of 0.
            final double start =
                path.startsWith("record.short.")
                    ? IntroCatalog.START_SECONDS.getOrDefault(path.substring("record.short.".length()), 0D) : 0D;
            // The wrapping runs only once the stream has loaded, with MonoAudioStream innermost.
            return future.thenApply(stream -> IntroAudioStream.wrap(MonoAudioStream.wrap(stream), start));
        }
        return future;
    }
}
