/*
 * Decides whether the current user's tracking consent is active, caching the flag and its
 * timestamp in DataSharer under keys ending in the AppConfig user ID. getConsent uses the cached
 * pair while it is younger than validityMinutes; otherwise it asks a remote endpoint through an
 * HTTP GET and a JSON parse. If that request fails, it keeps the cached flag while it is no more
 * than maxAgeMinutes old and otherwise falls back to false. Only this refresh path writes the
 * cache back.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import com.solsatra.android.GAND.GloftBUB3.Logger;
import com.solsatra.android.GAND.GloftBUB3.solsatra.datasharing.DataSharer;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.Connectivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentManager {

    private static final String TAG = ConsentManager.class.getSimpleName();

    /**
     * Cached consent whose age in whole minutes is below this is returned without contacting the
     * API.
     */
    private final int validityMinutes;
    /**
     * Endpoint URL whose #USER_ID# placeholder is replaced with the user ID before each request.
     */
    private final String apiUrlTemplate;
    /**
     * After a failed API call, cached consent up to this many minutes old is still returned.
     */
    private final int maxAgeMinutes;

    public ConsentManager(int validityMinutes, String apiUrlTemplate, int maxAgeMinutes) {
        this.validityMinutes = validityMinutes;
        this.apiUrlTemplate = apiUrlTemplate;
        this.maxAgeMinutes = maxAgeMinutes;
    }

    /**
     * Returns the response body decoded with the platform default charset; a non-200 status throws
     * RuntimeException rather than IOException, so callers need a broad catch, as getConsent has.
     */
    private String fetchUrl(String url) throws IOException {
        URL apiObject = new URL(url);
        int totalBytesRead = 0;
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        HttpURLConnection con = (HttpURLConnection) apiObject.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("Connection", "close");
        con.setConnectTimeout(15000); //15 seconds
        con.setReadTimeout(5000); //5 seconds

        InputStream httpStream = null;
        try {
            if (con.getResponseCode() != 200) {
                throw new RuntimeException("Response from server has problem:" + con.getResponseCode());
            }

            httpStream = con.getInputStream();
            int nBytesRead = 0;

            byte[] buffer = new byte[16];
            while (nBytesRead != -1) {
                nBytesRead = httpStream.read(buffer, 0, buffer.length);
                if (nBytesRead != -1) {
                    result.write(buffer, 0, nBytesRead);
                    totalBytesRead += nBytesRead;
                }
            }

            Logger.debug(TAG,"HTTPS: run: received [\n" + result + "\n]");
            Logger.debug(TAG,"HTTPS: run: total bytes read: [" + totalBytesRead + "]");
        } finally {
            if (httpStream != null) {
                try {
                    httpStream.close();
                } catch (IOException ignored) {
                }
            }
            con.disconnect();
        }

        return result.toString();
    }

    /**
     * Age is truncated to whole minutes, so with validityMinutes 30 an entry 29 minutes 59 seconds
     * old is fresh and one 30 minutes old is expired; a timestamp in the future gives a negative
     * age and counts as fresh.
     */
    private boolean isConsentExpired(ActiveState google_consent) {
        if (((System.currentTimeMillis() - google_consent.getTimestamp()) / 60000L) < validityMinutes) {
            return false;
        } else {
            Logger.debug(TAG,"Expired consent (" + google_consent.getTimestamp() + ") vs " + System.currentTimeMillis());
            return true;
        }
    }

    private String getUserId() {
        return AppConfig.getInstance().getValue("USER-ID");
    }

    private void saveConsent(ActiveState consent) {
        DataSharer.getInstance().setValue(consentValueKey(), String.valueOf(consent.getActive()));
        DataSharer.getInstance().setValue(consentTimeKey(), String.valueOf(consent.getTimestamp()));
    }

    private String consentValueKey() {
        return "AYCE_ConsentValue" + getUserId();
    }

    private String consentTimeKey() {
        return "AYCE_ConsentTime" + getUserId();
    }

    /**
     * Long.parseLong throws when the time entry is null or not numeric, which getConsent turns
     * into the false, 0 fallback; parseBoolean yields false for anything other than a
     * case-insensitive true.
     */
    private ActiveState loadSavedConsent() {
        boolean value = Boolean.parseBoolean(DataSharer.getInstance().getValue(consentValueKey()));
        long time = Long.parseLong(DataSharer.getInstance().getValue(consentTimeKey()));
        Logger.debug(TAG,"getConsentFromSharedValues: " + value + " " + time);
        return new ActiveState(value, time);
    }

    private ActiveState fetchConsentFromApi() throws IOException, JSONException {
        Logger.debug(TAG,"Getting consent from API");

        if (!Connectivity.getInstance().isConnected()) {
            throw new RuntimeException("No connection");
        }

        String urlInput = apiUrlTemplate.replace("#USER_ID#", getUserId());
        Logger.debug(TAG,"API URL: " + urlInput);

        String apiResponse = fetchUrl(urlInput);
        Logger.debug(TAG,"Response: " + apiResponse);

        JSONObject jsonObject = new JSONObject(apiResponse);

        boolean tracking;
        // A missing key, or a value optBoolean cannot read as a boolean, means no consent; the
        // result is stamped with the fetch time, so a successful answer starts a new validity
        // window.
        if (jsonObject.has("solsatra_tracking")) {
            tracking = jsonObject.optBoolean("solsatra_tracking");
        } else {
            tracking = false;
        }

        return new ActiveState(tracking, System.currentTimeMillis());
    }

    public ActiveState getConsent() {
        ActiveState result;
        try {
            result = loadSavedConsent();
        } catch (Exception e) {
            Logger.debug(TAG,"Failed to get consent from shared values");
            // Timestamp 0 makes the entry look decades old, forcing an API attempt and, if that
            // fails, the false fallback.
            result = new ActiveState(false, 0);
        }

        if (isConsentExpired(result)) {
            try {
                result = fetchConsentFromApi();
            } catch (Exception e) {
                Logger.error(TAG,"Exception during getting consent from API: " + e);
                Logger.verbose(TAG, "stack trace: ");
                // result still holds the cached pair here; with maxAgeMinutes 1440, consent cached
                // 1000 minutes ago is kept, while consent cached 1500 minutes ago is replaced.
                if (((System.currentTimeMillis() - result.getTimestamp()) / 60000L) > maxAgeMinutes) {
                    Logger.debug(TAG,"Consent was fetched too far in the past (or wasn't at all), returning false; (" + result.getTimestamp() + " vs " + System.currentTimeMillis() + ")");
                    // Stamped now and saved below, so later calls treat this false as fresh and
                    // skip the API until validityMinutes pass.
                    result = new ActiveState(false, System.currentTimeMillis());
                } else {
                    Logger.debug(TAG,"Returning last known consent");
                }
            }

            // Reached after a success and after both failure branches; a fresh cached pair is
            // never rewritten.
            saveConsent(result);
        }

        return result;
    }
}
