/*
 * Serves as the NeoForge mod entry point and declares every registry entry the mod adds. Static
 * initialization queues entries on deferred registers: album items, each track's sound events and
 * disc item, the condition and loot modifier codecs, the album menu and the creative tab. The
 * constructor then attaches those registers to the mod event bus, registers the common config and
 * hooks up the short-intro pack finder. The DISCS and ALBUMS maps give later code the deferred
 * item handles keyed by track or album id.
 */
package com.lorvivik.overworldrecords;

import com.lorvivik.overworldrecords.album.AlbumCatalog;
import com.lorvivik.overworldrecords.album.AlbumItem;
import com.lorvivik.overworldrecords.album.AlbumMenu;
import com.lorvivik.overworldrecords.discovery.DiscLootModifier;
import com.lorvivik.overworldrecords.discovery.PressingCondition;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(OverworldRecords.MOD_ID)
public final class OverworldRecords {
    public static final String MOD_ID = "overworldrecords";
    public static final ResourceLocation TAB_ID = id("records");

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
            DeferredRegister.create(NeoForgeRegistries.CONDITION_SERIALIZERS, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID);
    public static final Supplier<MapCodec<PressingCondition>> PRESSING_CONDITION =
            CONDITIONS.register("pressing_enabled", () -> PressingCondition.CODEC);
    public static final Supplier<MapCodec<DiscLootModifier>> DISC_LOOT =
            LOOT.register("disc_discovery", () -> DiscLootModifier.CODEC);
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, MOD_ID);
    /**
     * Filled by the static block below in AlbumCatalog.ALBUMS order, which the linked map keeps.
     */
    public static final Map<String, DeferredItem<AlbumItem>> ALBUMS = new LinkedHashMap<>();
    public static final Supplier<MenuType<AlbumMenu>> ALBUM_MENU =
            MENUS.register("album", () -> IMenuTypeExtension.create(AlbumMenu::new));

    public static final DeferredItem<Item> BLANK_DISC = ITEMS.registerSimpleItem("blank_disc", new Item.Properties().stacksTo(64));
    public static final DeferredItem<Item> BLANK_ALBUM = ITEMS.registerSimpleItem("blank_album", new Item.Properties().stacksTo(16));

    /**
     * Declared before the static block because static initializers run in source order and the
     * block writes into this map.
     */
    public static final Map<String, DeferredItem<SoundtrackDiscItem>> DISCS = new LinkedHashMap<>();
    static {
        for (var album : AlbumCatalog.ALBUMS) {
            ALBUMS.put(album.id(), ITEMS.registerItem("album_" + album.id(), p -> new AlbumItem(p, album)));
        }
        for (Track track : TrackCatalog.TRACKS) {
            // Every track gets a record.<id> sound. A second record.short.<id> sound is registered
            // only when IntroCatalog lists a start offset for that track.
            SOUNDS.register("record." + track.id(), () -> SoundEvent.createVariableRangeEvent(id("record." + track.id())));
            if (IntroCatalog.START_SECONDS.containsKey(track.id())) {
                SOUNDS.register("record.short." + track.id(), () -> SoundEvent.createVariableRangeEvent(id("record.short." + track.id())));
            }
            DISCS.put(track.id(), ITEMS.registerItem("music_disc_" + track.id(), p -> new SoundtrackDiscItem(p, track)));
        }

        // The icon and item list are lambdas, so DISCS and ALBUMS are read only when the tab asks
        // for them, not while this block runs.
        TABS.register("records", () ->
                CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.overworldrecords.records"))
                        .icon(() -> DISCS.get("sweden").get().getDefaultInstance())
                        .displayItems((parameters, output) -> {
                            // Tracks are emitted section by section in TrackCatalog.SECTIONS order
                            // and keep TRACKS order within a section. A track whose section is not
                            // listed never appears in the tab.
                            for (String section : TrackCatalog.SECTIONS) {
                                TrackCatalog.TRACKS.stream()
                                        .filter(track -> track.section().equals(section))
                                        .forEach(track -> output.accept(DISCS.get(track.id()).get()));
                            }

                            // Album items exist for every catalog album, but only those in
                            // AlbumCatalog.ACTIVE are shown here.
                            AlbumCatalog.ACTIVE.forEach(album -> output.accept(ALBUMS.get(album.id()).get().fullStack()));
                            output.accept(BLANK_DISC.get());
                            output.accept(BLANK_ALBUM.get());
                        })
                        .build());
    }

    /**
     * NeoForge builds this with the mod bus. The static fields above are already set by then, so
     * every queued entry is present when each register is attached.
     */
    public OverworldRecords(IEventBus bus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, RecordConfig.SPEC, "overworldrecords-common.toml");
        CONDITIONS.register(bus);
        LOOT.register(bus);
        SOUNDS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
        MENUS.register(bus);
        bus.addListener(ShortIntroPack::register);
    }

    /**
     * Builds a location in this mod's namespace; for example, id("record.sweden") gives
     * overworldrecords:record.sweden.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
