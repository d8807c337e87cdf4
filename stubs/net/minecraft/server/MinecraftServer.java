// Host part of the stand-in: the integrated server.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();

    public MinecraftServer(Path worldDir) throws IOException {
        for (ModContainer mod : ModLoader.MODS.values()) {
            for (ModConfig config : mod.configs) {
                config.spec().load(worldDir.resolve("serverconfig").resolve(config.fileName()));
            }
        }
    }

    public ServerPlayer join(double x, double y, double z) {
        ServerPlayer player = connect();
        player.setPos(x, y, z);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick(ServerPlayer player) {
        // Only a Post tick event fires here, while NeoForge also posts a Pre event before each
        // player tick.
        player.tickCount++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    public ServerPlayer respawn(ServerPlayer dead) {
        dead.kill();
        ServerPlayer player = connect();
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    private ServerPlayer connect() {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Minecraft.getInstance().player = new LocalPlayer(player);
        return player;
    }
}
