/*
 * Checks what loading registers: one server config, both key mappings, the two payload types, ten
 * items with their properties, and the creative tab with its order. The first test also joins a
 * second player and expects exactly one login sync, counted by ClientMagnetState's version.
 */
package com.solvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.solvetia.client.SolveTiaClient;
import com.solvetia.config.MagnetConfig;
import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.network.ActionPayload;
import com.solvetia.network.SyncPayload;
import com.solvetia.registry.ModCreativeTabs;
import com.solvetia.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {

    @Test
    void loaderConstructsBothModClassesAndEverythingIsRegistered() {
        // This is list equality, so a second config or a different file name would fail.
        assertEquals(List.of(new ModConfig(MagnetConfig.SPEC, "solvetia-server.toml")), ModLoader.MODS.get(SolveTia.MODID).configs);
        assertTrue(mc.keyMappings.containsAll(List.of(SolveTiaClient.TOGGLE_KEY, SolveTiaClient.GUI_KEY)));
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(ActionPayload.TYPE) && PayloadRegistrar.TO_CLIENT.containsKey(SyncPayload.TYPE));
        int version = ClientMagnetState.version();
        server.join(0, 64, 0);
        // Exactly one more, so a second sync on join would also fail.
        assertEquals(version + 1, ClientMagnetState.version(), "login syncs the client");
    }

    @Test
    void tenItemsWithTheirRaritiesStackSizesGlintAndEnglishNames() {
        String[] tiers = {"Basic", "Advanced", "Ultimate", "Quantum", "Infinite"};
        Rarity[] rarities = {Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE, Rarity.EPIC, Rarity.EPIC};
        // Indexes 0 to 4 are magnets and 5 to 9 are cores, with i % 5 picking the tier: i = 7
        // gives Ultimate Magnet Core, id ultimate_magnet_core, rare, stack 64, no glint.
        for (int i = 0; i < 10; i++) {
            String name = tiers[i % 5] + (i < 5 ? " Magnet" : " Magnet Core");
            Item item = BuiltInRegistries.ITEM.getOptional(
                    ResourceLocation.fromNamespaceAndPath(SolveTia.MODID, name.toLowerCase().replace(' ', '_'))).orElseThrow();
            ItemStack stack = new ItemStack(item);
            // Only i = 4, the Infinite Magnet, has glint; its core does not, although both are
            // epic.
            assertEquals(List.of(name, rarities[i % 5], i < 5 ? 1 : 64, i == 4),
                    List.of(item.getDescription().getString(), stack.getRarity(), stack.getMaxStackSize(), item.isFoil(stack)));
        }
    }

    @Test
    void creativeTabHoldsTheTenItemsInOrderWithTheInfiniteMagnetAsIcon() {
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        assertEquals("SolveTia", tab.getDisplayName().getString());
        assertSame(ModItems.INFINITE_MAGNET.get(), tab.getIconItem().getItem());
        // Paths are compared in display order, so reordering the tab fails.
        assertEquals("[basic_magnet, advanced_magnet, ultimate_magnet, quantum_magnet, infinite_magnet, basic_magnet_core, "
                + "advanced_magnet_core, ultimate_magnet_core, quantum_magnet_core, infinite_magnet_core]",
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).path()).toList().toString());
    }
}
