/*
 * Drives the client through the test host: key presses followed by a tick trigger the mod, clicks
 * find buttons by label, and render() returns a screen's text lines. Each test checks that the
 * server's MagnetData and the client's ClientMagnetState agree after an action. The last test
 * fills the filter to its cap with long ids, then checks the client list after a full sync and
 * again after a remove action.
 */
package com.solvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.solvetia.gui.FilterScreen;
import com.solvetia.gui.MagnetScreen;
import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.magnet.MagnetData;
import com.solvetia.magnet.MagnetMode;
import com.solvetia.magnet.MagnetManager;
import com.solvetia.network.ActionPayload;
import com.solvetia.registry.ModItems;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {

    @Test
    void keyMTogglesTheMagnetOnTheServerAndTheClientFollows() {
        // pressKey only counts a click on the mapping; nothing reacts until tick() posts the
        // client tick event.
        mc.pressKey(InputConstants.KEY_M);
        mc.tick();
        // The magnet starts on, as the menu below shows, so one press turns it off on both sides.
        assertFalse(MagnetData.get(player).enabled() || ClientMagnetState.enabled());
        assertEquals("Magnet: OFF", player.lastMessage.getString());
    }

    @Test
    void keyKOpensTheMenuWhoseButtonsToggleCycleTheModeOpenTheFilterAndClose() {
        mc.pressKey(InputConstants.KEY_K);
        mc.tick();
        Screen menu = mc.screen;
        // Four bracketed button labels come first, then the title and status lines; carrying no
        // magnet gives tier None and range 0.
        assertEquals(List.of("[Magnet: ON]", "[Mode: Normal]", "[Filter]", "[Close]", "Magnet", "Tier: None", "Range: 0 blocks"), mc.render());
        give(ModItems.QUANTUM_MAGNET.get());
        // The screen is not reopened, so these lines reflect the inventory at render time.
        assertEquals(List.of("Tier: Quantum Magnet", "Range: 50 blocks"), mc.render().subList(5, 7));
        mc.pressKey(InputConstants.KEY_K);
        mc.tick();
        assertSame(menu, mc.screen, "K does not open over a screen");
        click("Magnet: ON");
        assertEquals("[Magnet: OFF]", mc.render().get(0));
        // Four clicks walk Normal to Filter, Blacklist, Smart and back to Normal.
        for (String mode : List.of("Filter", "Blacklist", "Smart", "Normal")) {
            click("Mode");
            assertEquals("[Mode: " + mode + "]", mc.render().get(1));
        }
        click("Filter");
        assertInstanceOf(FilterScreen.class, mc.screen);
        click("Back");
        assertSame(menu, mc.screen);
        click("Close");
        assertNull(mc.screen);
    }

    @Test
    void filterScreenAddsTheHeldItemRemovesEntriesAndClears() {
        mc.setScreen(new MagnetScreen());
        click("Filter");
        click("Add Held");
        assertTrue(MagnetData.get(player).filter().isEmpty(), "an empty hand adds nothing");
        give(ModItems.BASIC_MAGNET_CORE.get());
        click("Add Held");
        assertEquals(List.of("[Basic Magnet Core]", "[Add Held]", "[Clear]", "[Back]", "Magnet Filter", "Mode: Normal, 1 entries",
                "(solvetia:basic_magnet_core)"), mc.render());
        click("Add Held");
        assertEquals("Mode: Normal, 0 entries", mc.render().get(4), "adding a listed item removes it");
        // Re-adds the core, then adds the bone, and the core's entry button removes the core, so
        // only the bone is left.
        click("Add Held");
        give(Items.BONE);
        click("Add Held");
        click("Basic Magnet Core");
        assertEquals(List.of("minecraft:bone"), ClientMagnetState.filter());
        click("Clear");
        assertEquals(List.of("[Add Held]", "[Clear]", "[Back]"), mc.render().subList(0, 3));
    }

    @Test
    void payloadsCarryActionValuesAndAFullSyncIntactThroughTheirCodecs() {
        MagnetData data = MagnetData.DEFAULT.withEnabled(false).withMode(MagnetMode.BLACKLIST);
        for (int i = 0; i < MagnetData.MAX_FILTER; i++) {
            // Each id is solvetia: plus 115 x's plus the index, so it is 124 characters plus the
            // index digits.
            data = data.toggleItem("solvetia:" + "x".repeat(115) + i);
        }
        data.save(player);
        MagnetManager.sync(player);
        assertEquals(List.copyOf(data.filter()), ClientMagnetState.filter());
        assertTrue(!ClientMagnetState.enabled() && ClientMagnetState.mode() == MagnetMode.BLACKLIST);
        PacketDistributor.sendToServer(new ActionPayload(ActionPayload.REMOVE, ClientMagnetState.filter().get(0)));
        assertEquals(MagnetData.MAX_FILTER - 1, MagnetData.get(player).filter().size());
        assertEquals(List.copyOf(MagnetData.get(player).filter()), ClientMagnetState.filter());
    }
}
