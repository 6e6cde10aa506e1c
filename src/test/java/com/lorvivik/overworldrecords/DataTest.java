package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.lorvivik.overworldrecords.client.IntroAudioStream;
import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;
import com.lorvivik.overworldrecords.mixin.client.SimpleSoundInstanceMixin;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.ByteArrayInputStream;
import java.nio.*;
import java.nio.file.*;
import java.util.*;

import javax.sound.sampled.*;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.sounds.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest {
    static JukeboxSong sweden(ReloadableServerResources data) {
        return JukeboxSong.fromStack(data.registryAccess(), RecordsTest.disc("sweden").getDefaultInstance()).orElseThrow().value();
    }

    @Test
    void swedenDiscPlaysItsSongAndShowsItsTooltip() throws Exception {
        RecordConfig.SHORT_INTROS.set(false);
        var data = ReloadableServerResources.load();
        RecordConfig.SHORT_INTROS.set(true);
        ResourceLocation sound = sweden(data).soundEvent().value().location();
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(sound));
        var sounds = JsonParser.parseString(new String(getClass().getResourceAsStream("/assets/overworldrecords/sounds.json").readAllBytes()));
        assertTrue(sounds.getAsJsonObject().get(sound.getPath()).toString().contains("\"minecraft:music/game/sweden\""));
        assertEquals(229.77, sweden(data).lengthInSeconds(), 0.01);
        List<Component> tooltip = new ArrayList<>();
        Item disc = RecordsTest.disc("sweden");
        disc.appendHoverText(disc.getDefaultInstance(), Item.TooltipContext.of(data.registryAccess()), tooltip, TooltipFlag.NORMAL);
        assertEquals("[C418, Length: 3:50, Rarity: Uncommon]", tooltip.toString());
        assertEquals(Rarity.UNCOMMON.color(), tooltip.get(2).getStyle());
    }

    @Test
    void shorterIntroPackFollowsConfigAndTrust() throws Exception {
        assertTrue(ModLoader.findPacks(PackType.SERVER_DATA, false).get(0).selectionConfig().required());
        JukeboxSong song = sweden(ReloadableServerResources.load());
        assertEquals(OverworldRecords.id("record.short.sweden"), song.soundEvent().value().location());
        assertEquals(199.77, song.lengthInSeconds(), 0.01);
        Pack pack = ModLoader.findPacks(PackType.SERVER_DATA, true).get(0);
        assertFalse(pack.selectionConfig().required());
        assertEquals(PackSource.FEATURE, pack.location().source());
        RecordConfig.SHORT_INTROS.set(false);
        assertEquals(List.of(), ModLoader.findPacks(PackType.SERVER_DATA, false));
        RecordConfig.SHORT_INTROS.set(true);
    }

    @Test
    void recordSoundsPlayMonoAndShortIntrosStartWholeFramesLate(@TempDir Path assets) throws Exception {
        ByteBuffer pcm = ByteBuffer.allocate(40 * 8000 * 4).order(ByteOrder.LITTLE_ENDIAN);
        while (pcm.hasRemaining()) pcm.putShort((short)1000).putShort((short)3000);
        Path file = Files.createDirectories(assets.resolve("minecraft/sounds/music/game")).resolve("sweden.ogg");
        var stereo = new AudioInputStream(new ByteArrayInputStream(pcm.array()), new AudioFormat(8000, 16, 2, true, false), 40 * 8000);
        AudioSystem.write(stereo, AudioFileFormat.Type.WAVE, file.toFile());
        assertEquals(List.of(1, 10 * 8000, 2000), play(assets, "overworldrecords:record.short.sweden"));
        assertEquals(List.of(1, 40 * 8000, 2000), play(assets, "overworldrecords:record.sweden"));
        assertEquals(List.of(2, 40 * 8000, 1000), play(assets, "minecraft:music.game"));
    }

    static List<Integer> play(Path assets, String location) throws Exception {
        var instance = new SimpleSoundInstanceMixin() {
            public ResourceLocation getLocation() { return ResourceLocation.parse(location); }
        };
        AudioStream stream = instance.getStream(new SoundBufferLibrary(assets), new Sound(ResourceLocation.parse("music/game/sweden")), false).get();
        assertSame(stream, IntroAudioStream.wrap(stream, 0));
        ByteBuffer head = stream.read(4).order(ByteOrder.LITTLE_ENDIAN);
        int frames = head.remaining() / stream.getFormat().getFrameSize();
        for (int read; (read = stream.read(4096).remaining()) > 0; ) frames += read / stream.getFormat().getFrameSize();
        return List.of(stream.getFormat().getChannels(), frames, (int)head.getShort(0));
    }

    @Test
    void stonecutterPressesDiscsAndFullAlbumsOrEmptySleeves() throws Exception {
        for (boolean pressing : new boolean[] {true, false}) {
            RecordConfig.STONECUTTING.set(pressing);
            var data = ReloadableServerResources.load();
            assertEquals(pressing ? 60 : 0, data.getStonecuttingResults(OverworldRecords.BLANK_DISC.get()).size());
            List<ItemStack> albums = data.getStonecuttingResults(OverworldRecords.BLANK_ALBUM.get());
            assertEquals(13, albums.size());
            assertEquals(pressing ? 79 : 0, albums.stream().mapToLong(RecordsTest::stored).sum());
        }
        RecordConfig.STONECUTTING.set(true);
    }

    static ObjectArrayList<ItemStack> loot(ReloadableServerResources data, String table) {
        return data.modifyLoot(new ObjectArrayList<>(), new LootContext(() -> 0L, ResourceLocation.parse("chests/" + table)));
    }

    @Test
    void listedChestsGainOneDiscOfTheirPool() throws Exception {
        var data = ReloadableServerResources.load();
        var found = loot(data, "buried_treasure");
        assertEquals(1, found.size());
        assertEquals("ocean", DiscoveryCatalog.ENTRIES.get(BuiltInRegistries.ITEM.getKey(found.get(0).getItem()).getPath().substring(11)).pool());
        assertEquals(List.of(), loot(data, "igloo_chest"));
        RecordConfig.LOOT_MULTIPLIER.set(0.0);
        assertEquals(List.of(), loot(data, "buried_treasure"));
        RecordConfig.LOOT_MULTIPLIER.set(1.0);
        RecordConfig.CHEST_LOOT.set(false);
        assertEquals(List.of(), loot(data, "buried_treasure"));
        RecordConfig.CHEST_LOOT.set(true);
    }
}
