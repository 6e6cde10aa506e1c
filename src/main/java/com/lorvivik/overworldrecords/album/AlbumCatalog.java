/*
 * Builds a fixed catalog of music-disc albums, each grouping Discography entries and deriving its
 * translation keys and cover texture from the album id. ACTIVE holds curated albums made by
 * collection(), which resolves each item id string through Discography::byId in the order given.
 * The static block then appends three legacy albums made by legacy(), which gather every
 * Discography entry whose composer matches. ALBUMS is the combined unmodifiable list that byId
 * searches, and all of it is built during class initialization, so Discography is read when this
 * class first loads.
 */
package com.lorvivik.overworldrecords.album;

import com.lorvivik.overworldrecords.Discography;
import com.lorvivik.overworldrecords.OverworldRecords;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AlbumCatalog {
    /**
     * The order of entries defines the positions that indexOf returns, and legacy is true only for
     * albums made by legacy().
     */
    public record Album(String id, String composer, String section, List<Discography.Entry> entries, boolean legacy) {
        /**
         * For id "ocean_drift" this gives the key "item.overworldrecords.album_ocean_drift".
         */
        public Component title() { return Component.translatable("item.overworldrecords.album_" + id); }
        /**
         * For id "ocean_drift" this gives "album.overworldrecords.ocean_drift.notes".
         */
        public Component notes() { return Component.translatable("album.overworldrecords." + id + ".notes"); }
        /**
         * For id "ocean_drift" the path passed on is "textures/gui/album/ocean_drift.png".
         */
        public ResourceLocation cover() { return OverworldRecords.id("textures/gui/album/" + id + ".png"); }
        /**
         * Returns the position of the stack's item within entries, or -1 when the album does not
         * hold it; for a minecraft:music_disc_cat stack in original_records this returns 1.
         */
        public int indexOf(ItemStack stack) {
            // Matching uses the item's registry key rather than the stack, so count and other
            // stack data play no part.
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // A linear scan that stops at the first equal itemId, so if an item appeared twice the
            // earlier index would win.
            for (int i = 0; i < entries.size(); i++) if (entries.get(i).itemId().equals(key)) return i;
            return -1;
        }
    }

    /**
     * Section strings are shared across albums, for example three albums use "c418_overworld" and
     * four use "c418_dimensions", so section groups albums rather than naming one.
     */
    public static final List<Album> ACTIVE = List.of(
            collection("overworld_classics", "C418", "c418_overworld",
                    "overworldrecords:music_disc_key",
                    "overworldrecords:music_disc_subwoofer_lullaby",
                    "overworldrecords:music_disc_living_mice",
                    "overworldrecords:music_disc_haggstrom",
                    "overworldrecords:music_disc_minecraft",
                    "overworldrecords:music_disc_oxygene",
                    "overworldrecords:music_disc_mice_on_venus",
                    "overworldrecords:music_disc_dry_hands",
                    "overworldrecords:music_disc_wet_hands",
                    "overworldrecords:music_disc_clark",
                    "overworldrecords:music_disc_sweden",
                    "overworldrecords:music_disc_danny"
            ),
            collection("creative_skies", "C418", "c418_dimensions",
                    "overworldrecords:music_disc_biome_fest",
                    "overworldrecords:music_disc_blind_spots",
                    "overworldrecords:music_disc_haunt_muskie",
                    "overworldrecords:music_disc_aria_math",
                    "overworldrecords:music_disc_dreiton",
                    "overworldrecords:music_disc_taswell"
            ),
            collection("ocean_drift", "C418", "c418_overworld",
                    "overworldrecords:music_disc_axolotl",
                    "overworldrecords:music_disc_dragon_fish",
                    "overworldrecords:music_disc_shuniji"
            ),
            collection("nether_echoes", "C418", "c418_dimensions",
                    "overworldrecords:music_disc_concrete_halls",
                    "overworldrecords:music_disc_dead_voxel",
                    "overworldrecords:music_disc_warmth",
                    "overworldrecords:music_disc_ballad_of_the_cats"
            ),
            collection("beyond_the_end", "C418", "c418_dimensions",
                    "overworldrecords:music_disc_the_end",
                    "overworldrecords:music_disc_boss",
                    "overworldrecords:music_disc_alpha"
            ),
            collection("menu_memories", "C418", "c418_dimensions",
                    "overworldrecords:music_disc_mutation",
                    "overworldrecords:music_disc_moog_city_2",
                    "overworldrecords:music_disc_beginning_2",
                    "overworldrecords:music_disc_floating_trees"
            ),
            collection("original_records", "C418", "c418_overworld",
                    "minecraft:music_disc_13",
                    "minecraft:music_disc_cat",
                    "minecraft:music_disc_blocks",
                    "minecraft:music_disc_chirp",
                    "minecraft:music_disc_far",
                    "minecraft:music_disc_mall",
                    "minecraft:music_disc_mellohi",
                    "minecraft:music_disc_stal",
                    "minecraft:music_disc_strad",
                    "minecraft:music_disc_ward",
                    "minecraft:music_disc_11",
                    "minecraft:music_disc_wait"
            ),
            collection("nether_bloom", "Lena Raine", "lena_raine",
                    "overworldrecords:music_disc_chrysopoeia",
                    "overworldrecords:music_disc_rubedo",
                    "overworldrecords:music_disc_so_below",
                    "minecraft:music_disc_pigstep"
            ),
            collection("caves_and_wilds", "Lena Raine", "lena_raine",
                    "overworldrecords:music_disc_stand_tall",
                    "overworldrecords:music_disc_left_to_bloom",
                    "overworldrecords:music_disc_one_more_day",
                    "overworldrecords:music_disc_wending",
                    "overworldrecords:music_disc_infinite_amethyst",
                    "overworldrecords:music_disc_ancestry",
                    "overworldrecords:music_disc_aerie",
                    "overworldrecords:music_disc_firebugs",
                    "overworldrecords:music_disc_labyrinthine",
                    "overworldrecords:music_disc_watcher",
                    "overworldrecords:music_disc_puzzlebox",
                    "minecraft:music_disc_otherside",
                    "minecraft:music_disc_creator",
                    "minecraft:music_disc_creator_music_box"
            ),
            collection("kumi_tanioka", "Kumi Tanioka", "kumi_tanioka",
                    "overworldrecords:music_disc_an_ordinary_day",
                    "overworldrecords:music_disc_floating_dream",
                    "overworldrecords:music_disc_comforting_memories",
                    "overworldrecords:music_disc_komorebi",
                    "overworldrecords:music_disc_pokopoko",
                    "overworldrecords:music_disc_yakusoku"
            ),
            collection("trails_and_tales", "Aaron Cherof", "aaron_cherof",
                    "overworldrecords:music_disc_a_familiar_room",
                    "overworldrecords:music_disc_bromeliad",
                    "overworldrecords:music_disc_crescent_dunes",
                    "minecraft:music_disc_relic"
            ),
            collection("tricky_trials", "Aaron Cherof", "aaron_cherof",
                    "overworldrecords:music_disc_deeper",
                    "overworldrecords:music_disc_echo_in_the_wind",
                    "overworldrecords:music_disc_eld_unknown",
                    "overworldrecords:music_disc_endless",
                    "overworldrecords:music_disc_featherfall",
                    "minecraft:music_disc_precipice"
            ),
            collection("samuel_aberg", "Samuel Åberg", "samuel_aberg",
                    "minecraft:music_disc_5"
            )
    );

    /**
     * Holds the 13 ACTIVE albums followed by the 3 legacy ones, 16 in total.
     */
    public static final List<Album> ALBUMS;
    static {
        // ACTIVE comes from List.of and cannot be changed, so it is copied into an ArrayList
        // before the legacy albums are added.
        ArrayList<Album> all = new ArrayList<>(ACTIVE);
        // Legacy albums go after every active album, so byId, which returns the first match, would
        // prefer an active album if ids ever matched.
        all.add(legacy("c418", "C418"));
        all.add(legacy("lena_raine", "Lena Raine"));
        all.add(legacy("aaron_cherof", "Aaron Cherof"));
        // List.copyOf seals the result so callers cannot add or remove albums.
        ALBUMS = List.copyOf(all);
    }

    private static Album collection(String id, String composer, String section, String... ids) {
        // Entries keep the order of the varargs, and toList returns an unmodifiable list.
        return new Album(id, composer, section, Arrays.stream(ids).map(Discography::byId).toList(), false);
    }

    private static Album legacy(String id, String composer) {
        // "c418" maps to the section "c418_overworld", and any other id is used as its own
        // section, for example "lena_raine". Entries are every Discography.ENTRIES item whose
        // composer equals the argument exactly and case-sensitively, in ENTRIES order, so a
        // composer with no entries gives an empty album.
        return new Album(id, composer, id.equals("c418") ? "c418_overworld" : id, Discography.ENTRIES.stream().filter(e -> e.composer().equals(composer)).toList(), true);
    }
    /**
     * Searches ALBUMS, legacy albums included, and returns the first album with this id. An
     * unknown id throws IllegalArgumentException with the id in the message instead of returning
     * null.
     */
    public static Album byId(String id) { return ALBUMS.stream().filter(a -> a.id().equals(id)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown album: "+id)); }
    /**
     * The private constructor keeps this holder of static data from being instantiated.
     */
    private AlbumCatalog() { }
}
