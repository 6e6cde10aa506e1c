// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;
    public static Builder builder() { return new Builder(new CreativeModeTab()); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return icon.get(); }
    /**
     * Passes null as the display parameters and rebuilds the list on every call, whereas Minecraft
     * builds tab contents once, from real parameters, in buildContents.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(Item item) { accept(new ItemStack(item)); }
    }
    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }
    public record Builder(CreativeModeTab build) {
        public Builder title(Component title) { build.displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { build.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { build.displayItems = generator; return this; }
    }
}
