/*
 * Sends a version check request on a background thread and passes the response body to a
 * DownloadCallback on the main thread. The caller supplies a Bundle with "URL", "HTTPMethod" and
 * an optional "serialKey", which sendRequest reads and then clears. Device and configuration
 * values go out as request headers, and an X-Mandatory header of "1" marks the update mandatory in
 * the shared UpdateInfo. The body comes back under "RESULT" in a new Bundle, with "error" standing
 * for network failures.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.Connectivity;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

class VersionCheckTask extends AsyncTask {
    final UpdateInfo updateInfo;
    private DownloadCallback callback;

    VersionCheckTask(UpdateInfo updateInfo, DownloadCallback callback) {
        this.updateInfo = updateInfo;
        this.callback = callback;
    }

    /**
     * Returns the body with its lines joined and no separators; the string "error" on network
     * failure; an empty string on a malformed URL.
     */
    protected String sendRequest(Bundle... bundles) {
        String responseBody = "";
        String url = bundles[0].getString("URL");
        String method = bundles[0].getString("HTTPMethod");
        // serialKey defaults to an empty string, so the header is always present.
        String serialKey = bundles[0].getString("serialKey", "");
        DebugLog.logInfo("Updater", "url= " + url);
        try {
            URL url_url = new URL(url);
            String strMandatoryUpdate = null;
            HttpURLConnection urlConnection = (HttpURLConnection) url_url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            // setFollowRedirects is static and changes the default for every HttpURLConnection in
            // the process, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            urlConnection.setRequestProperty("x-gl-d", serialKey);
            urlConnection.setRequestProperty("x-android-os-build-model", Build.MODEL);
            urlConnection.setRequestProperty("x-up-gl-subno", Connectivity.getInstance().getSubscriberNumber());
            urlConnection.setRequestProperty("x-up-gl-hdidfv", DeviceInfo.getInstance().getDeviceId());
            urlConnection.setRequestProperty("x-up-gl-gamecode", AppConfig.getInstance().getValue("GAME-IGP-CODE"));
            urlConnection.setRequestProperty("Accept", "application/com.solsatra.ecomm.android.iap-v1.1+plain");
            urlConnection.setRequestMethod(method);
            // The first getResponseCode sends the request; the bundle is cleared only after that,
            // once its values have been copied into locals and headers.
            urlConnection.getResponseCode();
            bundles[0].clear();
            int responseCode = urlConnection.getResponseCode();
            strMandatoryUpdate = urlConnection.getHeaderField("X-Mandatory");
            // mandatory is only ever set to true here, never reset, so it keeps a value from an
            // earlier check.
            if (strMandatoryUpdate != null && strMandatoryUpdate.equals("1")) {
                DebugLog.logInfo("Updater", "X-Mandatory present");
                this.updateInfo.mandatory = true;
            }
            DebugLog.logInfo("Updater", "responseCode = " + String.valueOf(responseCode));
            DebugLog.logInfo("Updater", "strMandatoryUpdate = " + strMandatoryUpdate);
            DebugLog.logInfo("Updater", "mUpdateMandatory = " + this.updateInfo.mandatory);
            InputStream inputStream;
            // Non-2xx bodies are read from the error stream and still returned, so the handler
            // decides what they mean.
            if (responseCode / 100 == 2) {
                DebugLog.logInfo("Updater", "Server response ok");
                inputStream = urlConnection.getInputStream();
            } else {
                DebugLog.logInfo("Updater", "Server response error");
                inputStream = urlConnection.getErrorStream();
            }
            // The error stream is null when the server sent no body.
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String input = reader.readLine();
                    if (input == null) {
                        break;
                    }
                    responseBody = responseBody + input;
                }
            }
            DebugLog.logInfo("Updater", "responseBody= " + responseBody);
            return responseBody;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnknownHostException e2) {
            responseBody = "error";
            this.updateInfo.cancelled = true;
            e2.printStackTrace();
        } catch (IOException e3) {
            responseBody = "error";
            this.updateInfo.cancelled = true;
            e3.printStackTrace();
        }
        return responseBody;
    }

    /**
     * Runs on the main thread via onPostExecute, so the callback can update the UI.
     */
    protected void deliverResult(String result) {
        Bundle resultData = new Bundle();
        resultData.putString("RESULT", result);
        this.callback.onResult(resultData);
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return sendRequest((Bundle) objArr[0]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        deliverResult((String) obj);
    }
}
