/*
 * Runs the magnet on the server. A throttled per-player tick pulls nearby dropped items toward the
 * player, using the best carried tier and the saved mode. toggle and handle apply player actions
 * to the saved MagnetData. Each one that changes settings reads fresh data, saves the new record,
 * then calls sync so the client gets the enabled flag, mode ordinal and filter list. tick only
 * reads settings and never saves them.
 */
package com.solvetia.magnet;

import com.solvetia.config.MagnetConfig;
import com.solvetia.network.ActionPayload;
import com.solvetia.network.SyncPayload;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/** Server-side actions: toggle, mode changes, filters, sync and the actual item attraction. */
public final class MagnetManager {

    private MagnetManager() {}

    // ------------------------------------------------------------------
    // Per-tick attraction
    // ------------------------------------------------------------------

    public static void tick(ServerPlayer player) {
        // Config can switch off all server-side pulling. Spectators and dead players are skipped.
        if (!MagnetConfig.SERVER_SIDE_PROCESSING.get() || player.isSpectator() || !player.isAlive()) {
            return;
        }
        int interval = MagnetConfig.UPDATE_INTERVAL.get();
        // Adding the entity id staggers players across ticks. With interval 4, a player whose id
        // is 6 scans at tickCount 2, 6, 10 and so on, rather than on the same ticks as everyone
        // else.
        if ((player.tickCount + player.getId()) % interval != 0) {
            return;
        }

        // With no magnet anywhere in the inventory nothing is pulled, even when the saved switch
        // is on.
        MagnetTier tier = MagnetTier.best(player);
        if (tier == null) {
            return;
        }
        MagnetData data = MagnetData.get(player);
        if (!data.enabled()) {
            return;
        }

        double range = tier.range();
        double rangeSq = range * range;
        double speed = tier.speed();
        int max = MagnetConfig.MAX_ITEMS_PER_SCAN.get();

        // Items are aimed at the player's mid-height, not the feet.
        Vec3 target = player.position().add(0, player.getBbHeight() * 0.5, 0);
        AABB box = player.getBoundingBox().inflate(range);

        // The box is the hitbox grown by range on every side, so its corners reach past range; the
        // distance check below trims those. Items still under pickup delay are left out.
        List<ItemEntity> items = player.level().getEntitiesOfClass(
                ItemEntity.class, box, e -> e.isAlive() && !e.hasPickUpDelay());

        // Cap work per scan: handle the nearest items first.
        if (items.size() > max) {
            // Sorting happens only when more items are found than the per-scan cap. The loop then
            // takes the nearest max items that pass the checks.
            items = new ArrayList<>(items);
            items.sort(Comparator.comparingDouble(e -> e.distanceToSqr(target)));
        }

        int moved = 0;
        for (ItemEntity item : items) {
            if (moved >= max) {
                break;
            }
            Vec3 delta = target.subtract(item.position());
            double distSq = delta.lengthSqr();
            // Items closer than one block (distSq below 1) get no push. Items in the box corners
            // beyond range are dropped here.
            if (distSq > rangeSq || distSq < 1.0) {
                continue;
            }
            // Items rejected by the mode do not count toward the cap, so they use none of the
            // per-scan budget.
            if (!data.mode().accepts(item.getItem(), data)) {
                continue;
            }

            double dist = Math.sqrt(distSq);
            // The step is capped at half the remaining distance. An item at rest 10 blocks away
            // with speed 0.32 gets s = min(0.32, 5) = 0.32, a motion of length 0.32 toward the
            // target, and no clamp. At 1.2 blocks with speed 0.8, s drops to 0.6.
            double s = Math.min(speed, dist * 0.5);
            Vec3 motion = item.getDeltaMovement().scale(0.35).add(delta.scale(s / dist));
            double mSq = motion.lengthSqr();
            // Keeping 35% of the old velocity can push the total above s, so the combined motion
            // is scaled back to length s.
            if (mSq > s * s) {
                motion = motion.scale(s / Math.sqrt(mSq));
            }
            item.setDeltaMovement(motion);
            item.hurtMarked = true; // force the motion to be sent to clients
            moved++;
        }

        // tickCount % 20 < interval holds for the first interval ticks of each 20-tick window.
        // Scans run once per interval, so for an interval of 20 or less exactly one scan per
        // window can show particles.
        if (moved > 0 && MagnetConfig.ENABLE_PARTICLES.get() && player.tickCount % 20 < interval) {
            ParticleOptions particle = switch (tier) {
                case BASIC -> ParticleTypes.CRIT;
                case ADVANCED -> ParticleTypes.ELECTRIC_SPARK;
                case ULTIMATE -> ParticleTypes.ENCHANTED_HIT;
                case QUANTUM -> ParticleTypes.PORTAL;
                case INFINITE -> ParticleTypes.END_ROD;
            };
            player.serverLevel().sendParticles(
                    particle, player.getX(), player.getY() + 1.0, player.getZ(),
                    3, 0.4, 0.4, 0.4, 0.02);
        }
    }

    // ------------------------------------------------------------------
    // Actions
    // ------------------------------------------------------------------

    public static void toggle(ServerPlayer player) {
        MagnetData data = MagnetData.get(player);
        boolean on = !data.enabled();
        // Saving comes before the message and sync, because sync rereads the saved data.
        data.withEnabled(on).save(player);
        player.displayClientMessage(Component.translatable(
                on ? "message.solvetia.on" : "message.solvetia.off"), true);
        if (MagnetConfig.ENABLE_SOUNDS.get()) {
            // Passing a null player makes the server send the sound to all nearby players, the
            // toggler included.
            player.level().playSound(null, player.blockPosition(),
                    on ? SoundEvents.BEACON_ACTIVATE : SoundEvents.BEACON_DEACTIVATE,
                    SoundSource.PLAYERS, 0.4f, 1.6f);
        }
        sync(player);
    }

    public static void handle(ServerPlayer player, ActionPayload payload) {
        // Read once up front for the other branches. TOGGLE ignores it and calls toggle, which
        // rereads, saves and syncs on its own, hence the early return.
        MagnetData data = MagnetData.get(player);
        switch (payload.action()) {
            case ActionPayload.TOGGLE -> {
                toggle(player);
                return;
            }
            case ActionPayload.CYCLE_MODE -> data.withMode(data.mode().next()).save(player);
            case ActionPayload.TOGGLE_HELD -> {
                ItemStack held = player.getMainHandItem();
                // An empty main hand changes nothing and sends no sync.
                if (held.isEmpty()) {
                    return;
                }
                data.toggleItem(MagnetMode.idOf(held)).save(player);
            }
            // REMOVE takes the id from the payload's value, not from the held item.
            case ActionPayload.REMOVE -> data.withoutItem(payload.value()).save(player);
            case ActionPayload.CLEAR -> data.cleared().save(player);
            // Unknown action codes return without saving or syncing.
            default -> { return; }
        }
        // Reached only by the branches that saved a change.
        sync(player);
    }

    public static void sync(ServerPlayer player) {
        MagnetData data = MagnetData.get(player);
        PacketDistributor.sendToPlayer(player, new SyncPayload(
                data.enabled(), data.mode().ordinal(), new ArrayList<>(data.filter())));
    }
}
