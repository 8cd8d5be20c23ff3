package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.file.FileUtils;

/**
 * The logo screen the launcher shows first: the logo image of the interface config on its
 * background colour, kept for at least MINIMUM_TIME_MS. show() may be called from any thread and
 * again on every poll; only the first call for an activity puts the screen up.
 */
public class LogoScreen {
    public static final long MINIMUM_TIME_MS = 2000;
    private static Activity shownOn;
    private static long shownAt;

    public static synchronized void show(final Activity activity) {
        if (shownOn == activity) {
            return;
        }
        shownOn = activity;
        shownAt = SystemClock.elapsedRealtime();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = new FrameLayout(activity);
                layout.setBackgroundColor(BaseDialog.parseColor(InterfaceConfig2.getLogoScreenBgColor(), Color.BLACK));
                byte[] bytes = FileUtils.readBytes(activity, InterfaceConfig2.IMAGES_DIR + "/" + InterfaceConfig2.getLogoScreenImage());
                if (bytes != null) {
                    ImageView logo = new ImageView(activity);
                    logo.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    layout.addView(logo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                activity.setContentView(layout);
            }
        });
    }

    public static synchronized boolean isMinimumTimeElapsed() {
        return shownOn != null && SystemClock.elapsedRealtime() - shownAt >= MINIMUM_TIME_MS;
    }
}
