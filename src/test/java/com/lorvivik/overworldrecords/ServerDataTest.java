package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import org.junit.jupiter.api.Test;

class ServerDataTest {
    @Test
    void stonecutterPressesDiscsAndFullAlbumsOrEmptySleeves() throws Exception {
        for (boolean pressing : new boolean[] {true, false}) {
            RecordConfig.STONECUTTING.set(pressing);
            var data = ReloadableServerResources.load();
            assertEquals(pressing ? 60 : 0, data.getStonecuttingResults(OverworldRecords.BLANK_DISC.get()).size());
            List<ItemStack> albums = data.getStonecuttingResults(OverworldRecords.BLANK_ALBUM.get());
            assertEquals(13, albums.size());
            assertEquals(pressing ? 79 : 0, albums.stream().mapToLong(AlbumTest::stored).sum());
        }
        RecordConfig.STONECUTTING.set(true);
    }

    @Test
    void listedChestsGainOneDiscOfTheirPool() throws Exception {
        var data = ReloadableServerResources.load();
        RandomSource lucky = new RandomSource() {
            public float nextFloat() { return 0; }
            public int nextInt(int bound) { return bound - 1; }
        };
        var loot = data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("chests/buried_treasure")));
        String disc = BuiltInRegistries.ITEM.getKey(loot.get(0).getItem()).getPath().substring("music_disc_".length());
        assertEquals("ocean", DiscoveryCatalog.ENTRIES.get(disc).pool());
        assertEquals(1, loot.size());
        assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("chests/igloo_chest"))));
        RecordConfig.LOOT_MULTIPLIER.set(0.0);
        assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("chests/buried_treasure"))));
        RecordConfig.LOOT_MULTIPLIER.set(1.0);
        RecordConfig.CHEST_LOOT.set(false);
        assertEquals(List.of(), data.modifyLoot(new ObjectArrayList<>(), new LootContext(lucky, ResourceLocation.parse("chests/buried_treasure"))));
        RecordConfig.CHEST_LOOT.set(true);
    }
}
