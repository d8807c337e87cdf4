// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain named records here, not registered particle types as in Minecraft.
     */
    public static final ParticleOptions CRIT = new ParticleOptions("crit"), ELECTRIC_SPARK = new ParticleOptions("electric_spark"),
            ENCHANTED_HIT = new ParticleOptions("enchanted_hit"), PORTAL = new ParticleOptions("portal"), END_ROD = new ParticleOptions("end_rod");
}
