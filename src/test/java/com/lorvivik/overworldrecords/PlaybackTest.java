package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.lorvivik.overworldrecords.mixin.client.SimpleSoundInstanceMixin;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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
import net.neoforged.fml.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaybackTest {
    static JukeboxSong sweden(ReloadableServerResources data) {
        return JukeboxSong.fromStack(data.registryAccess(), OverworldRecords.DISCS.get("sweden").get().getDefaultInstance()).orElseThrow().value();
    }

    @Test
    void swedenDiscPlaysItsSongAndShowsItsTooltip() throws Exception {
        RecordConfig.SHORT_INTROS.set(false);
        try {
            var data = ReloadableServerResources.load();
            JukeboxSong song = sweden(data);
            ResourceLocation sound = song.soundEvent().value().getLocation();
            assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(sound));
            Path sounds = ModList.get().getModContainerById(OverworldRecords.MOD_ID).orElseThrow().getModInfo().getOwningFile().getFile().findResource("assets/overworldrecords/sounds.json");
            assertEquals("minecraft:music/game/sweden", JsonParser.parseString(Files.readString(sounds)).getAsJsonObject().getAsJsonObject(sound.getPath())
                    .getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString());
            assertEquals(229.77, song.lengthInSeconds(), 0.01);
            ItemStack disc = OverworldRecords.DISCS.get("sweden").get().getDefaultInstance();
            List<Component> tooltip = new java.util.ArrayList<>();
            disc.getItem().appendHoverText(disc, Item.TooltipContext.of(data.registryAccess()), tooltip, TooltipFlag.NORMAL);
            assertEquals(List.of("C418", "Length: 3:50", "Rarity: Uncommon"), tooltip.stream().map(Component::getString).toList());
            assertEquals(Rarity.UNCOMMON.color(), tooltip.get(2).getStyle());
        } finally {
            RecordConfig.SHORT_INTROS.set(true);
        }
    }

    @Test
    void shorterIntroPackFollowsConfigAndTrust() throws Exception {
        List<Pack> packs = ModLoader.findPacks(PackType.SERVER_DATA, false);
        assertEquals(1, packs.size());
        assertTrue(packs.get(0).selectionConfig().required());
        JukeboxSong song = sweden(ReloadableServerResources.load());
        assertEquals(OverworldRecords.id("record.short.sweden"), song.soundEvent().value().getLocation());
        assertEquals(199.77, song.lengthInSeconds(), 0.01);
        Pack trusted = ModLoader.findPacks(PackType.SERVER_DATA, true).get(0);
        assertFalse(trusted.selectionConfig().required());
        assertEquals(PackSource.FEATURE, trusted.location().source());
        RecordConfig.SHORT_INTROS.set(false);
        try {
            assertEquals(List.of(), ModLoader.findPacks(PackType.SERVER_DATA, false));
        } finally {
            RecordConfig.SHORT_INTROS.set(true);
        }
    }

    @Test
    void recordSoundsPlayMonoAndShortIntrosStartLate(@TempDir Path assets) throws Exception {
        AudioFormat stereo = new AudioFormat(1000, 16, 2, true, false);
        Path file = assets.resolve("minecraft/sounds/music/game/sweden.ogg");
        Files.createDirectories(file.getParent());
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[40 * 1000 * 4]), stereo, 40 * 1000), AudioFileFormat.Type.WAVE, file.toFile());
        assertArrayEquals(new int[] {1, 10 * 1000}, play(assets, "overworldrecords:record.short.sweden"));
        assertArrayEquals(new int[] {1, 40 * 1000}, play(assets, "overworldrecords:record.sweden"));
        assertArrayEquals(new int[] {2, 40 * 1000}, play(assets, "minecraft:music.game"));
    }

    static int[] play(Path assets, String location) throws Exception {
        var instance = new SimpleSoundInstanceMixin() {
            public ResourceLocation getLocation() { return ResourceLocation.parse(location); }
        };
        AudioStream stream = instance.getStream(new SoundBufferLibrary(assets), new Sound(ResourceLocation.parse("music/game/sweden")), false).get();
        int frames = 0;
        for (int read; (read = stream.read(4096).remaining()) > 0; ) frames += read / stream.getFormat().getFrameSize();
        return new int[] {stream.getFormat().getChannels(), frames};
    }
}
