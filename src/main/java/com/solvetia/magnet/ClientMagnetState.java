package com.solvetia.magnet;

import java.util.List;

/** Client-side cache of the state pushed from the server. */
public final class ClientMagnetState {

    /**
     * These defaults match MagnetData.DEFAULT until the first sync arrives.
     */
    private static boolean enabled = true;
    private static MagnetMode mode = MagnetMode.NORMAL;
    private static List<String> filter = List.of();
    private static int version = 0;

    private ClientMagnetState() {}

    public static void update(boolean enabled, int mode, List<String> filter) {
        ClientMagnetState.enabled = enabled;
        // byIndex wraps out-of-range indices rather than throwing.
        ClientMagnetState.mode = MagnetMode.byIndex(mode);
        // Stores an immutable copy, so later changes to the passed list do not reach the cache.
        ClientMagnetState.filter = List.copyOf(filter);
        version++;
    }

    public static boolean enabled() {
        return enabled;
    }

    public static MagnetMode mode() {
        return mode;
    }

    public static List<String> filter() {
        return filter;
    }

    /** Bumped on every update so widgets can detect changes cheaply. */
    public static int version() {
        return version;
    }
}
