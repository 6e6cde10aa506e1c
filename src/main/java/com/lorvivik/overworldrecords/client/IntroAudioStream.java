/*
 * Starts a stream part-way in. wrap turns seconds into a byte count, and read discards that many
 * bytes before the first data it returns. After that, reads pass straight through.
 */
package com.lorvivik.overworldrecords.client;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;

// Drops the first seconds of a stream, in whole frames, before its first read returns anything.
public final class IntroAudioStream implements AudioStream {
    private final AudioStream stream;
    private long skipBytes;

    private IntroAudioStream(AudioStream stream, long skipBytes) {
        this.stream = stream;
        this.skipBytes = skipBytes;
    }

    public static AudioStream wrap(AudioStream stream, double seconds) {
        if (seconds <= 0) return stream;
        AudioFormat format = stream.getFormat();
        // Rounding frames before multiplying keeps the skip to whole frames: 1.5 s at 44100 frames
        // per second with 4-byte frames gives 66150 × 4 = 264600 bytes.
        return new IntroAudioStream(stream, Math.round(seconds * format.getFrameRate()) * format.getFrameSize());
    }

    @Override
    public AudioFormat getFormat() { return stream.getFormat(); }

    @Override
    public ByteBuffer read(int size) throws IOException {
        while (skipBytes > 0) {
            ByteBuffer skipped = stream.read((int)Math.min(skipBytes, 1 << 16));
            // An empty read means the stream ended inside the skipped part, so that empty buffer
            // is returned as the end.
            if (!skipped.hasRemaining()) return skipped;
            skipBytes -= skipped.remaining();
        }
        return stream.read(size);
    }

    @Override
    public void close() throws IOException { stream.close(); }
}
