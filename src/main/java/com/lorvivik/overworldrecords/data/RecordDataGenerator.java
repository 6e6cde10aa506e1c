/*
 * Builds JSON from the catalogs under the folder given as the first argument. Each track gets a
 * sound event, a jukebox song, a stonecutting recipe from the blank disc and an item model. A
 * track with an intro start also gets a second sound event and a shorter song in the short_intros
 * pack. Albums then get models and, if active, two recipes. Each chest table gets a loot modifier
 * over its pool's discs, and all modifiers are listed in the global file.
 */
package com.lorvivik.overworldrecords.data;

import com.google.gson.Gson;
import com.lorvivik.overworldrecords.IntroCatalog;
import com.lorvivik.overworldrecords.OverworldRecords;
import com.lorvivik.overworldrecords.Track;
import com.lorvivik.overworldrecords.TrackCatalog;
import com.lorvivik.overworldrecords.album.AlbumCatalog;
import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Writes the catalogs' data into the build output; the Maven build runs it before the tests.
public final class RecordDataGenerator {
    /**
     * table names the vanilla chest loot table, pool picks which discs it can yield, and chance is
     * copied into the modifier.
     */
    private record Chest(String table, String pool, double chance) {}

    private static final List<Chest> CHESTS = List.of(
            new Chest("simple_dungeon", "overworld", 0.25), new Chest("abandoned_mineshaft", "overworld", 0.10),
            new Chest("desert_pyramid", "overworld", 0.15), new Chest("jungle_temple", "overworld", 0.15),
            new Chest("woodland_mansion", "overworld", 0.30), new Chest("stronghold_library", "overworld", 0.30),
            new Chest("ancient_city", "overworld", 0.35), new Chest("pillager_outpost", "overworld", 0.15),
            new Chest("shipwreck_treasure", "ocean", 0.20), new Chest("shipwreck_supply", "ocean", 0.10),
            new Chest("buried_treasure", "ocean", 0.30), new Chest("underwater_ruin_big", "ocean", 0.15),
            new Chest("nether_bridge", "nether", 0.15), new Chest("bastion_treasure", "nether", 0.35),
            new Chest("bastion_other", "nether", 0.10), new Chest("end_city_treasure", "end", 0.25));
    /**
     * Each discovery tier must be one of these keys: a missing tier gives a null weight, which
     * Map.of rejects.
     */
    private static final Map<String, Integer> WEIGHTS = Map.of("common", 10, "uncommon", 5, "rare", 2, "epic", 1);
    private static final Map<String, String> CATEGORY_FOLDERS = Map.of("ocean", "game/water/", "creative", "game/creative/",
            "credits", "game/end/", "end", "game/end/", "end_dragon_battle", "game/end/", "menu", "menu/", "nether", "game/nether/");
    /**
     * Per-track folders, checked before the category folders above.
     */
    private static final Map<String, String> TRACK_FOLDERS = Map.of("chrysopoeia", "game/nether/crimson_forest/",
            "rubedo", "game/nether/nether_wastes/", "so_below", "game/nether/soulsand_valley/",
            "aerie", "game/swamp/", "firebugs", "game/swamp/", "labyrinthine", "game/swamp/");

    private static final String DATA = "data/" + OverworldRecords.MOD_ID + "/";
    private static Path out;

