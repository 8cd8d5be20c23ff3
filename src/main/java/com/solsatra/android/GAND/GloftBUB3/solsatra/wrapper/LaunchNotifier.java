package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper;

import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

/**
 * Reports a launch of the game to tracking. The tracker pumps its queue for a while, so the
 * report runs on its own thread.
 */
public class LaunchNotifier {

    public void notifyAppLaunch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppConfig.getInstance().getTracker().trackEvent("launch", "");
            }
        }).start();
    }
}
