package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.album.AlbumItem;
import com.lorvivik.overworldrecords.album.AlbumMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class AlbumTest {
    static ItemStack disc(String id) { return new ItemStack(OverworldRecords.DISCS.get(id).get()); }

    static AlbumMenu use(Player player, InteractionHand hand) {
        ((AlbumItem)player.getItemInHand(hand).getItem()).use(player.level(), player, hand);
        return (AlbumMenu)player.containerMenu;
    }

    @Test
    void albumFilesEachDiscInItsOwnSlotAndSavesIt() {
        ModLoader.load();
        Player player = new Player(new Level(false, null));
        ItemStack album = new ItemStack(OverworldRecords.ALBUMS.get("ocean_drift").get());
        album.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(disc("dragon_fish"), disc("sweden"))));
        player.getInventory().setItem(0, album);
        player.getInventory().setItem(5, disc("shuniji"));
        AlbumMenu menu = use(player, InteractionHand.MAIN_HAND);
        assertSame(OverworldRecords.DISCS.get("dragon_fish").get(), menu.records.getItem(1).getItem());
        assertSame(OverworldRecords.DISCS.get("sweden").get(), player.getInventory().getItem(9).getItem());
        menu.setCarried(disc("axolotl"));
        menu.clicked(2, 0, ClickType.PICKUP, player);
        menu.clicked(3 + 27 + 5, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(3 + 27, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        assertSame(album, player.getInventory().getItem(0));
        assertEquals(List.of("music_disc_axolotl", "music_disc_dragon_fish", "music_disc_shuniji"),
                album.get(DataComponents.CONTAINER).stream().map(s -> s.toString().split(":")[1]).toList());
        List<Component> tooltip = new ArrayList<>();
        album.getItem().appendHoverText(album, Item.TooltipContext.of(null), tooltip, TooltipFlag.NORMAL);
        assertEquals("Collected: 3/3", tooltip.get(1).getString());
    }

    @Test
    void albumUsedFromOffhandLeavesTheHotbarUsable() {
        ModLoader.load();
        Player player = new Player(new Level(false, null));
        player.getInventory().setItem(40, new ItemStack(OverworldRecords.ALBUMS.get("overworld_classics").get()));
        player.getInventory().setItem(1, new ItemStack(OverworldRecords.BLANK_DISC.get()));
        AlbumMenu menu = use(player, InteractionHand.OFF_HAND);
        menu.clicked(12 + 27 + 1, 0, ClickType.PICKUP, player);
        assertSame(OverworldRecords.BLANK_DISC.get(), menu.getCarried().getItem());
        menu.clicked(12 + 27 + 1, 0, ClickType.PICKUP, player);
        assertSame(OverworldRecords.BLANK_DISC.get(), player.getInventory().getItem(1).getItem());
    }

    @Test
    void clientScreenShowsCoverThenRecordPages() throws Exception {
        var data = ReloadableServerResources.load();
        Player server = new Player(new Level(false, data.registryAccess()));
        server.getInventory().setItem(0, OverworldRecords.ALBUMS.get("overworld_classics").get().fullStack());
        use(server, InteractionHand.MAIN_HAND);
        var screen = MenuScreens.open(server, new Player(new Level(true, data.registryAccess())));
        AlbumMenu menu = (AlbumMenu)screen.getMenu();
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.containsAll(List.of("Overworld Classics", "C418", menu.album.notes().getString(),
                "overworldrecords:textures/gui/album/overworld_classics.png")));
        assertTrue(menu.slots.stream().noneMatch(Slot::isActive));
        screen.children().get(1).onPress();
        graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.containsAll(List.of("Key", "Overworld and Caves · 1:01", "Living Mice", "Overworld · 2:28", "Haggstrom")));
        assertTrue(menu.slots.subList(0, 4).stream().allMatch(Slot::isActive));
        assertFalse(menu.slots.get(4).isActive());
        assertTrue(menu.slots.subList(12, 48).stream().allMatch(Slot::isActive));
    }
}
