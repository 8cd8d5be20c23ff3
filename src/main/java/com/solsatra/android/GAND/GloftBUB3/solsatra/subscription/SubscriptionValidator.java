package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.Connectivity;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.DeviceInfo;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks the subscription with the subscription server of the feature config, at most once a
 * day. The server answers JSON {"status": ..., "expiry": ms, "shop_url": ...}; only "active"
 * passes. A passed check is kept (time and expiry); between online checks the stored expiry,
 * plus the grace period, decides.
 */
class SubscriptionValidator {
    static final String PREFS_NAME = "GL_SUBSCRIPTION";
    private LicenseError lastError = LicenseError.ERROR_NONE;
    private String shopUrl = "";

    private SharedPreferences prefs() {
        return AppConfig.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True when no check passed within the last day. */
    boolean needsOnlineValidation() {
        long validatedAt = prefs().getLong(AppConstants.tokenValidateKey, 0);
        long now = System.currentTimeMillis();
        return validatedAt == 0 || now < validatedAt || now - validatedAt >= AppConstants.oneDayMillis;
    }

    /** True when the stored expiry, plus the grace period, has passed. */
    boolean isPidExpired() {
        long expiry = prefs().getLong(AppConstants.tokenRenewKey, 0);
        return System.currentTimeMillis() > expiry + AppConstants.graceSeconds * 1000;
    }

    boolean validateOnline() {
        shopUrl = "";
        if (Connectivity.getInstance().getNetworkType() == Connectivity.NETWORK_NONE) {
            lastError = LicenseError.ERROR_NO_NETWORK;
            return false;
        }
        try {
            AppConfig config = AppConfig.getInstance();
            URL url = new URL(FeatureConfig.getSubscriptionApi().replace("#KEY#", config.getSerialKey()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout((int) AppConstants.shortTimeoutMillis);
            connection.setReadTimeout((int) AppConstants.shortTimeoutMillis);
            connection.setRequestProperty("x-gl-d", config.getSerialKey());
            connection.setRequestProperty("x-up-gl-hdidfv", DeviceInfo.getInstance().getDeviceId());
            connection.setRequestProperty("x-up-gl-subclientid", config.getString("SUB-CLIENT-ID"));
            connection.setRequestProperty("x-up-gl-gamecode", config.getString("GAME-IGP-CODE"));
            int responseCode = connection.getResponseCode();
            InputStream input = responseCode / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder body = new StringBuilder();
            if (input != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    body.append(line);
                }
                reader.close();
            }
            DebugLog.logInfo(SubscriptionChecker.TAG, "Subscription server: " + responseCode + " " + body);
            JSONObject reply = new JSONObject(body.toString());
            shopUrl = reply.optString("shop_url", "");
            String status = reply.optString("status", "");
            if (responseCode == HttpURLConnection.HTTP_OK && status.equals("active")) {
                prefs().edit().putLong(AppConstants.tokenValidateKey, System.currentTimeMillis())
                        .putLong(AppConstants.tokenRenewKey, reply.optLong("expiry", 0)).commit();
                lastError = LicenseError.ERROR_NONE;
                return true;
            }
            if (status.equals("expired")) {
                lastError = LicenseError.ERROR_LICENSE_EXPIRED;
            } else if (status.equals("pending")) {
                lastError = LicenseError.ERROR_USER_PENDING;
            } else if (status.equals("no_subscription")) {
                lastError = LicenseError.ERROR_NO_SUBSCRIPTION;
            } else if (status.equals("no_sub_client_id")) {
                lastError = LicenseError.ERROR_NO_SUB_CLIENT_ID;
            } else {
                lastError = LicenseError.ERROR_SERVER_REPONSE_INVALID;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
            lastError = LicenseError.ERROR_SERVER_REPONSE_INVALID;
        }
        return false;
    }

    LicenseError getLastError() {
        return lastError;
    }

    String getShopUrl() {
        return shopUrl;
    }
}
