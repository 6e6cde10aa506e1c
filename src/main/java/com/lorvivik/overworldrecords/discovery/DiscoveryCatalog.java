/*
 * Static table giving each disc id a rarity tier string and a discovery pool string. Entry turns
 * those strings into a Rarity constant and translatable text for display.
 */
package com.lorvivik.overworldrecords.discovery;

import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;

public final class DiscoveryCatalog {
    private DiscoveryCatalog() {}

    /**
     * Map.ofEntries throws on a duplicate key when the class initialises, so each id may appear
     * only once. Its iteration order is unspecified, so nothing should depend on the listing
     * order. The tiers used are common, uncommon, rare and epic. The pools are ocean, overworld,
     * nether and end. Adding a new tier or pool needs a matching Rarity constant or translation
     * key.
     */
    public static final Map<String, Entry> ENTRIES = Map.ofEntries(
        Map.entry("axolotl", new Entry("uncommon", "ocean")),
        Map.entry("clark", new Entry("common", "overworld")),
        Map.entry("danny", new Entry("common", "overworld")),
        Map.entry("dragon_fish", new Entry("rare", "ocean")),
        Map.entry("dry_hands", new Entry("common", "overworld")),
        Map.entry("haggstrom", new Entry("common", "overworld")),
        Map.entry("key", new Entry("common", "overworld")),
        Map.entry("living_mice", new Entry("common", "overworld")),
        Map.entry("mice_on_venus", new Entry("common", "overworld")),
        Map.entry("minecraft", new Entry("uncommon", "overworld")),
        Map.entry("oxygene", new Entry("common", "overworld")),
        Map.entry("shuniji", new Entry("uncommon", "ocean")),
        Map.entry("subwoofer_lullaby", new Entry("uncommon", "overworld")),
        Map.entry("sweden", new Entry("uncommon", "overworld")),
        Map.entry("wet_hands", new Entry("common", "overworld")),
        Map.entry("alpha", new Entry("epic", "end")),
        Map.entry("aria_math", new Entry("rare", "end")),
        Map.entry("ballad_of_the_cats", new Entry("rare", "nether")),
        Map.entry("beginning_2", new Entry("common", "overworld")),
        Map.entry("biome_fest", new Entry("uncommon", "end")),
        Map.entry("blind_spots", new Entry("uncommon", "end")),
        Map.entry("boss", new Entry("rare", "end")),
        Map.entry("concrete_halls", new Entry("uncommon", "nether")),
        Map.entry("dead_voxel", new Entry("uncommon", "nether")),
        Map.entry("dreiton", new Entry("rare", "end")),
        Map.entry("floating_trees", new Entry("common", "overworld")),
        Map.entry("haunt_muskie", new Entry("uncommon", "end")),
        Map.entry("moog_city_2", new Entry("common", "overworld")),
        Map.entry("mutation", new Entry("uncommon", "overworld")),
        Map.entry("taswell", new Entry("rare", "end")),
        Map.entry("the_end", new Entry("epic", "end")),
        Map.entry("warmth", new Entry("uncommon", "nether")),
        Map.entry("aerie", new Entry("common", "overworld")),
        Map.entry("ancestry", new Entry("rare", "overworld")),
        Map.entry("chrysopoeia", new Entry("uncommon", "nether")),
        Map.entry("firebugs", new Entry("common", "overworld")),
        Map.entry("infinite_amethyst", new Entry("rare", "overworld")),
        Map.entry("labyrinthine", new Entry("common", "overworld")),
        Map.entry("left_to_bloom", new Entry("common", "overworld")),
        Map.entry("one_more_day", new Entry("common", "overworld")),
        Map.entry("puzzlebox", new Entry("rare", "overworld")),
        Map.entry("rubedo", new Entry("uncommon", "nether")),
        Map.entry("so_below", new Entry("rare", "nether")),
        Map.entry("stand_tall", new Entry("uncommon", "overworld")),
        Map.entry("watcher", new Entry("rare", "overworld")),
        Map.entry("wending", new Entry("common", "overworld")),
        Map.entry("an_ordinary_day", new Entry("common", "overworld")),
        Map.entry("comforting_memories", new Entry("common", "overworld")),
        Map.entry("floating_dream", new Entry("common", "overworld")),
        Map.entry("komorebi", new Entry("uncommon", "overworld")),
        Map.entry("pokopoko", new Entry("common", "overworld")),
        Map.entry("yakusoku", new Entry("uncommon", "overworld")),
        Map.entry("a_familiar_room", new Entry("common", "overworld")),
        Map.entry("bromeliad", new Entry("uncommon", "overworld")),
        Map.entry("crescent_dunes", new Entry("uncommon", "overworld")),
        Map.entry("deeper", new Entry("rare", "overworld")),
        Map.entry("echo_in_the_wind", new Entry("uncommon", "overworld")),
        Map.entry("eld_unknown", new Entry("rare", "overworld")),
        Map.entry("endless", new Entry("rare", "overworld")),
        Map.entry("featherfall", new Entry("rare", "overworld"))
    );

    /**
     * Neither string is checked on construction. A tier that does not name a Rarity constant only
     * fails when rarity() is called, where valueOf throws IllegalArgumentException.
     */
    public record Entry(String tier, String pool) {
        /**
         * Upper-casing with Locale.ROOT keeps "uncommon" as "UNCOMMON" under every default locale.
         * A Turkish locale, for example, would otherwise turn the "i" into a dotted capital and
         * the lookup would fail.
         */
        public Rarity rarity() { return Rarity.valueOf(this.tier.toUpperCase(Locale.ROOT)); }
        /**
         * For example, tier "rare" gives the key rarity.overworldrecords.rare.
         */
        public Component label() { return Component.translatable("rarity.overworldrecords." + this.tier); }
        /**
         * For example, pool "end" gives the key discovery.overworldrecords.end.
         */
        public Component location() { return Component.translatable("discovery.overworldrecords." + this.pool); }
    }
}
