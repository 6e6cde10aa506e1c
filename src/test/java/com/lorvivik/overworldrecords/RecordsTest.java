package com.lorvivik.overworldrecords;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvivik.overworldrecords.album.*;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class RecordsTest {
    static long stored(ItemStack album) { return album.get(DataComponents.CONTAINER).stream().filter(s -> !s.isEmpty()).count(); }

    static Item disc(String id) { return OverworldRecords.DISCS.get(id).get(); }

    static AlbumMenu use(Player player, InteractionHand hand) {
        player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        return (AlbumMenu)player.containerMenu;
    }

    @Test
    void loadRegistersItemsSoundsMenuCodecsAndTab() {
        ModLoader.load();
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(OverworldRecords.MOD_ID)).map(BuiltInRegistries.ITEM::get).toList();
        assertEquals(78, items.size());
        assertEquals(60, items.stream().filter(SoundtrackDiscItem.class::isInstance).count());
        assertEquals(3, items.stream().filter(i -> i instanceof AlbumItem a && a.album().legacy()).count());
        assertEquals(81, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertNotNull(BuiltInRegistries.MENU.get(OverworldRecords.id("album")));
        assertNotNull(NeoForgeRegistries.CONDITION_SERIALIZERS.get(OverworldRecords.id("pressing_enabled")));
        assertNotNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(OverworldRecords.id("disc_discovery")));
        var entries = BuiltInRegistries.CREATIVE_MODE_TAB.get(OverworldRecords.TAB_ID).getDisplayItems();
        assertEquals(75, entries.size());
        assertSame(disc("alpha"), entries.get(15).getItem());
        for (ItemStack album : entries.subList(60, 73)) assertEquals(((AlbumItem)album.getItem()).album().entries().size(), stored(album));
        assertSame(OverworldRecords.BLANK_ALBUM.get(), entries.get(74).getItem());
    }

    @Test
    void albumFilesEachDiscInItsOwnSlot() {
        ModLoader.load();
        Player player = new Player(new Level(false, null));
        ItemStack album = new ItemStack(OverworldRecords.ALBUMS.get("ocean_drift").get());
        album.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(disc("dragon_fish")), new ItemStack(disc("sweden")))));
        player.getInventory().setItem(0, album);
        player.getInventory().setItem(5, new ItemStack(disc("shuniji")));
        AlbumMenu menu = use(player, InteractionHand.MAIN_HAND);
        assertSame(disc("dragon_fish"), menu.records.getItem(1).getItem());
        assertSame(disc("sweden"), player.getInventory().getItem(9).getItem());
        menu.setCarried(new ItemStack(disc("axolotl")));
        menu.clicked(2, 0, ClickType.PICKUP, player);
        menu.clicked(3 + 27 + 5, 0, ClickType.QUICK_MOVE, player);
        menu.clicked(3 + 27, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        assertSame(album, player.getInventory().getItem(0));
        List<Component> tooltip = new ArrayList<>();
        album.getItem().appendHoverText(album, null, tooltip, TooltipFlag.NORMAL);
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
        Player server = new Player(new Level(false, data.registryAccess())), client = new Player(new Level(true, data.registryAccess()));
        server.getInventory().setItem(0, OverworldRecords.ALBUMS.get("overworld_classics").get().fullStack());
        use(server, InteractionHand.MAIN_HAND);
        var screen = MenuScreens.open(server, client);
        AlbumMenu menu = (AlbumMenu)client.containerMenu;
        GuiGraphics cover = new GuiGraphics(), records = new GuiGraphics();
        screen.render(cover, 0, 0, 0);
        assertTrue(cover.drawn.containsAll(List.of("Overworld Classics", "C418", menu.album.notes().getString(), menu.album.cover().toString())));
        assertTrue(menu.slots.stream().noneMatch(Slot::isActive));
        screen.children().get(1).onPress();
        screen.render(records, 0, 0, 0);
        assertTrue(records.drawn.containsAll(List.of("Key", "Overworld and Caves · 1:01", "Living Mice", "Overworld · 2:28", "Haggstrom")));
        assertEquals(4 + 36, menu.slots.stream().filter(Slot::isActive).count());
        assertFalse(menu.slots.get(4).isActive());
    }
}