    public static void main(String[] args) throws IOException {
        out = Path.of(args[0]);
        Map<String, Object> sounds = new LinkedHashMap<>();
        for (int i = 0; i < TrackCatalog.TRACKS.size(); i++) {
            Track t = TrackCatalog.TRACKS.get(i);
            // For example, rubedo goes to game/nether/nether_wastes/ whatever its category, an
            // ocean track not listed above goes to game/water/, and any other track goes to game/.
            String folder = TRACK_FOLDERS.getOrDefault(t.id(), CATEGORY_FOLDERS.getOrDefault(t.category(), "game/"));
            var sound = Map.of("sounds", List.of(Map.of("name", "minecraft:music/" + folder + t.id(), "stream", true)));
            sounds.put("record." + t.id(), sound);
            // The track's list index sets the comparator output in song.
            write(DATA + "jukebox_song/" + t.id(), song("record." + t.id(), t, t.durationSeconds(), i));
            Double start = IntroCatalog.START_SECONDS.get(t.id());
            if (start != null) {
                // The short entry reuses the same sound file and only the song length shrinks by
                // the intro start, so a 300 s track starting at 20 s lasts 280 s.
                sounds.put("record.short." + t.id(), sound);
                write("packs/short_intros/data/overworldrecords/jukebox_song/" + t.id(), song("record.short." + t.id(), t, t.durationSeconds() - start, i));
            }
            write(DATA + "recipe/music_disc_" + t.id(), pressing("blank_disc", Map.of("id", id("music_disc_" + t.id()), "count", 1), true));
            model("music_disc_" + t.id(), "music_disc");
        }
        write("assets/overworldrecords/sounds", sounds);
        // Every album gets a model, but only active albums get recipes.
        for (AlbumCatalog.Album album : AlbumCatalog.ALBUMS) model("album_" + album.id(), "album");
        for (AlbumCatalog.Album album : AlbumCatalog.ACTIVE) {
            List<Object> discs = new ArrayList<>();
            // Each slot is the list size before the add, so discs fill slots 0, 1, 2 in entry
            // order.
            for (var entry : album.entries()) discs.add(Map.of("slot", discs.size(), "item", Map.of("id", entry.itemId().toString(), "count", 1)));
            String albumId = id("album_" + album.id());
            // Both album recipes press the same album item. The first carries the discs as
            // container contents and is written enabled. The sleeve has no contents and is written
            // with enabled false.
            write(DATA + "recipe/album_" + album.id(), pressing("blank_album", Map.of("id", albumId, "count", 1, "components", Map.of("minecraft:container", discs)), true));
            write(DATA + "recipe/album_" + album.id() + "_sleeve", pressing("blank_album", Map.of("id", albumId, "count", 1), false));
        }
        model("blank_disc", "blank_disc");
        model("blank_album", "blank_album");

        List<String> modifiers = new ArrayList<>();
        for (Chest chest : CHESTS) {
            List<Object> discs = new ArrayList<>();
            for (Track t : TrackCatalog.TRACKS) {
                // Every track needs a discovery entry, or pool() is called on null.
                var discovery = DiscoveryCatalog.ENTRIES.get(t.id());
                if (discovery.pool().equals(chest.pool())) discs.add(Map.of("item", id("music_disc_" + t.id()), "weight", WEIGHTS.get(discovery.tier())));
            }
            // Each modifier's id is the chest table name in the mod namespace, matching the file
            // written next.
            modifiers.add(id(chest.table()));
            write(DATA + "loot_modifiers/" + chest.table(), Map.of("type", id("disc_discovery"), "chance", chest.chance(), "discs", discs,
                    "conditions", List.of(Map.of("condition", "neoforge:loot_table_id", "loot_table_id", "minecraft:chests/" + chest.table()))));
        }
        write("data/neoforge/loot_modifiers/global_loot_modifiers", Map.of("entries", modifiers));
    }

    private static Map<String, Object> song(String sound, Track t, double seconds, int index) {
        // Comparator output cycles from 1 to 15: index 0 gives 1, index 14 gives 15 and index 15
        // gives 1 again.
        return Map.of("sound_event", id(sound), "description", t.composer() + " - " + t.title(), "length_in_seconds", seconds, "comparator_output", index % 15 + 1);
    }

    private static Map<String, Object> pressing(String input, Map<String, Object> result, boolean enabled) {
        return Map.of("type", "minecraft:stonecutting", "ingredient", Map.of("item", id(input)), "result", result,
                "neoforge:conditions", List.of(Map.of("type", id("pressing_enabled"), "enabled", enabled)));
    }

    private static void model(String item, String texture) throws IOException {
        // Several items share one texture; for instance, every disc uses item/music_disc.
        write("assets/overworldrecords/models/item/" + item, Map.of("parent", "minecraft:item/generated", "textures", Map.of("layer0", id("item/" + texture))));
    }

    private static String id(String path) { return OverworldRecords.id(path).toString(); }

    /**
     * Each call writes one compact Gson file, creating missing folders and replacing any existing
     * file.
     */
    private static void write(String path, Object json) throws IOException {
        Path file = out.resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, new Gson().toJson(json));
    }

    private RecordDataGenerator() {}
}
