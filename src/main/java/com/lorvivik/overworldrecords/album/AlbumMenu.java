/*
 * Shows one slot per album entry, four to a page, above the player's inventory and hotbar. The
 * server unpacks stored records into their entries' slots and writes each change back to the album
 * stack. The client builds from the buffer with no stack and uses page only to choose which slots
 * are active. Records always enter their own entry slot one at a time, and the album's own
 * inventory slot is locked.
 */
package com.lorvivik.overworldrecords.album;

import com.lorvivik.overworldrecords.OverworldRecords;

import java.util.ArrayList;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class AlbumMenu extends AbstractContainerMenu {
    public final AlbumCatalog.Album album;
    public final SimpleContainer records;
    public static final int RECORDS_PER_PAGE = 4;
    /**
     * On the client, page 0 shows no slots, and page p shows record slots (p-1)*4 to (p-1)*4+3
     * plus the inventory.
     */
    public int page;
    private final Inventory inventory;
    private final int source;
    private final ItemStack albumStack;
    private final boolean client;

    public AlbumMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
        // Reads in AlbumItem's write order, so the client has no album stack and never loads or
        // saves.
        this(id, inv, buf.readVarInt(), ItemStack.EMPTY, AlbumCatalog.byId(buf.readUtf()), true);
    }

    public AlbumMenu(int id, Inventory inv, int source, ItemStack stack, AlbumCatalog.Album album) {
        this(id, inv, source, stack, album, false);
    }

    private AlbumMenu(int id, Inventory inv, int source, ItemStack stack, AlbumCatalog.Album album, boolean client) {
        super(OverworldRecords.ALBUM_MENU.get(), id);
        this.inventory = inv;
        this.source = source;
        this.albumStack = stack;
        this.album = album;
        this.client = client;
        this.records = new SimpleContainer(album.entries().size());
        ArrayList<ItemStack> extras = new ArrayList<>();

        if (!client) {
            // Each stored stack fills its entry's slot with one item if that slot is free, and any
            // remainder, such as a duplicate or an item with no entry, becomes an extra.
            for (ItemStack stored : stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).nonEmptyItemsCopy()) {
                int target = album.indexOf(stored);
                if (target >= 0 && records.getItem(target).isEmpty()) records.setItem(target, stored.split(1));
                if (!stored.isEmpty()) extras.add(stored);
            }
            // The first save writes the sorted layout at once, so the extras handed out below no
            // longer stay in the stack.
            records.addListener(c -> save());
            save();
        }

        for (int i = 0; i < records.getContainerSize(); i++) {
            final int index = i;
            addSlot(new Slot(records, i, 16, 30 + (i % RECORDS_PER_PAGE) * 20) {
                @Override public boolean mayPlace(ItemStack s) { return album.indexOf(s) == index; }
                @Override public int getMaxStackSize() { return 1; }
                // Slot 5 gives 5/4 = 1, so it shows only on page 2, and the server treats every
                // slot as active.
                @Override public boolean isActive() { return !client || page > 0 && index / RECORDS_PER_PAGE == page - 1; }
            });
        }
        // Inventory indices 9 to 35 come first, then hotbar 0 to 8, so these slots follow the n
        // record slots as n to n+35.
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) addPlayerSlot(col + row * 9 + 9, 23 + col * 18, 132 + row * 18);
        for (int col = 0; col < 9; col++) addPlayerSlot(col, 23 + col * 18, 188);

        if (!client) {
            for (ItemStack extra : extras) {
                moveItemStackTo(extra, records.getContainerSize(), slots.size(), false);
                // An extra that does not fit in the inventory is dropped.
                if (!extra.isEmpty()) inv.player.drop(extra, false);
            }
        }
    }

    private void addPlayerSlot(int index, int x, int y) {
        addSlot(new Slot(inventory, index, x, y) {
            // Locking this slot keeps in place the stack that save and stillValid compare by
            // identity.
            @Override public boolean mayPickup(Player p) { return getContainerSlot() != source; }
            @Override public boolean mayPlace(ItemStack s) { return getContainerSlot() != source; }
            @Override public boolean isActive() { return !client || page > 0; }
        });
    }

    /**
     * Rounds up: 10 records give (10 + 3) / 4 = 3 pages.
     */
    public int recordPageCount() { return (records.getContainerSize() + RECORDS_PER_PAGE - 1) / RECORDS_PER_PAGE; }

    private void save() {
        // The contents are written only while this exact stack object still sits in the source
        // slot.
        if (inventory.getItem(source) != albumStack) return;
        NonNullList<ItemStack> items = NonNullList.withSize(records.getContainerSize(), ItemStack.EMPTY);
        for (int i = 0; i < items.size(); i++) items.set(i, records.getItem(i).copy());
        albumStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        inventory.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return client || inventory.getItem(source) == albumStack && !albumStack.isEmpty() && albumStack.getItem() instanceof AlbumItem;
    }

    @Override
    public void clicked(int slot, int button, ClickType type, Player player) {
        if (!stillValid(player)) return;
        int count = records.getContainerSize();
        // Ignores clicks on the player slot that holds the album.
        if (slot >= count && slot < slots.size() && slots.get(slot).getContainerSlot() == source) return;
        // For a swap, button is the slot to swap with, so the album's slot is blocked here too.
        if (type == ClickType.SWAP && button == source) return;

        // Clicking any record slot while carrying an item files one of that item into its own
        // entry slot, not the clicked slot. It does nothing if that slot is taken, and it never
        // falls through to the default handling.
        if (slot >= 0 && slot < count && type == ClickType.PICKUP && !getCarried().isEmpty()) {
            int target = album.indexOf(getCarried());
            if (target >= 0 && records.getItem(target).isEmpty()) {
                records.setItem(target, getCarried().split(1));
                if (getCarried().isEmpty()) setCarried(ItemStack.EMPTY);
            }
            return;
        }
        super.clicked(slot, button, type, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (!stillValid(player) || index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.mayPickup(player) || !slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), before = stack.copy();
        int n = records.getContainerSize();
        if (index < n) {
            // Reverse order tries the last hotbar slot first.
            if (!moveItemStackTo(stack, n, slots.size(), true)) return ItemStack.EMPTY;
        } else {
            int target = album.indexOf(stack);
            // Moves exactly one item, and only into its own empty entry slot.
            if (target < 0 || !records.getItem(target).isEmpty()) return ItemStack.EMPTY;
            records.setItem(target, stack.split(1));
        }
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        slot.onTake(player, stack);
        return before;
    }
}
