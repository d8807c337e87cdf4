/*
 * Client menu showing the player's best magnet tier and its range, with buttons to toggle the
 * magnet, cycle its mode, open the filter editor and close. Button actions go to the server with
 * an empty argument. The toggle and mode labels are refilled from client magnet state on every
 * tick, so they change when that state changes, not on click.
 */
package com.solvetia.gui;

import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.magnet.MagnetTier;
import com.solvetia.network.ActionPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Main magnet menu (open with the K key by default). A compact panel over the
 * game: toggle, mode cycle, and a button that opens the {@link FilterScreen}.
 *
 * <p>Reads live values from {@link ClientMagnetState} so the payload-driven
 * refresh is reflected without re-init; buttons send {@link ActionPayload}
 * actions to the server.</p>
 */
public class MagnetScreen extends Screen {

    private static final int W = 220, H = 176;
    private int left, top;
    private Button toggleBtn, modeBtn;

    public MagnetScreen() {
        super(Component.translatable("gui.solvetia.title"));
    }

    @Override
    protected void init() {
        left = (this.width - W) / 2;
        top = (this.height - H) / 2;
        int bx = left + 10, bw = W - 20;

        // Both buttons are created with empty labels, which updateLabels fills at the end of init.
        toggleBtn = this.addRenderableWidget(Button.builder(Component.empty(),
                b -> send(ActionPayload.TOGGLE)).bounds(bx, top + 68, bw, 20).build());
        modeBtn = this.addRenderableWidget(Button.builder(Component.empty(),
                b -> send(ActionPayload.CYCLE_MODE)).bounds(bx, top + 92, bw, 20).build());

        // Passes this screen as parent so that closing the filter editor returns here instead of
        // to the game.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.solvetia.filter"),
                b -> minecraft.setScreen(new FilterScreen(this))).bounds(bx, top + 116, bw, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("gui.solvetia.close"),
                b -> onClose()).bounds(bx, top + H - 30, bw, 20).build());

        // Must run after both buttons are assigned, since updateLabels dereferences them.
        updateLabels();
    }

    private static void send(int action) {
        PacketDistributor.sendToServer(new ActionPayload(action, ""));
    }

    private void updateLabels() {
        toggleBtn.setMessage(Component.translatable(ClientMagnetState.enabled()
                ? "message.solvetia.on" : "message.solvetia.off"));
        modeBtn.setMessage(Component.translatable("gui.solvetia.mode",
                Component.translatable(ClientMagnetState.mode().langKey())));
    }

    @Override
    public void tick() { updateLabels(); }

    @Override
    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
        super.renderBackground(g, mx, my, pt);
        g.fill(left, top, left + W, top + H, 0xCC101018);
        g.renderOutline(left, top, W, H, 0xFF5AA0FF);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        LocalPlayer player = minecraft.player;
        // The tier is recomputed every frame from the player, so a change shows without reopening;
        // a null player or a null result shows the none label and range 0.
        MagnetTier tier = player == null ? null : MagnetTier.best(player);
        Component tierName = tier == null
                ? Component.translatable("gui.solvetia.none")
                : Component.translatable("item.solvetia." + tier.id() + "_magnet");

        g.drawCenteredString(this.font, this.title, this.width / 2, top + 10, 0xFFFFFF);
        g.drawCenteredString(this.font,
                Component.translatable("gui.solvetia.tier", tierName),
                this.width / 2, top + 30, 0xA0D0FF);
        g.drawCenteredString(this.font,
                Component.translatable("gui.solvetia.range", tier == null ? 0 : tier.range()),
                this.width / 2, top + 44, 0xA0D0FF);
    }

    @Override public boolean isPauseScreen() { return false; }
}
