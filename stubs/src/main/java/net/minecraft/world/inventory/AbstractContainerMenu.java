// Stand-in for Minecraft 1.21.1: a menu's slots, the carried stack and the clicks that move stacks.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = new NonNullList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack stored = slot.getItem();
        // Only quick moves and PICKUP into an empty cursor or onto an empty slot act here, while
        // Minecraft also merges, swaps and splits by button.
        if (type == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
        } else if (type == ClickType.PICKUP && carried.isEmpty()) {
            if (!stored.isEmpty() && slot.mayPickup(player)) slot.onTake(player, carried = slot.remove(stored.getCount()));
        } else if (type == ClickType.PICKUP && stored.isEmpty() && slot.mayPlace(carried)) {
            slot.setByPlayer(carried.split(slot.getMaxStackSize(carried)));
        }
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            // Only empty slots are filled here, while Minecraft also merges matching stacks.
            if (!slot.hasItem() && slot.mayPlace(stack)) slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
        }
        return stack.getCount() < before;
    }
}
