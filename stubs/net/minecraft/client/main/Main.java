// Host part of the stand-in: the start. Loads SolveTia as the game would, plays a short session and prints what a player sees.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.solvetia.SolveTia;
import com.solvetia.client.SolveTiaClient;
import com.solvetia.registry.ModCreativeTabs;
import com.solvetia.registry.ModItems;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT, SolveTia.class, SolveTiaClient.class);
        System.out.println("== Items");
        for (Item item : BuiltInRegistries.ITEM) {
            if (BuiltInRegistries.ITEM.getKey(item).namespace().equals(SolveTia.MODID)) {
                System.out.printf("%-30s %-22s %s%n", BuiltInRegistries.ITEM.getKey(item), name(item), new ItemStack(item).getRarity());
            }
        }
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        System.out.println("== Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + name(tab.getIconItem().getItem()));
        tab.getDisplayItems().forEach(s -> System.out.println("  " + name(s.getItem())));

        System.out.println("== Server: a player holding an Advanced Magnet (range 15); items 3, 10 and 20 blocks away; 20 ticks");
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("solvetia-world"));
        ServerPlayer player = server.join(0, 64, 0);
        player.getInventory().setItem(0, new ItemStack(ModItems.ADVANCED_MAGNET.get()));
        ItemEntity[] drops = {new ItemEntity(server.level, 3, 64, 0, new ItemStack(Items.BONE)),
                new ItemEntity(server.level, 0, 64, 10, new ItemStack(ModItems.BASIC_MAGNET_CORE.get())),
                new ItemEntity(server.level, -20, 64, 0, new ItemStack(Items.DIRT))};
        for (ItemEntity drop : drops) {
            server.level.addFreshEntity(drop);
        }
        for (int i = 0; i < 20; i++) {
            server.tick(player);
        }
        for (ItemEntity drop : drops) {
            System.out.printf("  %-20s motion %s%n", name(drop.getItem().getItem()), drop.getDeltaMovement());
        }
        System.out.println("  particles sent: " + server.level.particles);

        System.out.println("== Client");
        Minecraft mc = Minecraft.getInstance();
        mc.pressKey(InputConstants.KEY_M);
        mc.tick();
        System.out.println("M: \"" + player.lastMessage.getString() + "\" over the hotbar");
        mc.pressKey(InputConstants.KEY_K);
        mc.tick();
        System.out.println("K: " + mc.render());
        Button mode = mc.screen.children().get(1);
        mc.screen.mouseClicked(mode.x + 1, mode.y + 1, 0);
        mc.tick();
        System.out.println("Mode button clicked: " + mc.render());
    }

    private static String name(Item item) {
        return item.getDescription().getString();
    }
}
