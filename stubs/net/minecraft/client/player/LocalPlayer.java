// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(new Level(true));
        this.serverPlayer = serverPlayer;
        // Shares the server player's inventory, unlike Minecraft.
        inventory = serverPlayer.getInventory();
    }
}
