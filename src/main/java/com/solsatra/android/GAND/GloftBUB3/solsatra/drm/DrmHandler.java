package com.solsatra.android.GAND.GloftBUB3.solsatra.drm;

import android.os.Build;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.DeviceInfo;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One licence request to the DRM api of the feature config (#KEY# is the serial key). Only an
 * HTTP 200 answer grants the licence; the result goes back to the checker.
 */
public class DrmHandler implements Runnable {
    final DrmChecker checker;

    DrmHandler(DrmChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        boolean granted = false;
        try {
            String serialKey = AppConfig.getInstance().getSerialKey();
            URL url = new URL(FeatureConfig.getDrmApi().replace("#KEY#", serialKey));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout((int) AppConstants.shortTimeoutMillis);
            connection.setReadTimeout((int) AppConstants.shortTimeoutMillis);
            connection.setRequestProperty("x-gl-d", serialKey);
            connection.setRequestProperty("x-gl-drm", AppConstants.drmVersion);
            connection.setRequestProperty("x-android-os-build-model", Build.MODEL);
            connection.setRequestProperty("x-up-gl-hdidfv", DeviceInfo.getInstance().getDeviceId());
            connection.setRequestProperty("x-up-gl-gamecode", AppConfig.getInstance().getString("GAME-IGP-CODE"));
            int responseCode = connection.getResponseCode();
            DebugLog.logInfo(DrmChecker.TAG, "Licence server answered " + responseCode);
            granted = responseCode == HttpURLConnection.HTTP_OK;
            connection.disconnect();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        checker.valid = granted;
        checker.finished = true;
    }
}
