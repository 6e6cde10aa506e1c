/*
 * Shows an album menu as pages: page 0 draws the album's cover, title, composer and notes, and
 * each later page lists a slice of its entries, two lines per record. The arrow buttons only
 * change menu.page, and renderBg and renderLabels read that field again on each frame. The
 * player's level is kept to work out each entry's duration.
 */
package com.lorvivik.overworldrecords.client;

import com.lorvivik.overworldrecords.Discography;
import com.lorvivik.overworldrecords.album.AlbumMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public final class AlbumScreen extends AbstractContainerScreen<AlbumMenu> {
    private final Level level;

    public AlbumScreen(AlbumMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.level = inventory.player.level();
        this.imageWidth = 208;
        this.imageHeight = 212;
    }

    @Override
    protected void init() {
        super.init();
        // Stops at page 0, the cover page.
        addRenderableWidget(Button.builder(Component.literal("<"), b -> menu.page = Math.max(0, menu.page - 1))
                .bounds(leftPos + 8, topPos + 6, 20, 20).build());
        // The highest reachable page is recordPageCount(), because page 0 is the cover.
        addRenderableWidget(Button.builder(Component.literal(">"), b -> menu.page = Math.min(menu.recordPageCount(), menu.page + 1))
                .bounds(leftPos + imageWidth - 28, topPos + 6, 20, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        if (menu.page == 0) graphics.blit(menu.album.cover(), leftPos + 16, topPos + 30, 0, 0, 64, 64, 64, 64);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        if (menu.page == 0) {
            graphics.drawString(font, menu.album.title(), 88, 32, 0x404040, false);
            graphics.drawString(font, Component.literal(menu.album.composer()), 88, 44, 0x707070, false);
            graphics.drawString(font, menu.album.notes(), 16, 100, 0x404040, false);
            return;
        }
        // Record pages start at 1, hence the minus one: if RECORDS_PER_PAGE were 5, page 2 would
        // show entries 5 to 9, and the last page stops at the end of the list.
        int first = (menu.page - 1) * AlbumMenu.RECORDS_PER_PAGE;
        for (int i = first; i < Math.min(first + AlbumMenu.RECORDS_PER_PAGE, menu.album.entries().size()); i++) {
            Discography.Entry entry = menu.album.entries().get(i);
            // Each record takes a 20-pixel row, and its second line sits one font line lower.
            int y = 30 + (i - first) * 20;
            graphics.drawString(font, Component.literal(entry.title()), 36, y, 0x404040, false);
            graphics.drawString(font, Component.translatable("gui.overworldrecords.record_info", entry.category(), Discography.time(entry.duration(level))), 36, y + font.lineHeight, 0x707070, false);
        }
    }
}
