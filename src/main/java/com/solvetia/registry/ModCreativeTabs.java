/*
 * Registers one creative tab under the mod's namespace and fills it with the ten magnet and core
 * items when the game builds tab contents. MAIN only resolves after TABS is attached to the
 * registry. addContents handles an event that fires for each tab, so it checks the tab key first.
 */
package com.solvetia.registry;

import com.solvetia.SolveTia;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registers the single creative tab that groups all mod content. */
public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, SolveTia.MODID);

    /**
     * The icon is supplied lazily, so the infinite magnet is looked up only when the tab needs its
     * icon, after item registration; calling get() eagerly here could run before the item exists.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.solvetia"))
                    .icon(() -> new ItemStack(ModItems.INFINITE_MAGNET.get()))
                    .build());

    /** Fills the tab with every magnet and magnet core. */
    public static void addContents(BuildCreativeModeTabContentsEvent event) {
        // The build event fires for every tab, vanilla ones included; without this check the
        // magnets would be added to each of them.
        if (!event.getTabKey().equals(MAIN.getKey())) {
            return;
        }
        // Insertion order is display order: the magnets from basic to infinite, then their cores
        // in the same tier order.
        event.accept(ModItems.BASIC_MAGNET.get());
        event.accept(ModItems.ADVANCED_MAGNET.get());
        event.accept(ModItems.ULTIMATE_MAGNET.get());
        event.accept(ModItems.QUANTUM_MAGNET.get());
        event.accept(ModItems.INFINITE_MAGNET.get());
        event.accept(ModItems.BASIC_MAGNET_CORE.get());
        event.accept(ModItems.ADVANCED_MAGNET_CORE.get());
        event.accept(ModItems.ULTIMATE_MAGNET_CORE.get());
        event.accept(ModItems.QUANTUM_MAGNET_CORE.get());
        event.accept(ModItems.INFINITE_MAGNET_CORE.get());
    }

    private ModCreativeTabs() {}
}
