// Stand-in for Minecraft 1.21.1: a player; openMenu keeps the extra data that the client side is built from.
package net.minecraft.world.entity.player;

import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Inventory inventory = new Inventory(this);
    private final Level level;
    public AbstractContainerMenu containerMenu;
    public Component menuTitle;
    public RegistryFriendlyByteBuf menuData;
    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND); }
    /**
     * Drops nothing here, whereas Minecraft spawns the stack as an item entity.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {}
    public void openMenu(SimpleMenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // The container id is fixed at 1 here.
        containerMenu = provider.menuConstructor().createMenu(1, inventory, this);
        menuTitle = provider.getDisplayName();
        extraData.accept(menuData = new RegistryFriendlyByteBuf());
    }
}
