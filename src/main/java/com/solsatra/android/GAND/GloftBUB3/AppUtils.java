package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.solsatra.android.wrapper.PlatformBridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.midlet.MIDlet;

/**
 * The SMS wrapper's utilities (its logs call it SMSUtils, some callers Preferences): the log, the
 * context and activities, one preference store for everything the wrapper keeps, the texts it reads
 * from the package, and the encoding of the demo time and attempts.
 */
public class AppUtils {
    private static final String TAG = "SMSUtils";
    /** the store of every PREFERENCES_* value */
    private static final String PREFERENCES_NAME = "SMSUtils";

    public static boolean logEnabled = false;

    /** the platform id sent with the purchase; none in this build, so getPlatformId falls back */
    public static String SMS_PLATFORMID = "";
    /** the preference that says the promo text was sent */
    public static String promoSentKey = "PREFERENCES_PROMO_SENT";
    /** the preference that holds the text sent as SMS */
    public static String smsTextKey = "PREFERENCES_SMS_TEXT";
    /** the profiles are initialised (initProfile and reinitProfile clear it) */
    public static boolean profileReady = false;
    /** the SMS configuration is read from the raw resource content instead of the application properties */
    public static boolean useTnB = false;
    /** pairs of a browser package and the component openUrl starts for it */
    public static String[] browserComponents = {"com.android.browser", "com.android.browser/.BrowserActivity"};
    /** regions whose demo text (with ads) has its own string, and those strings */
    public static String[] regionCodes = {};
    public static int[] regionTextIds = {};

    /** under this age the game is refused (isAgeBlocked) and the age is not tracked */
    static final int MINIMUM_AGE = 13;
    /** the masks the demo attempts and the demo time are kept under */
    private static final int ATTEMPTS_MASK = 0x5A3C;
    private static final long TIME_MASK = 0x3C5A5AL;

    private static Context context;

    // ------------------------------------------------------------------ log

    public static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void log(Throwable e) {
        if (logEnabled) {
            Log.d(TAG, "" + e, e);
        }
    }

    public static void debugLog(String message) {
        log(message);
    }

