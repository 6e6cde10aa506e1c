// Stand-in.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.stream.*;

import net.minecraft.world.item.*;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;
    private ItemContainerContents(List<ItemStack> items) { this.items = items; }
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // Keeps trailing empty stacks, which the game trims.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }
    public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }
    public Iterable<ItemStack> nonEmptyItemsCopy() { return stream().filter(s -> !s.isEmpty()).toList(); }
}
