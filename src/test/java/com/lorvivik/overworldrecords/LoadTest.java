package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.album.AlbumItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadRegistersItemsSoundsMenuCodecsAndTab() {
        ModLoader.load();
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(OverworldRecords.MOD_ID)).map(BuiltInRegistries.ITEM::get).toList();
        assertEquals(78, items.size());
        assertEquals(60, items.stream().filter(SoundtrackDiscItem.class::isInstance).count());
        assertEquals(3, items.stream().filter(i -> i instanceof AlbumItem a && a.album().legacy()).count());
        assertEquals(81, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertSame(OverworldRecords.ALBUM_MENU.get(), BuiltInRegistries.MENU.get(OverworldRecords.id("album")));
        assertNotNull(NeoForgeRegistries.CONDITION_SERIALIZERS.get(OverworldRecords.id("pressing_enabled")));
        assertNotNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(OverworldRecords.id("disc_discovery")));

        var entries = BuiltInRegistries.CREATIVE_MODE_TAB.get(OverworldRecords.TAB_ID).getDisplayItems();
        assertEquals(75, entries.size());
        assertSame(OverworldRecords.DISCS.get("axolotl").get(), entries.get(0).getItem());
        assertSame(OverworldRecords.DISCS.get("alpha").get(), entries.get(15).getItem());
        for (ItemStack album : entries.subList(60, 73)) assertEquals(((AlbumItem)album.getItem()).album().entries().size(), AlbumTest.stored(album));
        assertSame(OverworldRecords.BLANK_ALBUM.get(), entries.get(74).getItem());
    }
}
