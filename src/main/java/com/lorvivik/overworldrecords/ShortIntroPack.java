/*
 * Adds the short-intro server datapack to the server data pack repository when pack finders are
 * collected. The pack is read from the packs/short_intros folder inside the mod's own file.
 */
package com.lorvivik.overworldrecords;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.KnownPack;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public final class ShortIntroPack {
    private ShortIntroPack() {}

    public static void register(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.SERVER_DATA) return;

        boolean trusted = event.isTrusted();
        // Untrusted finders skip the pack when shortenQuietIntros is off. The config is read at
        // this moment, so later changes need a restart. Trusted ones always offer the pack.
        if (!trusted && !RecordConfig.SHORT_INTROS.get()) return;
        var modInfo = ModList.get().getModContainerById(OverworldRecords.MOD_ID).orElseThrow().getModInfo();
        var root = modInfo.getOwningFile().getFile().findResource("packs/short_intros");
        String packId = "mod/" + OverworldRecords.id("packs/short_intros");
        event.addRepositorySource(consumer -> {
            // When trusted, the pack is listed as a feature pack that is not required. Otherwise
            // it is a required built-in pack. Both sit fixed at the top.
            var pack = Pack.readMetaAndCreate(
                    new PackLocationInfo(
                            packId,
                            Component.translatable("pack.overworldrecords.short_intros"),
                            trusted ? PackSource.FEATURE : PackSource.BUILT_IN,
                            Optional.of(new KnownPack("neoforge", packId, modInfo.getVersion().toString()))),
                    new PathPackResources.PathResourcesSupplier(root),
                    PackType.SERVER_DATA,
                    new PackSelectionConfig(!trusted, Pack.Position.TOP, true));
            // readMetaAndCreate returns null when the folder's pack metadata cannot be read, and
            // that case is raised as an error.
            if (pack == null) throw new IllegalStateException("Missing shorter-intro pack metadata");
            consumer.accept(pack);
        });
    }
}
