/*
 * Declares the mod's items through one deferred register: five magnets, one for each of five
 * tiers, and five plain core items with fixed rarities. The magnet and core helpers pass a factory
 * to register, not an instance, so each item is built only when the registry runs it. The public
 * constants are handles that callers resolve with get() once registration has happened.
 */
package com.solvetia.registry;

import com.solvetia.SolveTia;
import com.solvetia.item.MagnetItem;
import com.solvetia.magnet.MagnetTier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registers every item this mod ships: the five magnets and their cores. */
public final class ModItems {

    /**
     * Static fields initialise in source order, so ITEMS must stay above the constants that call
     * register on it, or those calls would hit a null register.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SolveTia.MODID);

    public static final DeferredItem<MagnetItem> BASIC_MAGNET = magnet("basic_magnet", MagnetTier.BASIC);
    public static final DeferredItem<MagnetItem> ADVANCED_MAGNET = magnet("advanced_magnet", MagnetTier.ADVANCED);
    public static final DeferredItem<MagnetItem> ULTIMATE_MAGNET = magnet("ultimate_magnet", MagnetTier.ULTIMATE);
    public static final DeferredItem<MagnetItem> QUANTUM_MAGNET = magnet("quantum_magnet", MagnetTier.QUANTUM);
    public static final DeferredItem<MagnetItem> INFINITE_MAGNET = magnet("infinite_magnet", MagnetTier.INFINITE);

    // Magnet cores — one per tier.
    public static final DeferredItem<Item> BASIC_MAGNET_CORE = core("basic_magnet_core", Rarity.COMMON);
    public static final DeferredItem<Item> ADVANCED_MAGNET_CORE = core("advanced_magnet_core", Rarity.UNCOMMON);
    public static final DeferredItem<Item> ULTIMATE_MAGNET_CORE = core("ultimate_magnet_core", Rarity.RARE);
    public static final DeferredItem<Item> QUANTUM_MAGNET_CORE = core("quantum_magnet_core", Rarity.EPIC);
    /**
     * The quantum and infinite cores both use EPIC, so they share the same rarity.
     */
    public static final DeferredItem<Item> INFINITE_MAGNET_CORE = core("infinite_magnet_core", Rarity.EPIC);

    /**
     * Magnets never stack and take their rarity from tier.rarity(), so each magnet's rarity
     * follows its tier rather than a value written here.
     */
    private static DeferredItem<MagnetItem> magnet(String name, MagnetTier tier) {
        return ITEMS.register(name,
                () -> new MagnetItem(new Item.Properties().stacksTo(1).rarity(tier.rarity()), tier));
    }

    /**
     * Cores keep the default stack size and plain Item behaviour; their rarity is the only
     * property they set.
     */
    private static DeferredItem<Item> core(String name, Rarity rarity) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().rarity(rarity)));
    }

    private ModItems() {}
}
