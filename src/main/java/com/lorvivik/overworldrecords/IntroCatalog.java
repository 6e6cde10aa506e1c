/*
 * Lists, by track id, how many seconds into each track a shortened playback starts.
 * OverworldRecords registers an extra short sound event only for ids present here.
 */
package com.lorvivik.overworldrecords;

import java.util.Map;

public final class IntroCatalog {
    // Playback start offsets, in seconds, for tracks that have a shortened intro.
    public static final Map<String, Double> START_SECONDS = Map.ofEntries(
            Map.entry("axolotl", 20.0),
            Map.entry("clark", 29.5),
            Map.entry("danny", 13.5),
            Map.entry("living_mice", 40.0),
            Map.entry("mice_on_venus", 30.0),
            Map.entry("minecraft", 22.0),
            Map.entry("shuniji", 7.0),
            Map.entry("subwoofer_lullaby", 8.0),
            Map.entry("sweden", 30.0),
            Map.entry("wet_hands", 4.0),
            Map.entry("alpha", 12.0),
            Map.entry("aria_math", 20.0),
            Map.entry("biome_fest", 44.0),
            Map.entry("blind_spots", 14.0),
            Map.entry("concrete_halls", 15.0),
            Map.entry("dead_voxel", 18.0),
            Map.entry("dreiton", 25.5),
            Map.entry("floating_trees", 8.0),
            Map.entry("haunt_muskie", 24.0),
            Map.entry("mutation", 17.5),
            Map.entry("taswell", 40.0));

    private IntroCatalog() {}
}
