package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.provider.Settings;

/**
 * Identifies the device to the wrapper's servers.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /** The Android id, "" when there is none. */
    public String getDeviceId() {
        String id = Settings.Secure.getString(AppConfig.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
