/*
 * Hides the status and navigation bars for full-screen play and keeps them hidden.
 * hideSystemUiOnUiThread posts SystemUiRunnable, which hides the bars and registers a
 * SystemUiVisibilityListener that re-hides them after they reappear; restoreSystemUi undoes this
 * on older API levels. hideOnVolumeKey and hideSystemUiOnUiThread skip devices with a permanent
 * menu key.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class SystemUiHelper {
    private static View.OnSystemUiVisibilityChangeListener lowProfileListener = null;
    private static String lastActivityName = "";

    /**
     * Re-hides the bars on a volume key press, under the same conditions as
     * hideSystemUiOnUiThread.
     */
    public static void hideOnVolumeKey(Activity activity, int i) {
        // 24/25 are the volume up/down key codes
        if (Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(activity.getApplicationContext()).hasPermanentMenuKey() && (i == 25 || i == 24)) {
            hideSystemUiOnUiThread(activity);
        }
    }

    /**
     * Does nothing below API 19; up to API 29 it sets a fixed visibility flag set on the decor
     * view, and from API 30 it lets the window draw behind the bars and hides both through the
     * insets controller, swallowing any exception on that path.
     */
    static void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT < 30) {
                activity.getWindow().getDecorView().setSystemUiVisibility(5894);
            } else {
                try {
                    activity.getWindow().setDecorFitsSystemWindows(false);
                    if (!(activity == null || activity.getWindow() == null)) {
                        WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                        if (insetsController != null) {
                            insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                            insetsController.setSystemBarsBehavior(2);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posts the work to the UI thread because view visibility must be changed there, so callers on
     * any thread may use it.
     */
    public static void hideSystemUiOnUiThread(Activity activity) {
        if (Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(activity.getApplicationContext()).hasPermanentMenuKey()) {
            activity.runOnUiThread(new SystemUiRunnable(activity));
        }
    }

    /**
     * Replaces any listener already set on this activity's decor view and records the activity's
     * simple class name.
     */
    static void registerLowProfileListener(Activity activity) {
        lastActivityName = activity.getClass().getSimpleName();
        lowProfileListener = new SystemUiVisibilityListener(activity);
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(lowProfileListener);
    }

    /**
     * Acts only from API 11 to 20, and from API 14 only without a permanent menu key: API 17
     * without one clears the flags, while API 21 does nothing. The listener is removed first so
     * that clearing the flags does not schedule a re-hide.
     */
    public static void restoreSystemUi(Activity activity) {
        if ((Build.VERSION.SDK_INT <= 20 && (Build.VERSION.SDK_INT < 14 || !ViewConfiguration.get(activity.getApplicationContext()).hasPermanentMenuKey())) && Build.VERSION.SDK_INT >= 11) {
            try {
                activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            } catch (Exception e) {
            }
        }
    }
}
