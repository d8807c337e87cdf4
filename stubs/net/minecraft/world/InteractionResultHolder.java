// Stand-in for Minecraft's InteractionResultHolder: the stack that a use leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(T getObject) {
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean clientSide) { return new InteractionResultHolder<>(object); }
}
