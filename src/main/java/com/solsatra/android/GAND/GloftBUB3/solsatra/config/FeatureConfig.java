/*
 * Decrypts the feature config JSON from app files into static fields that the rest of the app
 * reads through the getters. loadConfig parses the bundled default file first and then the main
 * file. Each pass overwrites only fields whose keys are present, so main-file values win and
 * missing keys keep the default-file or initial values. The loaded flag is set only at the end of
 * the main-file pass; after that every pass returns at once. If the main file can't be read, that
 * pass returns early, loaded stays false, and the next loadConfig call repeats both passes.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

import android.content.Context;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.CipherUtil;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.file.FileUtils;

import org.json.JSONObject;

public class FeatureConfig {

    public static String TAG                            = "FeatureConfig";

    public static final String configVersionKey         = "config_version";

    public static final String updatingKey              = "updating";
    public static final String drmKey                   = "drm";
    public static final String subscriptionKey          = "subscription";
    public static final String trackingKey              = "tracking";
    public static final String leaderboardKey           = "leaderboard";
    public static final String enableKey                = "enable";
    public static final String apiKey                   = "api";
    public static final String trackingTypeKey          = "tracking_type";
    public static final String trackingHostKey          = "tracking_host";
    public static final String hasTimeControlKey        = "has_time_control";
    public static final String glotKey                  = "glot";
    public static final String titanKey                 = "titan";
    public static final String alphaKey                 = "alpha";

    /**
     * Each field keeps its initial value until a pass sets it, so getters called before loadConfig
     * return false, "" or the consent values 60 and 1440.
     */
    private static String configVersion                 = "";

    private static boolean updatingEnabled              = false;
    private static String updatingApi                   = "";

    private static boolean drmEnabled                   = false;
    private static String drmApi                        = "";

    private static boolean subscriptionEnabled          = false;
    private static String subscriptionApi               = "";

    private static boolean trackingEnabled              = false;
    private static String trackingType                  = "";
    private static String trackingHost                  = "";

    private static boolean hasTimeControl               = false;
    private static boolean loaded                       = false;

    private static boolean leaderboardEnabled           = false;
    private static String leaderboardApi                = "";

    private static boolean consentRequired              = false;
    private static int consentCheckInterval             = 60;
    private static String consentApi                    = "";
    private static int consentTtlOnFailure              = 1440;


    public static String getConfigVersion() {
        DebugLog.logInfo(TAG, "getConfigVersion: " + configVersion);
        return configVersion;
    }

    /**
     * Synchronized on the class, so two callers can't interleave passes. The default pass must
     * come first: if the default file sets drm.enable true and the main file has no drm block,
     * hasDrm stays true; if the main file sets it false, hasDrm returns false.
     */
    public static synchronized void loadConfig(Context context) {
        parseConfig(context, true);
        parseConfig(context, false);
    }

    private static void parseConfig(Context context, boolean isDefault) {
        // Once a main pass has completed, every later pass stops here; nothing in this class
        // clears loaded.
        if (loaded) {
            return;
        }

        String configFileName;

        if (isDefault) {
            configFileName = AppConstants.featureConfigDefaultFileName;
        }else {
            configFileName = AppConstants.featureConfigFileName;
        }

        byte[] binText = FileUtils.readBytes(context.getApplicationContext(), configFileName);

        // A null read ends the pass here, without setting loaded and without resetting
        // InputValidator.
        if (binText == null) {
            DebugLog.logNotice(TAG, String.format("Cannot read '%s' files.", configFileName));
            return;
        }

        // Decodes the bytes with the platform default charset before decrypting.
        String encryptedText = new String(binText);
        String jsonConfig = CipherUtil.getInstance().decrypt(encryptedText, AppConstants.cipherKey);
        DebugLog.logInfo(TAG, "Json config value: " + jsonConfig);
        JSONObject configObj, cObj;
        try {
            // The decrypted text is logged in full and then parsed; anything that isn't a JSON
            // object throws into the catch below.
            configObj = new JSONObject(jsonConfig);
            if (configObj.has(configVersionKey)) {
                configVersion = configObj.getString(configVersionKey);
            }
            // If a block key holds something other than an object, getJSONObject throws, and every
            // later block in this pass is skipped; fields set before that point keep their values.
            if (configObj.has(updatingKey)) {
                //parse updating block
                cObj = configObj.getJSONObject(updatingKey);
                if (cObj.has(enableKey)) {
                    // optBoolean accepts a boolean or the strings "true" and "false"; any other
                    // value gives false, overriding an earlier true.
                    updatingEnabled = cObj.optBoolean(enableKey);
                }

                if (cObj.has(apiKey)) {
                    String url = cObj.getString(apiKey);
                    // A URL is accepted only if java.net.URL can parse it. A rejected URL leaves
                    // the previous value in place rather than clearing it.
                    if (InputValidator.getInstance().isUrl(url)) {
                        updatingApi = url;
                    }
                }
            }

            if (configObj.has(drmKey)) {
                //parse drm block
                cObj = configObj.getJSONObject(drmKey);
                if (cObj.has(enableKey)) {
                    drmEnabled = cObj.optBoolean(enableKey);
                }
                if (cObj.has(apiKey)) {
                    String url = cObj.getString(apiKey);
                    if (InputValidator.getInstance().isUrl(url)) {
                        // Reads the same key again, so the stored value equals url.
                        drmApi = cObj.getString(apiKey);
                    }
                }
            }

            if (configObj.has(subscriptionKey)) {
                //parse subscription block
                cObj = configObj.getJSONObject(subscriptionKey);
                if (cObj.has(enableKey)) {
                    subscriptionEnabled = cObj.optBoolean(enableKey);
                }
                if (cObj.has(apiKey)) {
                    String url = cObj.getString(apiKey);
                    if (InputValidator.getInstance().isUrl(url)) {
                        subscriptionApi = url;
                    }
                }
            }

            if (configObj.has(trackingKey)) {
                //parse tracking block
                cObj = configObj.getJSONObject(trackingKey);
                if (cObj.has(enableKey)) {
                    trackingEnabled = cObj.optBoolean(enableKey);
                }
                if (cObj.has(trackingTypeKey)) {
                    // Stored as given; initShopIds and the titan and alpha checks compare it
                    // case-insensitively.
                    trackingType = cObj.getString(trackingTypeKey);
                }
                if (cObj.has(trackingHostKey)) {
                    String url = cObj.getString(trackingHostKey);
                    if (InputValidator.getInstance().isUrl(url)) {
                        trackingHost = url;
                    }
                }
                // The consent block is nested inside tracking, so consent settings are read only
                // when a tracking object exists.
                if (cObj.has("consent")) {
                    JSONObject conObj = cObj.getJSONObject("consent");
                    if (conObj.has("required")) {
                        consentRequired = conObj.optBoolean("required");
                    }
                    if (conObj.has("check_interval")) {
                        // optInt gives 0 for a value it can't read as a number: "check_interval":
                        // "soon" turns the default 60 into 0, while the string "30" gives 30.
                        consentCheckInterval = conObj.optInt("check_interval");
                    }
                    if (conObj.has(apiKey)) {
                        String url = conObj.getString(apiKey);
                        if (InputValidator.getInstance().isUrl(url)) {
                            consentApi = url;
                        }
                    }
                    if (conObj.has("ttl_on_failure")) {
                        // The same rule applies here: an unreadable value replaces the default
                        // 1440 with 0.
                        consentTtlOnFailure = conObj.optInt("ttl_on_failure");
                    }
                }
            }

            if (configObj.has(hasTimeControlKey)) {
                // A top-level flag, not a block like the others.
                hasTimeControl = configObj.optBoolean(hasTimeControlKey);
            }

            if (configObj.has(leaderboardKey)) {
                //parse leaderboard block
                cObj = configObj.getJSONObject(leaderboardKey);
                if (cObj.has(enableKey)) {
                    leaderboardEnabled = cObj.optBoolean(enableKey);
                }

                if (cObj.has(apiKey)) {
                    leaderboardApi = cObj.getString(apiKey);
                }
            }

        } catch (Exception exception) {
            DebugLog.logInfo(TAG, "Parse feature config json FAIL!!!");
            DebugLog.logException(exception);
        }
        // Reached even after a parse exception, so a main file that decrypts to bad JSON still
        // marks the config loaded, and later calls keep the default-file values.
        if (!isDefault) {
            loaded = true;
        }
        // Drops the validator singleton; the next getInstance call builds a fresh one.
        InputValidator.reset();
    }

    /**
     * The getters that log write the value to DebugLog on every call; the consent and
     * tracking-type getters further down do not log.
     */
    public static boolean hasUpdating() {
        DebugLog.logInfo(TAG, "hasUpdating: " + updatingEnabled);
        return updatingEnabled;
    }

    public static String getUpdatingApi() {
        DebugLog.logInfo(TAG, "getUpdatingAPI: " + updatingApi);
        return updatingApi;
    }

    public static boolean hasDrm() {
        DebugLog.logInfo(TAG, "hasDRM: " + drmEnabled);
        return drmEnabled;
    }

    public static String getDrmApi() {
        DebugLog.logInfo(TAG, "getDRMAPI: " + drmApi);
        return drmApi;
    }

    public static boolean hasSubscription() {
        DebugLog.logInfo(TAG, "hasSubscription: " + subscriptionEnabled);
        return subscriptionEnabled;
    }

    public static String getSubscriptionApi() {
        DebugLog.logInfo(TAG, "getSubscriptionAPI: " + subscriptionApi);
        return subscriptionApi;
    }

    public static boolean hasTracking() {
        DebugLog.logInfo(TAG, "hasTracking: " + trackingEnabled);
        return trackingEnabled;
    }

    public static boolean isTitanTracking() {
        // Doesn't check trackingEnabled, unlike isAlphaTrackingEnabled, so a disabled tracking
        // block with type "Titan" still returns true.
        return trackingType.equalsIgnoreCase(titanKey) ? true:false;
    }

    /**
     * Returns "" until a tracking_type is parsed.
     */
    public static String getTrackingType() { return trackingType;}

    public static boolean isTrackingEnabled() { return trackingEnabled; }

    /**
     * Both conditions must hold: type "Alpha" with enable false returns false.
     */
    public static boolean isAlphaTrackingEnabled() { return trackingEnabled && trackingType.equalsIgnoreCase(alphaKey); }

    /**
     * No key of the config turns the launch notice on, so it stays off.
     */
    public static boolean isLaunchNotifyEnabled() { return false; }

    public static String getTrackingHost() {
        DebugLog.logInfo(TAG, "getTrackingHost: " + trackingHost);
        return trackingHost;
    }

    public static boolean hasTimeControl() {
        DebugLog.logInfo(TAG, "hasTimeControl: " + hasTimeControl);
        return hasTimeControl;
    }

    public static boolean hasLeaderboard() {
        DebugLog.logInfo(TAG, "hasLeadboard: " + leaderboardEnabled);
        return leaderboardEnabled;
    }

    public static String getLeaderboardApi() {
        DebugLog.logInfo(TAG, "getLeadboardAPI: " + leaderboardApi);
        return leaderboardApi;
    }

    /**
     * Returns whatever the last pass set, or the initial values when no consent block was parsed.
     */
    public static boolean isConsentRequired() { return consentRequired; }

    public static int getConsentCheckInterval() { return consentCheckInterval; }

    public static String getConsentApi() { return consentApi; }

    public static int getConsentTtlOnFailure() { return consentTtlOnFailure; }
}
