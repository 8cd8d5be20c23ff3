/*
 * Parses the version check response into UpdateInfo and always sets ready, with cancelled marking
 * any unusable reply.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.os.Bundle;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

class VersionResponseHandler extends DownloadCallback {
    final UpdateInfo updateInfo;

    VersionResponseHandler(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void onResult(Bundle resultData) {
        String response = resultData.getString("RESULT");
        DebugLog.logInfo("Updater", "Send new version request result:" + response);
        // Any body containing "error" in any case cancels, including server error pages.
        if (response.toLowerCase().contains("error")) {
            this.updateInfo.cancelled = true;
        } else if (response.length() > "\\[DOWNLOAD_URL\\]=".length()) {
            // For "v=2.1[WRAPPER_VERSION_AVAILABLE]=7[DOWNLOAD_URL]=X" this gives url "X",
            // wrapperVersion "7" and serverVersion "2.1".
            String[] version_url = response.split("\\[DOWNLOAD_URL\\]=");
            String[] version_wrapper = version_url[0].split("\\[WRAPPER_VERSION_AVAILABLE\\]=");
            String[] version_parts = version_wrapper[0].split("=");
            // A reply without the download marker or without '=' before it is rejected.
            if (version_url.length < 2 || version_parts.length < 2) {
                this.updateInfo.cancelled = true;
                this.updateInfo.ready = true;
                return;
            }
            this.updateInfo.serverVersion = version_parts[1].trim();
            this.updateInfo.url = version_url[1];
            if (version_wrapper.length > 1) {
                this.updateInfo.wrapperVersion = version_wrapper[1];
            }
            this.updateInfo.apkPath = AppConfig.getInstance().getStoragePath() + "/update.apk";
            DebugLog.logInfo("Updater", "New apk name: " + this.updateInfo.apkPath);
        } else {
            this.updateInfo.cancelled = true;
        }
        this.updateInfo.ready = true;
    }
}
