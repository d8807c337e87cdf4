// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item DIRT = register("dirt"), COBBLESTONE = register("cobblestone"),
            COBBLED_DEEPSLATE = register("cobbled_deepslate"), GRAVEL = register("gravel"), SAND = register("sand"),
            NETHERRACK = register("netherrack"), ANDESITE = register("andesite"), DIORITE = register("diorite"),
            GRANITE = register("granite"), TUFF = register("tuff"), ROTTEN_FLESH = register("rotten_flesh"),
            SPIDER_EYE = register("spider_eye"), POISONOUS_POTATO = register("poisonous_potato"),
            WHEAT_SEEDS = register("wheat_seeds"), BONE = register("bone"), STRING = register("string");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item(new Item.Properties()));
    }
}
