/*
 * Wraps a multichannel stream so each read returns one averaged 16-bit sample per frame. getFormat
 * reports the source's rate and byte order with one channel, and mono streams are passed on
 * unwrapped.
 */
package com.lorvivik.overworldrecords.client;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;

// Downmixes signed 16-bit PCM to one channel: the sound engine only places mono sounds in the world.
public final class MonoAudioStream implements AudioStream {
    private final AudioStream stream;
    private final AudioFormat source;

    private MonoAudioStream(AudioStream stream) {
        this.stream = stream;
        this.source = stream.getFormat();
    }

    public static AudioStream wrap(AudioStream stream) {
        return stream.getFormat().getChannels() == 1 ? stream : new MonoAudioStream(stream);
    }

    @Override
    public AudioFormat getFormat() { return new AudioFormat(source.getSampleRate(), 16, 1, true, source.isBigEndian()); }

    @Override
    public ByteBuffer read(int size) throws IOException {
        int channels = source.getChannels();
        ByteOrder order = source.isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        // size counts mono bytes, so it is rounded down to whole samples and scaled by the channel
        // count: asking for 1001 bytes of stereo reads 2000 source bytes and yields 1000.
        ByteBuffer in = stream.read(size / 2 * 2 * channels).order(order);
        ByteBuffer out = ByteBuffer.allocate(in.remaining() / channels).order(order);
        while (in.remaining() >= 2 * channels) {
            int sum = 0;
            for (int c = 0; c < channels; c++) sum += in.getShort();
            // Integer division truncates toward zero: samples 1000 and -3 give 997 / 2 = 498.
            out.putShort((short)(sum / channels));
        }
        return out.flip();
    }

    @Override
    public void close() throws IOException { stream.close(); }
}
