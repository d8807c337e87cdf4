/*
 * Exercises the server side: item entities near a player holding a magnet are pulled each tick,
 * depending on tier, mode, player state and server config. Magnets toggle on use with a message
 * and sync, settings survive respawn, and the filter has a size cap. Items are dropped along x at
 * z 0 around a player at 0, 64, 0, and an item counts as pulled only if its motion is non-zero.
 */
package com.solvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.magnet.MagnetData;
import com.solvetia.magnet.MagnetMode;
import com.solvetia.magnet.MagnetTier;
import com.solvetia.registry.ModItems;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class ServerTest extends GameTest {

    private static boolean moved(ItemEntity item) {
        return item.getDeltaMovement().lengthSqr() > 0;
    }

    private void use(ItemStack magnet) {
        // The use result must hold the very same stack the player holds.
        assertSame(magnet, magnet.getItem().use(server.level, player, InteractionHand.MAIN_HAND).getObject());
    }

    @Test
    void bestMagnetPullsItemsInRangeTowardThePlayerNoFasterThanItsSpeed() {
        give(ModItems.BASIC_MAGNET.get());
        // The best magnet anywhere in the inventory is used, so the advanced one in slot 35 beats
        // the basic one in slot 0.
        player.getInventory().setItem(35, new ItemStack(ModItems.ADVANCED_MAGNET.get())); // range 15, speed 0.2
        // atFeet is about 1.03 blocks away, the square root of 0.25 + 0.81, and must not be
        // pulled; far, at 20, is beyond range 15.
        ItemEntity near = drop(Items.BONE, 10, 64), far = drop(Items.BONE, 20, 64), atFeet = drop(Items.BONE, 0.5, 64.9);
        ItemEntity delayed = drop(Items.BONE, 3, 64);
        delayed.pickupDelay = 10;
        tick(20);
        assertTrue(near.getDeltaMovement().x() < 0);
        // After 20 ticks the speed is exactly the tier's 0.2, so repeated pulls do not build up
        // beyond it.
        assertEquals(0.2, Math.sqrt(near.getDeltaMovement().lengthSqr()), 1e-9);
        assertFalse(moved(far) || moved(atFeet) || moved(delayed));
        assertEquals(Set.of(ParticleTypes.ELECTRIC_SPARK), Set.copyOf(server.level.particles));
    }

    @Test
    void nothingMovesWithoutMagnetOrForSpectatorDisabledMagnetDeadPlayerOrProcessingOff() throws Exception {
        ItemEntity item = drop(Items.BONE, 3, 64);
        // Each phase ticks four times: no magnet, spectator, magnet disabled, then enabled but
        // dead; the item must stay still through all of them.
        tick(4);
        give(ModItems.INFINITE_MAGNET.get());
        player.spectator = true;
        tick(4);
        player.spectator = false;
        MagnetData.DEFAULT.withEnabled(false).save(player);
        tick(4);
        MagnetData.DEFAULT.save(player);
        player.kill();
        tick(4);
        assertFalse(moved(item));
        // A new server with processing off also brings a new player and level, so the magnet and
        // item are set up again.
        startServer("server_side_processing = false");
        give(ModItems.INFINITE_MAGNET.get());
        item = drop(Items.BONE, 3, 64);
        tick(4);
        assertFalse(moved(item));
    }

    @Test
    void eachModeDecidesWhichItemsArePulled() {
        // The filter holds only bone; Smart rejects plain dirt but takes a magnet core and, once
        // enchanted, the dirt.
        MagnetData data = MagnetData.DEFAULT.toggleItem("minecraft:bone");
        ItemStack bone = new ItemStack(Items.BONE), dirt = new ItemStack(Items.DIRT), core = new ItemStack(ModItems.BASIC_MAGNET_CORE.get());
        assertTrue(MagnetMode.NORMAL.accepts(dirt, data));
        assertTrue(MagnetMode.FILTER.accepts(bone, data) && !MagnetMode.FILTER.accepts(dirt, data));
        assertTrue(!MagnetMode.BLACKLIST.accepts(bone, data) && MagnetMode.BLACKLIST.accepts(dirt, data));
        assertTrue(!MagnetMode.SMART.accepts(dirt, data) && MagnetMode.SMART.accepts(core, data));
        dirt.enchanted = true;
        assertTrue(MagnetMode.SMART.accepts(dirt, data));

        give(ModItems.BASIC_MAGNET.get());
        MagnetData.DEFAULT.withMode(MagnetMode.SMART).save(player);
        // Both items sit 3 blocks away on opposite sides, so only the mode tells them apart.
        ItemEntity junk = drop(Items.DIRT, 3, 64), useful = drop(ModItems.BASIC_MAGNET_CORE.get(), -3, 64);
        tick(4);
        assertTrue(moved(useful) && !moved(junk));
    }

    @Test
    void rightClickTogglesShowsTheStatePlaysTheBeaconSoundAndSyncs() {
        ItemStack magnet = give(ModItems.BASIC_MAGNET.get());
        use(magnet);
        assertFalse(MagnetData.get(player).enabled() || ClientMagnetState.enabled());
        assertEquals("Magnet: OFF", player.lastMessage.getString());
        use(magnet);
        assertTrue(MagnetData.get(player).enabled() && ClientMagnetState.enabled());
        assertEquals("Magnet: ON", player.lastMessage.getString());
        assertEquals(List.of(SoundEvents.BEACON_DEACTIVATE, SoundEvents.BEACON_ACTIVATE), server.level.sounds);
        magnet.getItem().use(mc.player.level(), mc.player, InteractionHand.MAIN_HAND);
        assertTrue(MagnetData.get(player).enabled(), "the client side does not toggle");
    }

    @Test
    void tooltipShowsRangeSpeedAndUsage() {
        List<Component> tooltip = new ArrayList<>();
        Item quantum = ModItems.QUANTUM_MAGNET.get();
        quantum.appendHoverText(new ItemStack(quantum), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("[Range: 50 blocks, Speed: Very High, Right-click to turn it on or off]",
                tooltip.stream().map(Component::getString).toList().toString());
    }

    @Test
    void settingsAreKeptAcrossDeathAndSentToTheClientOnRespawn() {
        MagnetData settings = new MagnetData(false, MagnetMode.SMART, Set.of("minecraft:dirt"));
        settings.save(player);
        // respawn returns a new player, and record equality checks enabled, mode and filter
        // together.
        assertEquals(settings, MagnetData.get(server.respawn(player)));
        assertTrue(!ClientMagnetState.enabled() && ClientMagnetState.mode() == MagnetMode.SMART);
        assertEquals(List.of("minecraft:dirt"), ClientMagnetState.filter());
    }

    @Test
    void serverConfigIsWrittenWithCommentsAndAdminValuesTakeEffectWithinBounds() throws Exception {
        // Even an empty config file gets filled with defaults and their comments.
        assertTrue(Files.readString(world.resolve("serverconfig/solvetia-server.toml")).contains("# Basic magnet range (blocks)\nbasic_range = 5"));
        // 999 is above the bound, so it becomes 256 and is written back to the file; fast maps to
        // speed 0.2, and only one item is taken per scan.
        startServer("advanced_range = 999\nattraction_speed = \"fast\"\nmax_items_per_scan = 1\nenable_particles = false\nenable_sounds = false");
        assertEquals(256, MagnetTier.ADVANCED.range());
        assertEquals(0.2, MagnetTier.ADVANCED.speed());
        assertTrue(Files.readString(world.resolve("serverconfig/solvetia-server.toml")).contains("advanced_range = 256"));
        ItemStack magnet = give(ModItems.ADVANCED_MAGNET.get());
        // second is spawned first but lies farther away, at 40 against 30, so the pick goes by
        // distance, not spawn order.
        ItemEntity second = drop(Items.BONE, 40, 64), first = drop(Items.BONE, 30, 64);
        tick(20);
        assertTrue(moved(first) && !moved(second), "nearest first, at most max_items_per_scan");
        use(magnet);
        assertTrue(server.level.particles.isEmpty() && server.level.sounds.isEmpty());
    }

    @Test
    void filterTogglesEntriesUpToItsCapAndTheBestMagnetIsChosen() {
        MagnetData data = MagnetData.DEFAULT;
        // Seventy distinct ids, yet only MAX_FILTER stay; toggling an id that is present still
        // removes it at the cap.
        for (int i = 0; i < 70; i++) {
            data = data.toggleItem("minecraft:item" + i);
        }
        assertEquals(MagnetData.MAX_FILTER, data.filter().size());
        assertFalse(data.toggleItem("minecraft:item0").filter().contains("minecraft:item0"));

        assertNull(MagnetTier.best(player));
        // A magnet core does not count as a magnet, so the best of these three items is the
        // quantum magnet.
        player.getInventory().setItem(3, new ItemStack(ModItems.INFINITE_MAGNET_CORE.get()));
        player.getInventory().setItem(7, new ItemStack(ModItems.QUANTUM_MAGNET.get()));
        player.getInventory().setItem(9, new ItemStack(ModItems.ULTIMATE_MAGNET.get()));
        assertEquals(MagnetTier.QUANTUM, MagnetTier.best(player));
    }
}
