package com.solsatra.android2d.igp;

import android.app.Activity;

/**
 * The in-game promotion screen. comeBackFullGame2 goes back to it by starting it from its own
 * running instance; none runs in this build.
 */
public class IGP {
    /** the running promotion activity, null while none runs */
    public static Activity instance;
}
