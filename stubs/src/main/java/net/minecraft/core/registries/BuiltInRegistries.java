// Stand-in for Minecraft 1.21.1: the built-in registries, with the vanilla items that the mod names.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
    public static final Map<ResourceLocation, Registry<?>> REGISTRY = new LinkedHashMap<>();
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT, null);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, null);
    static {
        Registry.register(ITEM, ResourceLocation.withDefaultNamespace("air"), new Item(new Item.Properties()));
        for (String disc : "13 cat blocks chirp far mall mellohi stal strad ward 11 wait pigstep otherside creator creator_music_box relic precipice 5".split(" ")) {
            // Discs get only a stack size of one here, not the rarity or jukebox component the
            // game gives them.
            Registry.register(ITEM, ResourceLocation.withDefaultNamespace("music_disc_" + disc), new Item(new Item.Properties().stacksTo(1)));
        }
    }
}
