/*
 * Stores an album's collected records in the stack's container component and opens an AlbumMenu on
 * use. On the server, use passes the menu the stack and the inventory slot holding it. It also
 * writes that slot and the album id to the open-menu buffer so the client can build a matching
 * menu. The tooltip reads the same component to count the filled entries.
 */
package com.lorvivik.overworldrecords.album;

import com.lorvivik.overworldrecords.Discography;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

public final class AlbumItem extends Item {
    private final AlbumCatalog.Album album;
    public AlbumItem(Properties properties, AlbumCatalog.Album album) {
        // Each stack holds one album and starts with an empty container, so a new album shows zero
        // collected.
        super(properties.stacksTo(1).rarity(Rarity.UNCOMMON).component(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
        this.album = album;
    }
    public ItemStack fullStack() {
        ItemStack stack = new ItemStack(this);
        // Builds a completely filled album: one icon per catalog entry, in entry order, so stored
        // position i matches entry i.
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(album.entries().stream().map(Discography.Entry::icon).toList()));
        return stack;
    }
    public AlbumCatalog.Album album() { return album; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            // The menu needs an inventory slot index: the main hand maps to the selected hotbar
            // slot (0 to 8) and the off hand maps to the offhand slot.
            int source = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
            // The buffer order, source then id, is the order AlbumMenu's buffer constructor reads
            // them back.
            player.openMenu(new SimpleMenuProvider((id, inv, p) -> new AlbumMenu(id, inv, source, stack, album), album.title()), buf -> {
                buf.writeVarInt(source);
                buf.writeUtf(album.id());
            });
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Only non-empty stacks count, so 3 filled of 10 entries shows 3 and 10.
        long count = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).stream().filter(s -> !s.isEmpty()).count();
        tooltip.add(Component.literal(album.composer()).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.overworldrecords.collected", count, album.entries().size()).withStyle(ChatFormatting.GOLD));
        // The duration covers every entry, whether it is collected or not.
        double seconds = album.entries().stream().mapToDouble(Discography.Entry::seconds).sum();
        tooltip.add(Component.translatable("tooltip.overworldrecords.collection_duration", Discography.time(seconds)).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.overworldrecords.open_album").withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Keeps the album out of container items such as bundles.
     */
    @Override public boolean canFitInsideContainerItems() { return false; }
}
