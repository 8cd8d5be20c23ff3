package com.solsatra.android.GAND.GloftBUB3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm DemoUtils.scheduleDemoAlarm sets in the promo build: when the full-price period is
 * over, the promo price applies (PREFERENCES_PROMO_STATE).
 */
public class DemoUnlockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        bind(context);
        AppUtils.log("DemoUnlockReceiver: the promo price applies");
        AppUtils.putBoolean("PREFERENCES_PROMO_STATE", true);
    }

    private static void bind(Context context) {
        if (AppUtils.getContext() == null) {
            AppUtils.init(context);
        }
    }

    /** the promo price applies */
    public static boolean isEnabled(Context context) {
        bind(context);
        return AppUtils.getBoolean("PREFERENCES_PROMO_STATE");
    }

    /** the promo may be bought: its price applies and the game is not unlocked yet */
    public static boolean isUnlockAllowed(Context context) {
        return isEnabled(context) && !AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED");
    }
}
