package com.solsatra.android.wrapper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import com.solsatra.android.GAND.GloftBUB3.R;

import java.util.Arrays;

/**
 * Device settings that the wrapper activity sets before it starts, and the device check that can
 * stop the start.
 */
public class DeviceSettings {
    public static int touchMode;
    public static int keyMode;
    public static int soundMode;
    public static int bufferMode;
    public static int cacheMode;
    public static int gridMode;

    /**
     * true when the game must not start on this device: its model is in the comma-separated list
     * models (inf: the build writes the list there; empty in this build), or AppSettings.lowMemoryEnabled
     * is set and the system reports low memory. It then shows the low-memory message, whose button
     * and Back key end the process.
     */
    public static boolean checkDevice(Activity activity, String models) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        boolean refused = Arrays.asList(models.split(",")).contains(Build.MODEL)
                || (AppSettings.lowMemoryEnabled && memory.lowMemory);
        if (refused) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.LOW_MEMORY_EN))
                    .setPositiveButton(activity.getString(R.string.LOW_MEMORY_OK_EN), new ExitClickListener())
                    .setOnKeyListener(new ExitKeyListener())
                    .setCancelable(false)
                    .show();
        }
        return refused;
    }
}
