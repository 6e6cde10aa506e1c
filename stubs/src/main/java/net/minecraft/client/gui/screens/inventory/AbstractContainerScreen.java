// Stand-in; render draws the background and the labels.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final List<Button> buttons = new ArrayList<>();
    protected final T menu;
    protected final Font font = new Font();
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, width, height;
    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; }
    public List<Button> children() { return buttons; }
    protected <W extends Button> W addRenderableWidget(W button) { buttons.add(button); return button; }
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        // Labels are not offset by leftPos and topPos here, unlike Minecraft, which translates
        // them; slots and widgets are not drawn.
        renderLabels(graphics, mouseX, mouseY);
    }
}
