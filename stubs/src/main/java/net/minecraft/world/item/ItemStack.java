// Stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    private static final Item AIR = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("air"));
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(item == null ? Map.of() : item.components);
    }
    public boolean isEmpty() { return item == null || item == AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public <T> T get(DataComponentType<? extends T> type) { return (T)components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return components.containsKey(type) ? get(type) : fallback; }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T)components.put(type, value); }
    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copy();
        if (taken <= 0) return EMPTY;
        part.count = taken;
        shrink(taken);
        return part;
    }
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
