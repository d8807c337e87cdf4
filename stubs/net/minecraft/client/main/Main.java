// Host part of the stand-in: the start, a short session as a player would play it.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.solvetia.SolveTia;
import com.solvetia.client.SolveTiaClient;
import com.solvetia.registry.ModCreativeTabs;
import com.solvetia.registry.ModItems;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
    /**
     * Ignores args and runs a scripted session that prints its results, whereas Minecraft's Main
     * parses the arguments and starts the game.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT, SolveTia.class, SolveTiaClient.class);
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().getItem().getDescription().getString());
        tab.getDisplayItems().forEach(s -> System.out.println("  " + s.getItem().getDescription().getString() + ", " + s.getRarity()));

        System.out.println("Server: a player with an Advanced Magnet (range 15), a bone 3 blocks away and dirt 20 blocks away; 20 ticks");
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("solvetia-world"));
        ServerPlayer player = server.join(0, 64, 0);
        player.getInventory().setItem(0, new ItemStack(ModItems.ADVANCED_MAGNET.get()));
        ItemEntity bone = new ItemEntity(server.level, 3, 64, 0, new ItemStack(Items.BONE));
        ItemEntity dirt = new ItemEntity(server.level, -20, 64, 0, new ItemStack(Items.DIRT));
        server.level.addFreshEntity(bone);
        server.level.addFreshEntity(dirt);
        for (int i = 0; i < 20; i++) {
            server.tick(player);
        }
        System.out.println("  bone motion " + bone.getDeltaMovement() + "\n  dirt motion " + dirt.getDeltaMovement() + "\n  particles " + server.level.particles);

        Minecraft mc = Minecraft.getInstance();
        mc.pressKey(InputConstants.KEY_M);
        mc.tick();
        System.out.println("Client: M pressed, over the hotbar: " + player.lastMessage.getString());
        mc.pressKey(InputConstants.KEY_K);
        mc.tick();
        System.out.println("K pressed, the menu shows: " + mc.render());
        Button mode = mc.screen.children().get(1);
        mc.screen.mouseClicked(mode.x + 1, mode.y + 1, 0);
        mc.tick();
        System.out.println("Mode button clicked: " + mc.render());
    }
}
