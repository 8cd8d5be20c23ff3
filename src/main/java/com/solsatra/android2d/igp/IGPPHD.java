package com.solsatra.android2d.igp;

import android.app.Activity;

/**
 * The in-game promotion screen of the PHD variant (use_igp_PHD). comeBackFullGame2 goes back to it
 * after an SMS was sent, started from its own running instance; none runs in this build.
 */
public class IGPPHD {
    /** the running promotion activity, null while none runs */
    public static Activity instance;
}
