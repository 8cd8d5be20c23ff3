/*
 * Asks the update server on its own thread whether a newer build exists, and stores the answer.
 * The link's placeholders are filled with the serial key, SIM and operator data, and the URL is
 * POSTed with 15 s connect and read timeouts. The reply is parsed for a version and a download
 * link, and the outcome goes to GameState and the preferences. checkComplete is set however the
 * request ends.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.GAND.GloftBUB3.solsatra.update.UpdateManager;
import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.microedition.midlet.MIDlet;

final class VersionRequestRunnable implements Runnable {
    final String link;

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        try {
            String versionName = MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version");
            String serialKey = PlatformBridge.getSerialKey();
            String versionLink = this.link;
            versionLink = versionLink.replace("SERIALKEY", serialKey);
            GameState.loadSimInfo();
            versionLink = versionLink.replace("NETWORK_COUNTRY_ISO", GameState.networkCountryIso);
            versionLink = versionLink.replace("NETWORK_OPERATOR_NAME", GameState.networkOperatorName);
            // NETWORK_OPERATOR_NAME must be replaced before NETWORK_OPERATOR, its prefix, or
            // "_NAME" would be left behind; the same holds for the two SIM_OPERATOR placeholders.
            versionLink = versionLink.replace("NETWORK_OPERATOR", GameState.networkOperator);
            versionLink = versionLink.replace("SIM_COUNTRY_ISO", GameState.simCountryIso);
            versionLink = versionLink.replace("SIM_OPERATOR_NAME", GameState.simOperatorName);
            versionLink = versionLink.replace("SIM_OPERATOR", GameState.simOperator);
            versionLink = versionLink.replace("IS_NETWORK_ROAMING", "" + GameState.roaming);
            // Only spaces are escaped; other characters in the filled values go out unchanged.
            versionLink = versionLink.replaceAll(" ", "%20");
            urlConnection = (HttpURLConnection)new URL(versionLink).openConnection();
            urlConnection.setRequestMethod("POST");
            final int timeoutConnection = 15000;
            urlConnection.setConnectTimeout(timeoutConnection);
            final int timeoutSocket = 15000;
            urlConnection.setReadTimeout(timeoutSocket);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.connect();
            String result = "";
            // Any other response code leaves the reply empty, which leads to status 0 or -1 below.
            if (urlConnection.getResponseCode() == 200) {
                result = GameState.readAll(urlConnection.getInputStream());
            }
            String serverVersion = "";
            // "[VERSION_AVAILABLE]=1.2.0[DOWNLOAD_URL]..." gives "1.2.0"; with either marker
            // missing the version stays empty and its test below is skipped.
            int versionIndex = result.indexOf("[VERSION_AVAILABLE]=");
            int startPos = versionIndex + "[VERSION_AVAILABLE]=".length();
            int endPos = result.indexOf("[DOWNLOAD_URL]");
            if (versionIndex > -1 && endPos > -1) {
                serverVersion = result.substring(startPos, endPos);
            }
            // A stored status of 0 or less always lands here, as does a reply of "0", one
            // containing "Error", or a server version that compareVersions finds not newer.
            if (GameState.getUpdateStatus() <= 0 || result.equals("0") || result.contains("Error") || (serverVersion != "" && UpdateManager.compareVersions(serverVersion, versionName) <= 0)) {
                if (GameState.getUpdateStatus() <= 0) {
                }
                GameState.pendingStatus = 0;
                GameState.downloadLink = "";
            }
            else if (result.indexOf("http") < 0) {
                GameState.pendingStatus = -1;
                GameState.downloadLink = "";
            }
            else {
                GameState.downloadLink = result.substring(result.indexOf("http"));
                // When checks are allowed and the platform agrees, the status is 1, or 2 when the
                // stored status is at least 3 but not 4 (3 gives 2, 4 gives 1). A platform refusal
                // gives -1, and with checks off the stored status is kept.
                if (AppSettings.checkUpdateAllowed) {
                    if (PlatformBridge.isUpdateAllowed()) {
                        GameState.pendingStatus = 1;
                        if (GameState.getUpdateStatus() >= 3 && GameState.getUpdateStatus() != 4) {
                            GameState.pendingStatus = 2;
                        }
                    }
                    else {
                        GameState.pendingStatus = -1;
                        GameState.downloadLink = "";
                    }
                }
                else {
                    GameState.pendingStatus = GameState.getUpdateStatus();
                }
            }
            // saveUpdateStatus stores -1 as 0.
            GameState.saveUpdateStatus(GameState.pendingStatus);
            GameState.saveDownloadLink(GameState.downloadLink);
            GameState.checkComplete = true;
        }
        catch (UnsupportedEncodingException ex) {
            GameState.checkComplete = true;
            ex.printStackTrace();
        }
        catch (SocketTimeoutException ex) {
            GameState.checkComplete = true;
            ex.printStackTrace();
        }
        catch (IOException ex) {
            GameState.checkComplete = true;
            ex.printStackTrace();
        }
        catch (Exception ex) {
            GameState.checkComplete = true;
            ex.printStackTrace();
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    VersionRequestRunnable(final String link) {
        this.link = link;
    }
}
