package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.album.AlbumItem;
import com.lorvivik.overworldrecords.client.IntroAudioStream;
import com.lorvivik.overworldrecords.client.MonoAudioStream;
import com.lorvivik.overworldrecords.discovery.DiscLootModifier;
import com.lorvivik.overworldrecords.discovery.PressingCondition;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.function.IntUnaryOperator;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadTest {
    @BeforeAll
    static void load() { ModLoader.load(); }

    @Test
    void registersItemsSoundsMenuAndCodecs() {
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(OverworldRecords.MOD_ID)).map(id -> BuiltInRegistries.ITEM.get(id)).toList();
        assertEquals(78, items.size());
        assertEquals(60, items.stream().filter(SoundtrackDiscItem.class::isInstance).count());
        assertEquals(3, items.stream().filter(i -> i instanceof AlbumItem album && album.album().legacy()).count());
        assertEquals(13, items.stream().filter(i -> i instanceof AlbumItem album && !album.album().legacy()).count());
        assertEquals(81, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertSame(OverworldRecords.ALBUM_MENU.get(), BuiltInRegistries.MENU.get(OverworldRecords.id("album")));
        assertSame(PressingCondition.CODEC, NeoForgeRegistries.CONDITION_SERIALIZERS.get(OverworldRecords.id("pressing_enabled")));
        assertSame(DiscLootModifier.CODEC, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(OverworldRecords.id("disc_discovery")));
    }

    @Test
    void creativeTabListsDiscsBySectionThenFullAlbumsThenBlanks() {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(OverworldRecords.TAB_ID);
        List<ItemStack> entries = tab.getDisplayItems();
        assertEquals(75, entries.size());
        assertSame(OverworldRecords.DISCS.get("sweden").get(), tab.getIconItem().getItem());
        assertSame(OverworldRecords.DISCS.get("axolotl").get(), entries.get(0).getItem());
        assertSame(OverworldRecords.DISCS.get("alpha").get(), entries.get(15).getItem());
        assertSame(OverworldRecords.DISCS.get("aerie").get(), entries.get(32).getItem());
        for (ItemStack album : entries.subList(60, 73)) {
            long held = album.get(DataComponents.CONTAINER).stream().filter(s -> !s.isEmpty()).count();
            assertEquals(((AlbumItem)album.getItem()).album().entries().size(), held);
        }
        assertSame(OverworldRecords.BLANK_DISC.get(), entries.get(73).getItem());
        assertSame(OverworldRecords.BLANK_ALBUM.get(), entries.get(74).getItem());
    }

    @Test
    void audioStreamsDownmixAndSkipWholeFrames() throws Exception {
        ByteBuffer mono = MonoAudioStream.wrap(pcm(2, 4, i -> i % 2 == 0 ? 1000 : -3000)).read(8).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(8, mono.remaining());
        assertEquals(-1000, mono.getShort());
        AudioStream alreadyMono = pcm(1, 4, i -> i);
        assertSame(alreadyMono, MonoAudioStream.wrap(alreadyMono));
        assertSame(alreadyMono, IntroAudioStream.wrap(alreadyMono, 0));
        ByteBuffer afterIntro = IntroAudioStream.wrap(pcm(1, 20000, i -> i), 2).read(2).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(16000, afterIntro.getShort());
    }

    static AudioStream pcm(int channels, int frames, IntUnaryOperator sample) {
        ByteBuffer data = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames * channels; i++) data.putShort((short)sample.applyAsInt(i));
        data.flip();
        return new AudioStream() {
            public AudioFormat getFormat() { return new AudioFormat(8000, 16, channels, true, false); }
            public ByteBuffer read(int size) {
                ByteBuffer out = data.slice().limit(Math.min(size, data.remaining()));
                data.position(data.position() + out.remaining());
                return out;
            }
            public void close() {}
        };
    }
}
