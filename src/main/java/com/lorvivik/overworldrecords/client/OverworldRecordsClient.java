/*
 * Client-only entry point: when menu screens are registered, it ties the album menu type to
 * AlbumScreen, so opening that menu on the client builds an AlbumScreen.
 */
package com.lorvivik.overworldrecords.client;

import com.lorvivik.overworldrecords.OverworldRecords;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value = OverworldRecords.MOD_ID, dist = Dist.CLIENT)
public final class OverworldRecordsClient {
    public OverworldRecordsClient(IEventBus bus) {
        bus.addListener((RegisterMenuScreensEvent event) -> event.register(OverworldRecords.ALBUM_MENU.get(), AlbumScreen::new));
    }
}
