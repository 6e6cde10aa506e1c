/*
 * Defines the mod's common config as a ModConfigSpec. The disc pressing and chest loot switches
 * are grouped under progression, and the intro-shortening switch under playback.
 */
package com.lorvivik.overworldrecords;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class RecordConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue STONECUTTING;
    public static final ModConfigSpec.BooleanValue CHEST_LOOT;
    public static final ModConfigSpec.DoubleValue LOOT_MULTIPLIER;
    public static final ModConfigSpec.BooleanValue SHORT_INTROS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Each push must be matched by a pop, and keys defined between them land in that TOML
        // section.
        builder.push("progression");
        STONECUTTING = builder
                .comment(
                        "Enable individual disc pressing and full-album pressing. When false, blank albums become empty collector sleeves instead.",
                        "Restart or reload server datapacks after changing this setting.")
                .define("stonecuttingEnabled", true);
        CHEST_LOOT = builder
                .comment("Add soundtrack discs to unopened exploration chests in the Overworld, oceans, Nether and End.")
                .define("chestLootEnabled", true);
        // Only values from 0.0 to 10.0 are accepted, so a zero multiplier is allowed but a
        // negative one is not.
        LOOT_MULTIPLIER = builder
                .comment("Multiplier for chest discovery chances. 1.0 uses the normal per-structure chances.")
                .defineInRange("lootChanceMultiplier", 1.0, 0.0, 10.0);
        builder.pop();
        builder.push("playback");
        SHORT_INTROS = builder
                .comment(
                        "Skip reviewed quiet lead-ins on selected C418 soundtrack discs. False restores every original intro.",
                        "The server selects the playback mode for everyone. Restart the server or reopen the world after changing this setting.")
                .define("shortenQuietIntros", true);
        builder.pop();
        // Built last, after every value is defined. The values hold file contents only once
        // NeoForge has loaded the config registered in OverworldRecords.
        SPEC = builder.build();
    }

    private RecordConfig() {}
}
