/*
 * Defines the disc item made for each catalog track. It is single-stack, takes its rarity from the
 * track's DiscoveryCatalog entry, and carries a jukebox component that plays the song registered
 * as overworldrecords:<track id>.
 */
package com.lorvivik.overworldrecords;

import com.lorvivik.overworldrecords.discovery.DiscoveryCatalog;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.EitherHolder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.TooltipFlag;

public final class SoundtrackDiscItem extends Item {
    private final Track track;

    public SoundtrackDiscItem(Item.Properties properties, Track track) {
        // The false flag hides the vanilla jukebox tooltip line, so appendHoverText writes the
        // composer, duration and rarity itself. The constructor expects a DiscoveryCatalog entry
        // for the track.
        super(properties.stacksTo(1)
                .rarity(DiscoveryCatalog.ENTRIES.get(track.id()).rarity())
                .component(
                DataComponents.JUKEBOX_PLAYABLE,
                new JukeboxPlayable(new EitherHolder<>(ResourceKey.create(Registries.JUKEBOX_SONG, OverworldRecords.id(track.id()))), false)));
        this.track = track;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal(track.composer()).withStyle(ChatFormatting.GRAY));
        double seconds = track.durationSeconds();
        // Registries are absent in some tooltip contexts. In that case, or when the stack has no
        // resolvable song, the catalog duration is shown instead of the registered song length.
        if (context.registries() != null) {
            seconds = JukeboxSong.fromStack(context.registries(), stack)
                    .map(song -> (double)song.value().lengthInSeconds())
                    .orElse(seconds);
        }
        tooltip.add(Component.translatable("tooltip.overworldrecords.duration", Discography.time(seconds)).withStyle(ChatFormatting.GRAY));
        var discovery = DiscoveryCatalog.ENTRIES.get(track.id());
        tooltip.add(Component.translatable("tooltip.overworldrecords.rarity", discovery.label()).withStyle(discovery.rarity().color()));
    }
}
