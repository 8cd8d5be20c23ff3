package com.solsatra.android.GAND.GloftBUB3;

/**
 * The demo pop-up's state (DemoPopupHelper): whether it is up, its status and the price text it
 * shows.
 */
public class StateFlags {
    public static boolean active = false;
    public static int currentStatus = 0;
    /** the price without taxes */
    public static String cachedValue = "";

    public static void reset() {
        active = false;
        currentStatus = 0;
        cachedValue = "";
    }

    /** the pop-up is up: the demo-ended status is then 193705 instead of 159741 */
    public static boolean isReady() {
        return active;
    }
}
