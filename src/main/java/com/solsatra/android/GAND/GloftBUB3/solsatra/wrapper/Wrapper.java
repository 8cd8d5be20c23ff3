package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper;

/**
 * What the launcher activity drives: the startup checks, and its resume and pause. Get it from
 * WrapperFactory.initAndGet.
 */
public abstract class Wrapper {

    /** Ends the app when a mandatory update is still pending. */
    public abstract void checkForcedUpdate();

    public abstract void onResume();

    public abstract void onPause();

    /** Runs the checks and, when they pass, opens the game. */
    public abstract void startValidation();

    /** Reports launches of the game (CheckTimeReceiver, when launch notices are on). */
    public abstract LaunchNotifier getNotifier();
}
