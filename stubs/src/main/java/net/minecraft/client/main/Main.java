// Stand-in for the game's client start: loads the mods, prints what they registered and offered.
package net.minecraft.client.main;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.PackType;
import net.neoforged.fml.ModLoader;

public final class Main {
    /**
     * Only loads mods and prints; the real entry point starts the game.
     */
    public static void main(String[] args) {
        ModLoader.load();
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).toList();
        System.out.println("Items (" + items.size() + "): " + items);
        System.out.println("Sound events (" + BuiltInRegistries.SOUND_EVENT.keySet().size() + "): " + BuiltInRegistries.SOUND_EVENT.keySet());
        System.out.println("Menus: " + BuiltInRegistries.MENU.keySet());
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> {
            var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            var entries = tab.getDisplayItems();
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName() + "\", icon " + tab.getIconItem() + ", " + entries.size() + " entries:");
            entries.forEach(stack -> System.out.println("  " + stack));
        });
        ModLoader.findPacks(PackType.SERVER_DATA, false).forEach(pack -> System.out.println("Data pack offered: " + pack));
    }
}
