// Stand-in for Minecraft 1.21.1: opens PCM files (javax.sound.sampled) under a folder that the caller names.
package net.minecraft.client.sounds;

import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.concurrent.*;
import javax.sound.sampled.*;

import net.minecraft.resources.*;

public class SoundBufferLibrary {
    private final Path root;
    public SoundBufferLibrary(Path root) { this.root = root; }
    /**
     * The looping flag is ignored here, while Minecraft wraps the stream so it loops.
     */
    public CompletableFuture<AudioStream> getStream(ResourceLocation location, boolean looping) {
        try {
            AudioInputStream in = AudioSystem.getAudioInputStream(root.resolve(location.getNamespace()).resolve(location.getPath()).toFile());
            return CompletableFuture.completedFuture(new AudioStream() {
                public AudioFormat getFormat() { return in.getFormat(); }
                public ByteBuffer read(int size) throws IOException {
                    return ByteBuffer.wrap(in.readNBytes(size - size % in.getFormat().getFrameSize()));
                }
                public void close() throws IOException { in.close(); }
            });
        } catch (IOException | UnsupportedAudioFileException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
