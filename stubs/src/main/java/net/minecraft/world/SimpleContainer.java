// Stand-in.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<Consumer<Container>> listeners = new ArrayList<>();
    public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }
    public void addListener(Consumer<Container> listener) { listeners.add(listener); }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) {
        // The stack is stored as given, where the game cuts it down to the slot's limit.
        items.set(slot, stack);
        setChanged();
    }
    public void setChanged() { listeners.forEach(l -> l.accept(this)); }
}
