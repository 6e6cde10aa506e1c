package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.lorvivik.overworldrecords.album.*;
import com.lorvivik.overworldrecords.client.IntroAudioStream;
import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;
import com.lorvivik.overworldrecords.mixin.client.SimpleSoundInstanceMixin;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.ByteArrayInputStream;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import javax.sound.sampled.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.sounds.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OverworldRecordsTest {
    /**
     * Counts only non-empty stacks, so empty padding slots in the container do not count toward
     * the total.
     */
    static long stored(ItemStack album) { return album.get(DataComponents.CONTAINER).stream().filter(s -> !s.isEmpty()).count(); }

    static Item disc(String id) { return OverworldRecords.DISCS.get(id).get(); }

    /**
     * Uses the item in the given hand and casts the menu that this opens; the cast fails if the
     * use opened no AlbumMenu.
     */
    static AlbumMenu use(Player player, InteractionHand hand) {
        player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        return (AlbumMenu)player.containerMenu;
    }

    @Test
    void loadRegistersItemsSoundsAndTab() {
        ModLoader.load();
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(OverworldRecords.MOD_ID)).map(BuiltInRegistries.ITEM::get).toList();
        // The 60 SoundtrackDiscItem instances are part of these 78.
        assertEquals(78, items.size());
        assertEquals(60, items.stream().filter(SoundtrackDiscItem.class::isInstance).count());
        assertEquals(3, items.stream().filter(i -> i instanceof AlbumItem a && a.album().legacy()).count());
        // sounds, items with vanilla ones, menus, tabs, condition and loot codecs
        assertEquals("[81, 98, 1, 1, 1, 1]", BuiltInRegistries.REGISTRY.values().stream().map(r -> r.keySet().size()).toList().toString());
        var entries = BuiltInRegistries.CREATIVE_MODE_TAB.get(OverworldRecords.TAB_ID).getDisplayItems();
        assertEquals(75, entries.size());
        assertSame(disc("alpha"), entries.get(15).getItem());
        // Entries 60 to 72 are the 13 albums, each already holding every disc it lists.
        for (ItemStack album : entries.subList(60, 73)) assertEquals(((AlbumItem)album.getItem()).album().entries().size(), stored(album));
        assertSame(OverworldRecords.BLANK_ALBUM.get(), entries.get(74).getItem());
    }

    @Test
    void albumFilesEachDiscInItsOwnSlotAndLeavesOnlyItsOwnSlotFixed() {
        ModLoader.load();
        Player player = new Player(new Level(false, null));
        ItemStack album = new ItemStack(OverworldRecords.ALBUMS.get("ocean_drift").get());
        album.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(disc("dragon_fish")), new ItemStack(disc("sweden")))));
        player.getInventory().setItem(0, album);
        player.getInventory().setItem(5, new ItemStack(disc("shuniji")));
        AlbumMenu menu = use(player, InteractionHand.MAIN_HAND);
        // dragon_fish lands in the album's slot 1, not slot 0, so discs are placed by their own
        // slot rather than by their order in the container.
        assertSame(disc("dragon_fish"), menu.records.getItem(1).getItem());
        // sweden has no slot in this album, so it is moved out to the player's inventory.
        assertSame(disc("sweden"), player.getInventory().getItem(9).getItem());
        menu.setCarried(new ItemStack(disc("axolotl")));
        // Menu slots start with the album's 3 record slots, then 27 main inventory slots, then the
        // hotbar. 3 + 27 + 5 is hotbar slot 5, which holds shuniji.
        menu.clicked(2, 0, ClickType.PICKUP, player);
        menu.clicked(3 + 27 + 5, 0, ClickType.QUICK_MOVE, player);
        // Hotbar slot 0 holds the open album itself. Clicking it must leave the cursor empty.
        menu.clicked(3 + 27, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        List<Component> tooltip = new ArrayList<>();
        album.getItem().appendHoverText(album, null, tooltip, TooltipFlag.NORMAL);
        // 3/3 counts dragon_fish, axolotl and shuniji. The tooltip reads the same stack that sits
        // in the inventory.
        assertEquals("Collected: 3/3", tooltip.get(1).getString());

        player = new Player(new Level(false, null));
        player.getInventory().setItem(40, new ItemStack(OverworldRecords.ALBUMS.get("overworld_classics").get()));
        player.getInventory().setItem(1, new ItemStack(OverworldRecords.BLANK_DISC.get()));
        menu = use(player, InteractionHand.OFF_HAND);
        // overworld_classics has 12 record slots, so 12 + 27 + 1 is hotbar slot 1. The album sits
        // in the offhand, so every hotbar slot can still be clicked.
        menu.clicked(12 + 27 + 1, 0, ClickType.PICKUP, player);
        assertSame(OverworldRecords.BLANK_DISC.get(), menu.getCarried().getItem());
        menu.clicked(12 + 27 + 1, 0, ClickType.PICKUP, player);
        assertSame(OverworldRecords.BLANK_DISC.get(), player.getInventory().getItem(1).getItem());
    }

    @Test
    void clientScreenShowsCoverThenRecordPages() throws Exception {
        var data = ReloadableServerResources.load();
        Player server = new Player(new Level(false, data.registryAccess())), client = new Player(new Level(true, data.registryAccess()));
        server.getInventory().setItem(0, OverworldRecords.ALBUMS.get("overworld_classics").get().fullStack());
        use(server, InteractionHand.MAIN_HAND);
        var screen = MenuScreens.open(server, client);
        AlbumMenu menu = (AlbumMenu)client.containerMenu;
        GuiGraphics cover = new GuiGraphics(), records = new GuiGraphics();
        screen.render(cover, 0, 0, 0);
        assertTrue(cover.drawn.containsAll(List.of("Overworld Classics", "C418", menu.album.notes().getString(), menu.album.cover().toString())));
        // On the cover page no slot is active.
        assertTrue(menu.slots.stream().noneMatch(Slot::isActive));
        // Child 1 is the button that turns to the record pages.
        screen.children().get(1).onPress();
        screen.render(records, 0, 0, 0);
        assertTrue(records.drawn.containsAll(List.of("Key", "Overworld and Caves · 1:01", "Living Mice", "Overworld · 2:28", "Haggstrom")));
        // Only the 4 record slots of the shown page are active, plus the 36 inventory slots.
        assertEquals(4 + 36, menu.slots.stream().filter(Slot::isActive).count());
    }

    static JukeboxSong sweden(ReloadableServerResources data) {
        return JukeboxSong.fromStack(data.registryAccess(), disc("sweden").getDefaultInstance()).orElseThrow().value();
    }

    @Test
    void swedenDiscPlaysItsSongAndShowsItsTooltip() throws Exception {
        // The config is read during load. Turning SHORT_INTROS off here gives the full-length
        // song, and it is turned back on for the other tests.
        RecordConfig.SHORT_INTROS.set(false);
        var data = ReloadableServerResources.load();
        RecordConfig.SHORT_INTROS.set(true);
        ResourceLocation sound = sweden(data).soundEvent().value().location();
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(sound));
        var sounds = JsonParser.parseString(new String(getClass().getResourceAsStream("/assets/overworldrecords/sounds.json").readAllBytes()));
        assertTrue(sounds.getAsJsonObject().get(sound.getPath()).toString().contains("\"minecraft:music/game/sweden\""));
        // 229.77 s is 3:49.77, which the tooltip shows as 3:50.
        assertEquals(229.77, sweden(data).lengthInSeconds(), 0.01);
        List<Component> tooltip = new ArrayList<>();
        Item disc = disc("sweden");
        disc.appendHoverText(disc.getDefaultInstance(), Item.TooltipContext.of(data.registryAccess()), tooltip, TooltipFlag.NORMAL);
        assertEquals("[C418, Length: 3:50, Rarity: Uncommon]", tooltip.toString());
        assertEquals(Rarity.UNCOMMON.color(), tooltip.get(2).getStyle());
    }

    @Test
    void shorterIntroPackFollowsConfigAndTrust() throws Exception {
        assertTrue(ModLoader.findPacks(PackType.SERVER_DATA, false).get(0).selectionConfig().required());
        JukeboxSong song = sweden(ReloadableServerResources.load());
        assertEquals(OverworldRecords.id("record.short.sweden"), song.soundEvent().value().location());
        // 199.77 is the full 229.77 minus 30 seconds cut from the intro.
        assertEquals(199.77, song.lengthInSeconds(), 0.01);
        Pack pack = ModLoader.findPacks(PackType.SERVER_DATA, true).get(0);
        assertFalse(pack.selectionConfig().required());
        assertEquals(PackSource.FEATURE, pack.location().source());
        RecordConfig.SHORT_INTROS.set(false);
        // With SHORT_INTROS off and false passed, no pack is offered at all.
        assertEquals(List.of(), ModLoader.findPacks(PackType.SERVER_DATA, false));
        RecordConfig.SHORT_INTROS.set(true);
    }

    @Test
    void recordSoundsPlayMonoAndShortIntrosStartWholeFramesLate(@TempDir Path assets) throws Exception {
        // 40 s of 16-bit stereo at 8000 Hz, at 4 bytes per frame. Every left sample is 1000 and
        // every right sample is 3000.
        ByteBuffer pcm = ByteBuffer.allocate(40 * 8000 * 4).order(ByteOrder.LITTLE_ENDIAN);
        while (pcm.hasRemaining()) pcm.putShort((short)1000).putShort((short)3000);
        Path file = Files.createDirectories(assets.resolve("minecraft/sounds/music/game")).resolve("sweden.ogg");
        var stereo = new AudioInputStream(new ByteArrayInputStream(pcm.array()), new AudioFormat(8000, 16, 2, true, false), 40 * 8000);
        AudioSystem.write(stereo, AudioFileFormat.Type.WAVE, file.toFile());
        // The record sounds play mono, so the first sample is the mean of 1000 and 3000, which is
        // 2000. The short intro keeps the last 10 of the 40 seconds.
        assertEquals(List.of(1, 10 * 8000, 2000), play(assets, "overworldrecords:record.short.sweden"));
        assertEquals(List.of(1, 40 * 8000, 2000), play(assets, "overworldrecords:record.sweden"));
        // Sounds outside the mod stay stereo, so the first sample is the left one, 1000.
        assertEquals(List.of(2, 40 * 8000, 1000), play(assets, "minecraft:music.game"));
    }

    static List<Integer> play(Path assets, String location) throws Exception {
        var instance = new SimpleSoundInstanceMixin() {
            public ResourceLocation getLocation() { return ResourceLocation.parse(location); }
        };
        AudioStream stream = instance.getStream(new SoundBufferLibrary(assets), new Sound(ResourceLocation.parse("music/game/sweden")), false).get();
        // Wrapping with an offset of 0 returns the same stream.
        assertSame(stream, IntroAudioStream.wrap(stream, 0));
        ByteBuffer head = stream.read(4).order(ByteOrder.LITTLE_ENDIAN);
        int frames = head.remaining() / stream.getFormat().getFrameSize();
        // Reads until a read returns an empty buffer, counting whole frames.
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
            // 79 is the total number of discs across the 13 full albums. With pressing off, the
            // albums come out empty.
            assertEquals(pressing ? 79 : 0, albums.stream().mapToLong(OverworldRecordsTest::stored).sum());
        }
        // Config values are static, so every test that changes one sets it back afterwards.
        RecordConfig.STONECUTTING.set(true);
    }

    static ObjectArrayList<ItemStack> loot(ReloadableServerResources data, String table) {
        // The random source always returns 0, which keeps the loot roll the same on every run.
        return data.modifyLoot(new ObjectArrayList<>(), new LootContext(() -> 0L, ResourceLocation.parse("chests/" + table)));
    }

    @Test
    void listedChestsGainOneDiscOfTheirPool() throws Exception {
        var data = ReloadableServerResources.load();
        var found = loot(data, "buried_treasure");
        assertEquals(1, found.size());
        // substring(11) drops an 11-character prefix from the item path, which leaves the catalog
        // key.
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
