/*
 * Client screen that shows up to twelve filter entries from the client-side magnet state as
 * icon-plus-name buttons, and sends a remove, add-held or clear action to the server when one is
 * pressed. It never edits the list itself: init records the state's version, and tick rebuilds all
 * widgets when that version differs, which reruns init with fresh entries. Closing returns to the
 * screen it was opened from.
 */
package com.solvetia.gui;

import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.network.ActionPayload;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Filter editor. Lists the current whitelist/filter entries; tapping an entry
 * removes it; "Add Held" adds whatever item you're holding; "Clear" wipes the
 * list. Every action is sent to the server; the list is rebuilt whenever the
 * {@link ClientMagnetState} version changes, which is polled each tick.
 */
public class FilterScreen extends Screen {

    /**
     * Panel size in GUI pixels; COLS times ROWS caps the visible entries at 12, and later entries
     * stay in the list but get no button or icon.
     */
    private static final int W = 240, H = 206;
    private static final int COLS = 2, ROWS = 6;

    private final Screen parent;
    private int left, top;
    private int seenVersion;

    public FilterScreen(Screen parent) {
        super(Component.translatable("gui.solvetia.filter_title"));
        this.parent = parent;
    }

    /**
     * Returns empty when the id is not a valid resource location or when no item is registered
     * under it.
     */
    private static Optional<Item> itemOf(String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        return rl == null ? Optional.empty() : BuiltInRegistries.ITEM.getOptional(rl);
    }

    @Override
    protected void init() {
        left = (this.width - W) / 2;
        top = (this.height - H) / 2;
        // Recorded before the list is read, so tick can tell whether this layout is stale.
        seenVersion = ClientMagnetState.version();

        List<String> filter = ClientMagnetState.filter();
        for (int i = 0; i < Math.min(filter.size(), COLS * ROWS); i++) {
            String id = filter.get(i);
            // Entry i sits in column i % 2 and row i / 2, so entry 3 lands at left+120, top+62;
            // its button is shifted 18 pixels right to leave room for the icon drawn in render.
            int x = left + 10 + (i % COLS) * 110;
            int y = top + 40 + (i / COLS) * 22;
            // Unknown ids still get a removable button, labelled with the raw id.
            Component name = itemOf(id).map(Item::getDescription).orElse(Component.literal(id));
            addRenderableWidget(Button.builder(name,
                            btn -> PacketDistributor.sendToServer(new ActionPayload(ActionPayload.REMOVE, id)))
                    .bounds(x + 18, y, 90, 20).build());
        }

        int by = top + H - 30;
        addRenderableWidget(Button.builder(Component.translatable("gui.solvetia.add_held"),
                        btn -> PacketDistributor.sendToServer(new ActionPayload(ActionPayload.TOGGLE_HELD, "")))
                .bounds(left + 10, by, 100, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.solvetia.clear"),
                        btn -> PacketDistributor.sendToServer(new ActionPayload(ActionPayload.CLEAR, "")))
                .bounds(left + 114, by, 54, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.solvetia.back"),
                        btn -> onClose())
                .bounds(left + 172, by, 58, 20).build());
    }

    @Override
    public void tick() {
        if (seenVersion != ClientMagnetState.version()) {
            // rebuildWidgets clears the widgets and calls init again, which also refreshes
            // seenVersion, so the rebuild happens once per change.
            rebuildWidgets();
        }
    }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        super.renderBackground(g, mx, my, pt);
        g.fill(left, top, left + W, top + H, 0xCC101018);
        g.renderOutline(left, top, W, H, 0xFF5AA0FF);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        g.drawCenteredString(this.font, this.title, this.width / 2, top + 8, 0xFFFFFF);

        List<String> filter = ClientMagnetState.filter();
        // The count here is the full list size, so it can exceed the twelve entries actually
        // drawn.
        g.drawCenteredString(this.font,
                Component.translatable("gui.solvetia.filter_info",
                        Component.translatable(ClientMagnetState.mode().langKey()), filter.size()),
                this.width / 2, top + 24, 0xA0D0FF);

        // Must use the same grid arithmetic as init so that each icon lines up beside its button.
        for (int i = 0; i < Math.min(filter.size(), COLS * ROWS); i++) {
            int x = left + 10 + (i % COLS) * 110;
            int y = top + 40 + (i / COLS) * 22;
            itemOf(filter.get(i)).ifPresent(it ->
                    g.renderItem(new ItemStack(it), x, y + 2));
        }
    }

    @Override public boolean isPauseScreen() { return false; }
    @Override public void onClose() { minecraft.setScreen(parent); }
}
