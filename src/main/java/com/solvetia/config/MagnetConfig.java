/*
 * Declares the server config spec for magnets: five per-tier ranges, a speed multiplier, three
 * on/off switches and two scan-throttling limits. Each value is defined on one shared builder in
 * the static block, and the finished spec is built afterwards and registered by the entry point as
 * the SERVER config.
 */
package com.solvetia.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side tunables for the magnet system.
 *
 * <p>Every entry carries a comment, and numeric entries are bounded with
 * {@code defineInRange}.</p>
 */
public final class MagnetConfig {

    private MagnetConfig() {}

    /**
     * Shared builder that every define call below records into, so it must be initialised before
     * the static block runs.
     */
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue BASIC_RANGE;
    public static final ModConfigSpec.IntValue ADVANCED_RANGE;
    public static final ModConfigSpec.IntValue ULTIMATE_RANGE;
    public static final ModConfigSpec.IntValue QUANTUM_RANGE;
    public static final ModConfigSpec.IntValue INFINITE_RANGE;

    public static final ModConfigSpec.DoubleValue ATTRACTION_SPEED;

    public static final ModConfigSpec.BooleanValue ENABLE_PARTICLES;
    public static final ModConfigSpec.BooleanValue ENABLE_SOUNDS;
    public static final ModConfigSpec.BooleanValue SERVER_SIDE_PROCESSING;

    public static final ModConfigSpec.IntValue UPDATE_INTERVAL;
    public static final ModConfigSpec.IntValue MAX_ITEMS_PER_SCAN;

    static {
        // Defaults grow by tier (5, 15, 30, 50, 100 blocks), and every tier shares the same 1 to
        // 256 bounds.
        BASIC_RANGE    = B.comment("Basic magnet range (blocks)")   .defineInRange("basic_range", 5, 1, 256);
        ADVANCED_RANGE = B.comment("Advanced magnet range (blocks)").defineInRange("advanced_range", 15, 1, 256);
        ULTIMATE_RANGE = B.comment("Ultimate magnet range (blocks)").defineInRange("ultimate_range", 30, 1, 256);
        QUANTUM_RANGE  = B.comment("Quantum magnet range (blocks)") .defineInRange("quantum_range", 50, 1, 256);
        INFINITE_RANGE = B.comment("Infinite magnet range (blocks)").defineInRange("infinite_range", 100, 1, 256);

        // Bounds of 0.1 to 5.0 let the multiplier slow pulling tenfold or speed it up fivefold,
        // but never reach zero.
        ATTRACTION_SPEED = B.comment("Global multiplier applied to every tier's attraction speed")
                .defineInRange("attraction_speed", 1.0, 0.1, 5.0);

        ENABLE_PARTICLES = B.comment("Show a few subtle particles while a magnet is pulling items")
                .define("enable_particles", true);
        ENABLE_SOUNDS = B.comment("Play a soft sound when toggling the magnet")
                .define("enable_sounds", true);
        SERVER_SIDE_PROCESSING = B.comment("Master switch for the server-side attraction logic. false = magnets do nothing.")
                .define("server_side_processing", true);

        // With the default of 2, a player is scanned on every second tick; at the upper bound of
        // 20, once per 20 ticks.
        UPDATE_INTERVAL = B.comment("Ticks between attraction scans per player (higher = cheaper)")
                .defineInRange("update_interval_ticks", 2, 1, 20);
        MAX_ITEMS_PER_SCAN = B.comment("Maximum number of item entities moved per scan per player")
                .defineInRange("max_items_per_scan", 256, 1, 4096);
    }

    /**
     * Static initializers run in source order, so this build sees every entry from the static
     * block; placed above that block it would build a spec with no entries.
     */
    public static final ModConfigSpec SPEC = B.build();
}