    public static void logTagged(String tag, String message) {
        if (logEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logException(Exception e) {
        log(e);
    }

    // ------------------------------------------------------------------ context and activities

    /** Binds the utilities to a context (Start does it with itself; receivers with theirs). */
    public static void init(Context c) {
        context = c;
    }

    public static Context getCachedContext() {
        return context;
    }

    public static Context getContext() {
        return context != null ? context : Start.instance;
    }

    public static Context getAppContext() {
        return getContext().getApplicationContext();
    }

    public static Context getApplicationContext() {
        return getAppContext();
    }

    public static Resources getAppResources() {
        return getContext().getResources();
    }

    /** the running game activity (MIDlet's s_instStart), null while the game does not run */
    public static Activity getCurrentActivity() {
        return MIDlet.runningGame;
    }

    /** the activity in front: the game's while it runs, else Start */
    public static Activity getActivity() {
        return MIDlet.runningGame != null ? MIDlet.runningGame : Start.instance;
    }

    public static Context getActivityContext() {
        return getActivity();
    }

    public static void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    // ------------------------------------------------------------------ preferences

    private static SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPref(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPrefWithDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPreference(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getPreferenceBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public static boolean getPreferenceFlag(String key) {
        return getBoolean(key, false);
    }

    public static boolean hasFlag(String key) {
        return getBoolean(key, false);
    }

    public static boolean isFlagSet(String key) {
        return getBoolean(key, false);
    }

    public static boolean isPrefSet(String key) {
        return getBoolean(key, false);
    }

    public static boolean isPreferenceTrue(String key) {
        return getBoolean(key, false);
    }

    public static boolean loadBoolean(String key) {
        return getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public static void putBooleanPreference(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void saveBooleanPref(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setBooleanPref(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setPreferenceBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setPreference(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static int getIntPref(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static int getPreferenceInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    public static void saveIntPref(String key, int value) {
        saveInt(key, value);
    }

    public static void putIntPreference(String key, int value) {
        saveInt(key, value);
    }

    public static void setPreferenceInt(String key, int value) {
        saveInt(key, value);
    }

    public static void setPreference(String key, int value) {
        saveInt(key, value);
    }

    public static long getLongPref(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static long loadLong(String key, long defaultValue) {
        return getLongPref(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        putLong(key, value);
    }

    public static void setPreferenceLong(String key, long value) {
        putLong(key, value);
    }

    public static void setPreference(String key, long value) {
        putLong(key, value);
    }

    /** "" when nothing is stored under key */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static String getStringPref(String key) {
        return getString(key);
    }

    public static String getPreferenceString(String key) {
        return getString(key);
    }

    public static String getPreferenceString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static String readPreference(String key) {
        return getString(key);
    }

    /** null when nothing is stored under key */
    public static String getPrefString(String key) {
        return preferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void saveStringPref(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void setPreferenceString(String key, String value) {
        putString(key, value);
    }

    public static void savePreference(String key, String value) {
        putString(key, value);
    }

    public static void setPreference(String key, String value) {
        putString(key, value);
    }

    // ------------------------------------------------------------------ texts of the package

    /** The package's text file name (an asset), null when there is none or it can't be read. */
    private static String readText(String name, String encoding) {
        try {
            InputStream in = getContext().getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), encoding);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            log("readText " + name + ": " + e);
            return null;
        }
    }

    /** The lines (or other parts between separator) of the package's text file name, without empty ones; null when it is missing. */
    public static String[] readResourceStrings(String name, String encoding, String separator) {
        String text = readText(name, encoding);
        if (text == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        String[] parts = text.split(java.util.regex.Pattern.quote(separator));
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].replace("\r", "");
            if (part.trim().length() > 0) {
                list.add(part);
            }
        }
        return toStringArray(list.toArray());
    }

    /** The package's text file name split at marker (the marker itself dropped); null when it is missing. */
    public static String[] readSplitText(String name, String encoding, String marker) {
        String text = readText(name, encoding);
        return text == null ? null : text.split(java.util.regex.Pattern.quote(marker), -1);
    }

    public static String[] readTaggedText(String name, String encoding, String tag) {
        return readSplitText(name, encoding, tag);
    }

    /**
     * A value of the SMS configuration: with useTnB a "key: value" line of the raw resource
     * content, else the application property key; "" when it has none.
     */
    public static String getSmsConfigValue(String key) {
        String value = null;
        if (useTnB) {
            try {
                InputStream in = getAppResources().openRawResource(R.raw.content);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                String[] lines = new String(out.toByteArray(), "UTF-8").split("\n");
                for (int i = 0; i < lines.length && value == null; i++) {
                    int colon = lines[i].indexOf(':');
                    if (colon > 0 && lines[i].substring(0, colon).trim().equals(key)) {
                        value = lines[i].substring(colon + 1).trim();
                    }
                }
            } catch (Exception e) {
                log("getSmsConfigValue " + key + ": " + e);
            }
        } else {
            value = MIDlet.getAppProperty(getContext(), key);
        }
        return value == null ? "" : value;
    }

    /** A value of the cheat configuration, for tests of the promo; only with Config.debugEnabled. */
    public static String getCheatValue(String key) {
        return Config.debugEnabled ? getSmsConfigValue(key) : null;
    }

    public static String[] toStringArray(Object[] objects) {
        String[] strings = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            strings[i] = (String) objects[i];
        }
        return strings;
    }

    // ------------------------------------------------------------------ demo time and attempts

    /** The demo attempts as they are kept (the preference and SmsModel.defaultDemoAttempts). */
    public static int encodeAttempts(int attempts) {
        return attempts ^ ATTEMPTS_MASK;
    }

    public static int decodeAttempts(int attempts) {
        return attempts ^ ATTEMPTS_MASK;
    }

    /** The configured attempts, as kept. */
    public static int adjustDemoAttempts(int attempts) {
        return encodeAttempts(attempts);
    }

    /** The configured demo time in ms, as kept (SmsModel.demoTimeLeft). */
    public static long adjustDemoTime(long time) {
        return time ^ TIME_MASK;
    }

    /** The demo time kept as demoTime, in ms. */
    public static long toMillis(long demoTime) {
        return demoTime ^ TIME_MASK;
    }

    public static long convertTime(long demoTime) {
        return toMillis(demoTime);
    }

    /** How long the demo runs: the demo time in ms. */
    public static long getDemoDelay(long demoTime) {
        return toMillis(demoTime);
    }

    /** What is left of the demo time: all of it until a demo runs, then what the running demo has not used. */
    public static long getRemainingMillis(long demoTime) {
        if (!SmsModel.demoRunning) {
            return toMillis(demoTime);
        }
        long left = SmsModel.dialogVisible ? SmsModel.demoRemainingMillis
                : toMillis(demoTime) - (SystemClock.elapsedRealtime() - SmsModel.demoPauseTimestamp);
        return Math.max(0L, left);
    }

    public static long getRemainingTime(long demoTime) {
        return getRemainingMillis(demoTime);
    }

    // ------------------------------------------------------------------ age and user

    /** the age the user gave, negative while none was given */
    public static int getUserAge() {
        return DemoUtils.getGameShareAge();
    }

    /** An age under the minimum is refused. */
    public static boolean isAgeBlocked(int age) {
        return age < MINIMUM_AGE;
    }

    /** The age may go to tracking only when the user gave one at or above the minimum. */
    public static boolean isAgeTrackingAllowed() {
        return getUserAge() >= MINIMUM_AGE;
    }

    /** the game's audience (config_game_type): ADULT, KIDS or general ("") */
    public static String getGameType() {
        return getAppResources().getString(R.string.config_game_type);
    }

    /** the value PlatformBridge stores first (initAgeLayout): the game type */
    public static String getFallbackValue() {
        return getGameType();
    }

    /** An item the game left pending when it asked for the age again; none in this build. */
    public static Object getPendingItem() {
        return null;
    }

    /** The permission request waiting for its answer (PermissionPrompt is up), else null. */
    public static Object getPermissionRequest() {
        return PlatformBridge.showingPopUpPermission ? Boolean.TRUE : null;
    }

    /** A setting that forces the wallet purchase; none in this build. */
    public static boolean isWalletForced() {
        return false;
    }

    // ------------------------------------------------------------------ links

    public static String getFirstUrl() {
        return "http://127.0.0.1/legal/privacy";
    }

    public static String getSecondUrl() {
        return "http://127.0.0.1/legal/cookies";
    }

    public static String getThirdUrl() {
        return "http://127.0.0.1/legal/terms";
    }

    public static String getFourthUrl() {
        return "http://127.0.0.1/legal/eula";
    }

    // ------------------------------------------------------------------ profiles

    /** The profile of the operator (MCC followed by MNC) in the current profile list, null when there is none. */
    public static SmsProfile getOperatorProfile(String operator) {
        ProfileManager manager = SmsModel.getSmsProfileManager();
        if (manager == null || operator == null || operator.length() < 4) {
            return null;
        }
        String id = manager.getMappedField(operator.substring(0, 3), operator.substring(3), ProfileManager.getModeFlag());
        return id == null ? null : manager.getProfileById(id);
    }

    /** The first profile of the country named label, null when there is none. */
    public static SmsProfile getSlotProfile(String label) {
        ProfileManager manager = SmsModel.getSmsProfileManager();
        ArrayList profiles = manager == null ? null : manager.getProfilesList2();
        for (int i = 0; profiles != null && i < profiles.size(); i++) {
            SmsProfile profile = (SmsProfile) profiles.get(i);
            if (profile.getProperty(2) != null && profile.getProperty(2).equalsIgnoreCase(label)) {
                return profile;
            }
        }
        return null;
    }

    /** The first profile of the profile server's answer (its lines are profiles in the form of the embedded ones). */
    public static SmsProfile parseProfile(String response) {
        return parseProfileByIndex(response, 0);
    }

    /** The promo (DIGP) profile of the profile server's answer: its first line. */
    public static SmsProfile parseDigpProfile(String response) {
        return parseProfileByIndex(response, 0);
    }

    /**
     * The profile on line index of the profile server's answer, read as loadEmbeddedProfiles reads
     * a line of the embedded profiles; null when the answer has no such line or it doesn't parse.
     */
    public static SmsProfile parseProfileByIndex(String response, int index) {
        ArrayList lines = new ArrayList();
        String[] parts = response == null ? new String[0] : response.split("\n");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].trim().length() > 0) {
                lines.add(parts[i].replace("\r", ""));
            }
        }
        if (index >= lines.size()) {
            return null;
        }
        try {
            String[] fields = ((String) lines.get(index)).split(";", -1);
            SmsProfile profile = new SmsProfile(fields[0]);
            for (int j = 1; j < SmsProfile.PROFILE_LIMIT; j++) {
                String info = fields[j];
                if (j == 2) {
                    // keyword(category:CC:label:detail); without brackets the whole field is the keyword
                    String[] identity = {info, null, null, null, null};
                    int open = info.indexOf('(');
                    if (open != -1) {
                        String[] inner = info.substring(open + 1, info.indexOf(')', open)).split(":", 4);
                        identity = new String[] {info.substring(0, open), inner[0], inner[1].substring(0, 2),
                                inner.length > 3 ? inner[2] : null, inner.length > 3 ? inner[3] : null};
                    }
                    profile.setProperties(2, identity);
                } else if (j == 14) {
                    // [language]text||text||... in slots 0 to 7
                    String[] texts = {"", "", "", "", "", "", "", ""};
                    String[] regions = info.split("\\|\\|", -1);
                    int close = regions[0].indexOf(']');
                    if (regions[0].indexOf('[') != -1 && close != -1) {
                        texts[0] = regions[0].substring(regions[0].indexOf('[') + 1, close);
                        texts[1] = regions[0].substring(close + 1);
                    }
                    for (int k = 1; k < regions.length && k < 7; k++) {
                        texts[k + 1] = regions[k];
                    }
                    profile.setProperties(14, texts);
                } else if (j == 17) {
                    // only fills field 15 while it is still empty
                    if (profile.getProperty(15) == null || profile.getProperty(15).equalsIgnoreCase("null")) {
                        profile.setSingleProperty(15, info);
                    }
                } else {
                    profile.setSingleProperty(j, info);
                }
            }
            return profile;
        } catch (Exception e) {
            log("parseProfile " + index + ": " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------ purchase

    /** the billing side's unlock SMS: "UNLOCK <code> <signature>" */
    private static final Pattern UNLOCK_SMS = Pattern.compile("\\bUNLOCK\\s+(\\d+)\\s+([A-Za-z0-9+/=]+)");
    /** the billing side's reply with an error code: "ERROR <code> ..." */
    private static final Pattern ERROR_SMS = Pattern.compile("\\bERROR\\s+\\d+");
    /** the billing side's receipt of a purchase SMS that brings no unlock: "RECEIVED ..." */
    private static final Pattern RECEIPT_SMS = Pattern.compile("\\bRECEIVED\\b");

    /** The number the unlock code is made for; kept once as PREFERENCES_UNIQUE_CODE. */
    public static String getUniqueNumber() {
        return String.valueOf(10000000 + new Random().nextInt(90000000));
    }

    /** A phone number: digits, after an optional +. */
    public static boolean isValidNumber(String number) {
        return number != null && number.matches("\\+?[0-9]+");
    }

    /**
     * The unlock code of uniqueNumber. No rule makes it in the app: it is the code the billing side
     * issued for a paid purchase, as the app took it from the billing side's reply SMS or answer
     * (keepIssuedCode); null while none was issued, so no code entered matches.
     */
    public static String normalizeCode(String uniqueNumber) {
        return uniqueNumber == null || uniqueNumber.length() == 0 ? null : getPrefString("PREFERENCES_UNLOCK_CODE_" + uniqueNumber);
    }

    /**
     * The billing side's unlock SMS for this phone: it carries an unlock code and the billing key's
     * signature over the phone's unique number and the code (raw/pbkey holds the key's public
     * half). The code is kept as the phone's unlock code.
     */
    public static boolean checkUnlockMessage(String message) {
        Matcher unlock = UNLOCK_SMS.matcher(message == null ? "" : message);
        return unlock.find() && keepIssuedCode(unlock.group(1), unlock.group(2));
    }

    /**
     * The public key (X.509) unlocks are checked with in place of raw/pbkey. Only tests set it (to
     * the billing stand-in's key); no app code does, so the app trusts raw/pbkey alone.
     */
    static byte[] trustedBillingKey;

    /**
     * Keeps code as the unlock code of this phone's unique number when signature is the billing
     * key's signature over them; false (nothing kept) otherwise.
     */
    static boolean keepIssuedCode(String code, String signature) {
        String unique = getString("PREFERENCES_UNIQUE_CODE");
        if (unique.length() == 0 || code == null || code.length() == 0 || signature == null) {
            return false;
        }
        try {
            ByteArrayOutputStream key = new ByteArrayOutputStream();
            if (trustedBillingKey != null) {
                key.write(trustedBillingKey);
            } else {
                InputStream in = getAppResources().openRawResource(R.raw.pbkey);
                byte[] buffer = new byte[256];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    key.write(buffer, 0, n);
                }
                in.close();
            }
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(key.toByteArray())));
            verifier.update((unique + ":" + code).getBytes("UTF-8"));
            if (!verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return false;
            }
        } catch (Exception e) {
            log("unlock code not verified: " + e);
            return false;
        }
        putString("PREFERENCES_UNLOCK_CODE_" + unique, code);
        return true;
    }

    /** A reply of the billing side with an error code: the purchase was refused. */
    public static boolean hasErrorCode(String message) {
        return message != null && ERROR_SMS.matcher(message).find();
    }

    /** The billing side's receipt of the purchase SMS, without an unlock. */
    public static boolean isSuccessMessage(String message) {
        return message != null && RECEIPT_SMS.matcher(message).find();
    }

    /** An SMS of the inbox is the billing side's unlock SMS, the last one the purchase waits for. */
    public static boolean isLastSms(String message) {
        return message != null && UNLOCK_SMS.matcher(message).find();
    }
}
