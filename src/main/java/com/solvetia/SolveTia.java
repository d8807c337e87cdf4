package com.solvetia;

import com.solvetia.config.MagnetConfig;
import com.solvetia.magnet.MagnetEvents;
import com.solvetia.network.ModNetwork;
import com.solvetia.registry.ModCreativeTabs;
import com.solvetia.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Mod entry point.
 *
 * <p>Registries, the server config and the listeners of {@link MagnetEvents}
 * and {@link com.solvetia.network.ModNetwork} are all wired up here.</p>
 */
@Mod(SolveTia.MODID)
public class SolveTia {

    /**
     * Must match the mod id in the mod metadata. The screens also build translation keys from it,
     * as in "item.solvetia.*".
     */
    public static final String MODID = "solvetia";

    /**
     * NeoForge injects the mod bus and container. Deferred registers must be attached to the mod
     * bus here, before registration events fire.
     */
    public SolveTia(IEventBus modBus, ModContainer container) {
        // Registries
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);

        // Mod-bus lifecycle
        modBus.addListener(ModCreativeTabs::addContents);
        // Payload registration is a mod-bus event, so it goes on modBus rather than the game bus.
        modBus.addListener(ModNetwork::register);

        // Server-side config
        container.registerConfig(ModConfig.Type.SERVER, MagnetConfig.SPEC);

        // Game-bus events
        NeoForge.EVENT_BUS.addListener(MagnetEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(MagnetEvents::onLogin);
        NeoForge.EVENT_BUS.addListener(MagnetEvents::onRespawn);
        NeoForge.EVENT_BUS.addListener(MagnetEvents::onClone);
    }
}
