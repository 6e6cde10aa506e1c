package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.album.AlbumItem;
import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import org.junit.jupiter.api.Test;

class ServerDataTest {
    static long stored(ItemStack album) { return album.get(DataComponents.CONTAINER).stream().filter(s -> !s.isEmpty()).count(); }

    @Test
    void stonecutterPressesDiscsAndAlbumsOrSleeves() throws Exception {
        var data = ReloadableServerResources.load();
        assertEquals(60, data.getStonecuttingResults(OverworldRecords.BLANK_DISC.get()).size());
        List<ItemStack> albums = data.getStonecuttingResults(OverworldRecords.BLANK_ALBUM.get());
        assertEquals(13, albums.size());
        albums.forEach(album -> assertEquals(((AlbumItem)album.getItem()).album().entries().size(), stored(album)));
        RecordConfig.STONECUTTING.set(false);
        try {
            data = ReloadableServerResources.load();
            assertEquals(List.of(), data.getStonecuttingResults(OverworldRecords.BLANK_DISC.get()));
            albums = data.getStonecuttingResults(OverworldRecords.BLANK_ALBUM.get());
            assertEquals(13, albums.size());
            albums.forEach(album -> assertEquals(0, stored(album)));
        } finally {
            RecordConfig.STONECUTTING.set(true);
        }
    }

    @Test
    void chestsOfListedTablesGainOneDiscOfTheirPool() throws Exception {
        var data = ReloadableServerResources.load();
        RandomSource lucky = new RandomSource() {
            public float nextFloat() { return 0; }
            public int nextInt(int bound) { return bound - 1; }
        };
        var loot = data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("minecraft:chests/buried_treasure")));
        assertEquals(1, loot.size());
        String disc = BuiltInRegistries.ITEM.getKey(loot.get(0).getItem()).getPath().replace("music_disc_", "");
        assertEquals("ocean", DiscoveryCatalog.ENTRIES.get(disc).pool());
        assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("minecraft:chests/village/village_weaponsmith"))));
        try {
            RecordConfig.LOOT_MULTIPLIER.set(0.0);
            assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("minecraft:chests/buried_treasure"))));
            RecordConfig.LOOT_MULTIPLIER.set(1.0);
            RecordConfig.CHEST_LOOT.set(false);
            assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("minecraft:chests/buried_treasure"))));
        } finally {
            RecordConfig.LOOT_MULTIPLIER.set(1.0);
            RecordConfig.CHEST_LOOT.set(true);
        }
    }
}
