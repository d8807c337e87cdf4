/*
 * Defines four pull rules. Each is a predicate over an item stack and the player's settings, and
 * tick asks it through accepts before moving an item. FILTER and BLACKLIST read the same set of
 * registry ids built by idOf, so one list serves as an allow-list or a deny-list depending on the
 * mode. Declaration order drives both next, which cycles modes, and byIndex, which reads stored
 * ordinals.
 */
package com.solvetia.magnet;

import java.util.Set;
import java.util.function.BiPredicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

/** Decides which loose items a magnet will pull toward the player. */
public enum MagnetMode {

    NORMAL((stack, data) -> true),
    FILTER((stack, data) -> data.filter().contains(idOf(stack))),
    BLACKLIST((stack, data) -> !data.filter().contains(idOf(stack))),
    /**
     * SMART ignores the filter set and judges only the stack itself.
     */
    SMART(MagnetMode::isUseful);

    private final BiPredicate<ItemStack, MagnetData> rule;

    MagnetMode(BiPredicate<ItemStack, MagnetData> rule) {
        this.rule = rule;
    }

    public boolean accepts(ItemStack stack, MagnetData data) {
        return rule.test(stack, data);
    }

    public MagnetMode next() {
        MagnetMode[] v = values();
        // Wraps after the last constant, so SMART cycles back to NORMAL.
        return v[(ordinal() + 1) % v.length];
    }

    public String langKey() {
        return "solvetia.mode." + name().toLowerCase();
    }

    public static MagnetMode byIndex(int i) {
        MagnetMode[] v = values();
        // floorMod maps any int into range, negatives included: -1 gives SMART and 4 gives NORMAL.
        return v[Math.floorMod(i, v.length)];
    }

    /** Stable item identifier used for filters, e.g. {@code minecraft:dirt}. */
    public static String idOf(ItemStack stack) {
        // Only the item's registry key is used, so stacks of the same item with different
        // components share one id.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    private static boolean isUseful(ItemStack stack, MagnetData data) {
        // Enchanted stacks and stacks of non-common rarity are always pulled, even when their item
        // is in the junk set.
        if (stack.isEnchanted() || stack.getRarity() != Rarity.COMMON) {
            return true;
        }
        return !Junk.ITEMS.contains(stack.getItem());
    }

    /** Common filler items that smart mode ignores. */
    private static final class Junk {
        /**
         * Matched against the stack's item, so only these listed items count as junk.
         */
        static final Set<Item> ITEMS = Set.of(
                Items.DIRT, Items.COBBLESTONE, Items.COBBLED_DEEPSLATE, Items.GRAVEL, Items.SAND,
                Items.NETHERRACK, Items.ANDESITE, Items.DIORITE, Items.GRANITE, Items.TUFF,
                Items.ROTTEN_FLESH, Items.SPIDER_EYE, Items.POISONOUS_POTATO, Items.WHEAT_SEEDS,
                Items.BONE, Items.STRING);
    }
}
