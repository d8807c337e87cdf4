/*
 * Defines the magnet item that a player carries. Each item instance holds one fixed tier. Only the
 * top tier shows the enchanted glint. A right-click on the server toggles the player's saved
 * magnet switch. The tooltip lists the tier's range, its speed label and a usage line.
 */
package com.solvetia.item;

import com.solvetia.magnet.MagnetManager;
import com.solvetia.magnet.MagnetTier;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** The magnet itself — a single item class parameterised by tier. Right-click toggles it on/off. */
public class MagnetItem extends Item {

    /**
     * Fixed at construction and read by MagnetTier.best, which ranks carried magnets by this
     * tier's ordinal. Individual stacks carry no state of their own.
     */
    private final MagnetTier tier;

    public MagnetItem(Properties props, MagnetTier tier) {
        super(props);
        this.tier = tier;
    }

    public MagnetTier tier() {
        return tier;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The check ignores the stack, so every stack of an INFINITE magnet glints and no stack of
        // a lower tier does.
        return tier == MagnetTier.INFINITE;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // Toggling saves persistent data and sends a sync packet, so it runs only server-side with
        // a ServerPlayer. Both sides still return success through sidedSuccess.
        if (!level.isClientSide && player instanceof ServerPlayer sp) {
            MagnetManager.toggle(sp);
        }
        return InteractionResultHolder.sidedSuccess(held, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        // Range is the tier's configured block count. Speed is a nested translation built from
        // speedKey, for example speed.solvetia.high for ULTIMATE.
        tooltip.add(Component.translatable("tooltip.solvetia.range", tier.range())
                .withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.translatable("tooltip.solvetia.speed",
                        Component.translatable("speed.solvetia." + tier.speedKey()))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.solvetia.use").withStyle(ChatFormatting.DARK_GRAY));
    }
}
