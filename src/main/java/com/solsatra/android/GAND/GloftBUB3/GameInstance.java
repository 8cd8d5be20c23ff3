package com.solsatra.android.GAND.GloftBUB3;

/**
 * The tracking engine's single instance. Only what StartGame needs is written yet; the tracking
 * body (initialize, events, pause and resume) belongs to the tracking engine. Until that creates
 * the instance, getInstance() gives null and StartGame skips shutdown().
 */
public class GameInstance {
    private static GameInstance instance;

    public static GameInstance getInstance() {
        return instance;
    }

    /** Ends the tracking session. */
    public void shutdown() {
        instance = null;
    }
}
