/*
 * Builds one lookup table of every music disc the mod describes: an entry for each TrackCatalog
 * track under the mod namespace, then fixed entries for the vanilla discs under the minecraft
 * namespace. ENTRIES keeps that order for listing. The private map indexes the same entries by
 * item id for byId and find. Entry carries display data and reads a live duration from the jukebox
 * song registry when a level is available, and time turns any such duration into clock text.
 */
package com.lorvivik.overworldrecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Discography {
    public record Entry(ResourceLocation itemId, String title, String composer, String categoryKey, double seconds) {
        public ItemStack icon() {
            return new ItemStack(BuiltInRegistries.ITEM.get(itemId));
        }

        public Component category() {
            return Component.translatable("category.overworldrecords." + categoryKey);
        }

        /**
         * Falls back to the stored seconds in three cases: there is no level, the item lacks a
         * jukebox component, or its song key does not resolve in the level's registries.
         */
        public double duration(Level level) {
            if (level == null) return seconds;
            var playable = icon().get(DataComponents.JUKEBOX_PLAYABLE);
            if (playable == null) return seconds;
            return playable.song().unwrap(level.registryAccess())
                    .map(song -> (double)song.value().lengthInSeconds())
                    .orElse(seconds);
        }
    }

    public static final List<Entry> ENTRIES;
    private static final Map<ResourceLocation, Entry> BY_ITEM;

    static {
        List<Entry> entries = new ArrayList<>();
        for (Track t : TrackCatalog.TRACKS) {
            entries.add(new Entry(OverworldRecords.id("music_disc_" + t.id()), t.title(), t.composer(), t.category(), t.durationSeconds()));
        }
        vanilla(entries, "13", "13", "C418", 178);
        vanilla(entries, "cat", "Cat", "C418", 185);
        vanilla(entries, "blocks", "Blocks", "C418", 345);
        vanilla(entries, "chirp", "Chirp", "C418", 185);
        vanilla(entries, "far", "Far", "C418", 174);
        vanilla(entries, "mall", "Mall", "C418", 197);
        vanilla(entries, "mellohi", "Mellohi", "C418", 96);
        vanilla(entries, "stal", "Stal", "C418", 150);
        vanilla(entries, "strad", "Strad", "C418", 188);
        vanilla(entries, "ward", "Ward", "C418", 251);
        vanilla(entries, "11", "11", "C418", 71);
        vanilla(entries, "wait", "Wait", "C418", 238);
        vanilla(entries, "pigstep", "Pigstep", "Lena Raine", 149);
        vanilla(entries, "otherside", "Otherside", "Lena Raine", 195);
        vanilla(entries, "creator", "Creator", "Lena Raine", 176);
        vanilla(entries, "creator_music_box", "Creator (Music Box)", "Lena Raine", 73);
        vanilla(entries, "relic", "Relic", "Aaron Cherof", 218);
        vanilla(entries, "precipice", "Precipice", "Aaron Cherof", 299);
        vanilla(entries, "5", "5", "Samuel Åberg", 178);
        ENTRIES = List.copyOf(entries);
        Map<ResourceLocation, Entry> byItem = new LinkedHashMap<>();
        // If two entries share an item id, the later one wins in this map, while ENTRIES still
        // lists both.
        for (Entry e : entries) byItem.put(e.itemId(), e);
        BY_ITEM = Collections.unmodifiableMap(byItem);
    }

    private static void vanilla(List<Entry> entries, String id, String title, String composer, double seconds) {
        entries.add(new Entry(ResourceLocation.withDefaultNamespace("music_disc_" + id), title, composer, "jukebox", seconds));
    }

    public static Entry byId(String id) {
        // An id without a namespace parses into the minecraft namespace, so "music_disc_cat" finds
        // the vanilla Cat entry. Unknown ids throw instead of returning null.
        Entry entry = BY_ITEM.get(ResourceLocation.parse(id));
        if (entry == null) throw new IllegalArgumentException("Unknown record: " + id);
        return entry;
    }

    public static Entry find(ItemStack stack) {
        // Returns null for any item not in the table, unlike byId, which throws.
        return BY_ITEM.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    public static String time(double seconds) {
        // Negative input clamps to zero before formatting. 345 gives "5:45", and 3725 gives
        // "1:02:05" because an hour or more switches to the h:mm:ss form.
        int s = Math.max(0, (int)Math.round(seconds));
        return s >= 3600
                ? "%d:%02d:%02d".formatted(s / 3600, s / 60 % 60, s % 60)
                : "%d:%02d".formatted(s / 60, s % 60);
    }

    private Discography() {}
}
