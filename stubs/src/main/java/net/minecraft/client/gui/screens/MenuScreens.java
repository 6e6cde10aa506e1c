// Stand-in; open builds the client side of the menu that a server player opened.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
    public static void register(MenuType<?> type, ScreenConstructor<?, ?> screen) { SCREENS.put(type, screen); }
    public static AbstractContainerScreen<?> open(Player server, Player client) {
        MenuType<?> type = server.containerMenu.getType();
        var screen = (ScreenConstructor<AbstractContainerMenu, ?>)SCREENS.get(type);
        client.containerMenu = type.create(server.containerMenu.containerId, client.getInventory(), server.menuData);
        AbstractContainerScreen<?> opened = screen.create(client.containerMenu, client.getInventory(), server.menuTitle);
        // Uses a fixed 427 by 240 screen here instead of the window's size.
        opened.init(427, 240);
        return opened;
    }
}
