// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BEACON_ACTIVATE = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "block.beacon.activate")),
            BEACON_DEACTIVATE = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "block.beacon.deactivate"));
}
