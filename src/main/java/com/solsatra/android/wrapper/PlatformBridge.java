package com.solsatra.android.wrapper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftBUB3.GameInstance;
import com.solsatra.android.GAND.GloftBUB3.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

/**
 * The runtime's link to the platform: the current activity, its context and the logging switch.
 * The wrapper's Utils and AppUtils are this class under other names.
 */
public class PlatformBridge {
    public static boolean loggingEnabled = false;

    private static Activity activity;

    /** Called by each runtime activity as it comes to the front. */
    public static void setActivity(Activity current) {
        boolean first = activity == null;
        activity = current;
        // The wrapper's start: the ad id and user agent lookups run once, each on a thread of its
        // own (on the main thread AdIdThread would report status 4).
        if (first) {
            new AdIdThread().start();
            new Thread(new UserAgentTask()).start();
        }
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return activity;
    }

    /** the toast on screen, replaced by the next one (ToastTask) */
    public static Toast currentToast;

    /** Back was pressed in the dialog named tag, which Back cannot leave: a toast says so. */
    public static void handleBackKey(String tag) {
        activity.runOnUiThread(new ToastTask(activity.getString(R.string.GP_CANNOT_GO_BACK_EN)));
    }

    // Runtime permissions: the state of the two the purchase flow needs, and PermissionPrompt.
    public static boolean smsPermissionGranted;
    public static boolean phoneStatePermissionGranted;
    /** true while PermissionPrompt is up */
    public static volatile boolean showingPopUpPermission;

    private static final Object permissionLock = new Object();

    public static void requestPermission(String permission, Activity from, boolean flag) {
        requestPermissions(new String[] {permission}, from, flag);
    }

    public static void requestPermissions(String[] permissions, Activity from) {
        requestPermissions(permissions, from, false);
    }

    /**
     * Asks for the permissions not yet granted through PermissionPrompt, started from the activity
     * from, and on a worker thread waits until it is answered; then the granted flags hold the answer.
     * (flag is false at every call in the tree; what true would mean can't be read off them.)
     */
    public static void requestPermissions(String[] permissions, final Activity from, boolean flag) {
        boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            granted &= isGranted(from, permissions[i]);
        }
        if (!granted) {
            final Intent intent = new Intent(from, PermissionPrompt.class).putExtra(PermissionPrompt.EXTRA_PERMISSIONS, permissions);
            showingPopUpPermission = true;
            from.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    from.startActivityForResult(intent, 0);
                }
            });
            if (Looper.myLooper() != Looper.getMainLooper()) {
                synchronized (permissionLock) {
                    while (showingPopUpPermission) {
                        try {
                            permissionLock.wait();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        }
        updatePermissionFlags(from);
    }

    /** PermissionPrompt closed: the flags take the answer and the waiting request goes on. */
    static void permissionPromptClosed(Context context) {
        updatePermissionFlags(context);
        synchronized (permissionLock) {
            showingPopUpPermission = false;
            permissionLock.notifyAll();
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(permission) == 0;
    }

    private static void updatePermissionFlags(Context context) {
        smsPermissionGranted = isGranted(context, "android.permission.SEND_SMS");
        phoneStatePermissionGranted = isGranted(context, "android.permission.READ_PHONE_STATE");
    }

    // The updater's (GameState, GameActivity): its preferences, the serial key and what it may do.

    /** Stores an Integer or a String value under key in the preferences file prefsName. */
    public static void setPreference(String key, Object value, String prefsName) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    public static String getPreferenceString(String key, String defaultValue, String prefsName) {
        return activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static int getPreferenceInt(String key, int defaultValue, String prefsName) {
        return activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /** A download can start: the device is connected to a network. */
    public static boolean canDownload() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The build's serial key, the text of the raw resource serialkey; empty when the build has none. */
    public static String getSerialKey() {
        try {
            InputStream in = activity.getResources().openRawResource(R.raw.serialkey);
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8").trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** The game may hand an update to the package installer. */
    public static boolean isUpdateAllowed() {
        return Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls();
    }

    /** The tracking session of this run (0 while tracking has not started). */
    public static int getSessionId() {
        GameInstance tracking = GameInstance.getInstance();
        return tracking == null ? 0 : tracking.getSessionId();
    }

    // ---- The SMS wrapper's (Start, SmsModel and their helpers): user data, device and network. ----

    /** a purchase may choose the SIM to pay with on a phone with several */
    public static boolean dualSimPurchaseEnabled = true;

    private static Context userContext() {
        return activity != null ? activity : com.solsatra.android.GAND.GloftBUB3.AppUtils.getContext();
    }

    /** The user's data (age, gender, country, settings) lives in KeyValueStore. */
    private static String userValue(String key) {
        if (KeyValueStore.getContext() == null) {
            KeyValueStore.init(userContext());
        }
        return KeyValueStore.getString(key);
    }

    private static void setUserValue(String key, String value) {
        if (KeyValueStore.getContext() == null) {
            KeyValueStore.init(userContext());
        }
        KeyValueStore.putString(key, value);
    }

    private static int userInt(String key, int defaultValue) {
        String value = userValue(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** the age the user gave this game, -1 while none; flag is false at every call */
    public static int getAge(boolean flag) {
        return userInt("USER_AGE", -1);
    }

    public static void setAge(int age, boolean flag) {
        setUserValue("USER_AGE", String.valueOf(age));
    }

    /** the age the user gave, shared by the games of SMSListGameShareAge; -1 while none */
    public static int getSharedAge() {
        return userInt("SHARED_AGE", -1);
    }

    public static void setSharedAge(int age) {
        setUserValue("SHARED_AGE", String.valueOf(age));
    }

    /** 0 none, 1 male, 2 female (the age gate's choice) */
    public static void setUserGender(int gender) {
        setUserValue("USER_GENDER", String.valueOf(gender));
    }

    /** the gender the user chose (tracked with the age) */
    public static int getPlatformId() {
        return userInt("USER_GENDER", 0);
    }

    /** the user's country as kept, "" while none */
    public static String getCountryCode(boolean flag) {
        String country = userValue("USER_COUNTRY");
        return country == null ? "" : country;
    }

    public static void setCountryCode(String country, boolean flag) {
        setUserValue("USER_COUNTRY", country);
    }

    /** the country of the SIM, else of the network, else of the locale */
    public static String detectCountryCode() {
        TelephonyManager tm = (TelephonyManager) userContext().getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getSimCountryIso();
        if (country == null || country.length() == 0) {
            country = tm.getNetworkCountryIso();
        }
        if (country == null || country.length() == 0) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    /** a value the age screen keeps (first the game type); "" while none */
    public static String getStoredValue(boolean flag) {
        String value = userValue("STORED_VALUE");
        return value == null ? "" : value;
    }

    public static void setStoredValue(String value, boolean flag) {
        setUserValue("STORED_VALUE", value);
    }

    /** A setting of the package packageName (KEY_ENTER_CONFIRMED: the disclaimer is still to confirm). */
    public static void saveSetting(String key, boolean value, String packageName) {
        setUserValue(packageName + "." + key, String.valueOf(value));
    }

    public static boolean getSharedBoolean(String key, boolean defaultValue, String packageName) {
        String value = userValue(packageName + "." + key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceCountry() {
        return Locale.getDefault().getCountry();
    }

    /** the game has texts in the device's language */
    public static boolean hasDeviceLanguage() {
        String language = Locale.getDefault().getLanguage();
        String[] locales = userContext().getAssets().getLocales();
        for (int i = 0; i < locales.length; i++) {
            if (locales[i].length() > 0 && locales[i].startsWith(language)) {
                return true;
            }
        }
        return language.equals("en");
    }

    /** the screens can show the current language (else they fall back to English where so set) */
    public static boolean isReady() {
        return hasDeviceLanguage();
    }

    /** the game allows the profiles' own texts */
    public static boolean useCustomTexts() {
        return true;
    }

    public static Activity getCurrentActivity() {
        return activity;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) userContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkReady() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /** the app the game needs (is_check_needed_game: config_hep_supported_package_name) is installed */
    public static boolean isRequiredAppInstalled() {
        try {
            userContext().getPackageManager().getPackageInfo(AppSettings.stringK, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** how the device id is made (hdidfv_update): 0 from the device's ids, 1 from the phone id, 2 kept once */
    public static int getIdMode() {
        return AppSettings.intL;
    }

    public static int getIdentifierMode() {
        return getIdMode();
    }

    /** the phone's id (IMEI), "" without the permission */
    public static String getPhoneId(Activity from) {
        try {
            String id = ((TelephonyManager) from.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerialNumber() {
        String serial = Build.SERIAL;
        return serial == null || serial.equals(Build.UNKNOWN) ? "" : serial;
    }

    public static String getMacAddress() {
        try {
            String mac = ((WifiManager) userContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo().getMacAddress();
            return mac == null || mac.equals("02:00:00:00:00:00") ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** a random id made once and kept, when the device gives none */
    public static String getFallbackId() {
        String id = userValue("FALLBACK_ID");
        if (id == null) {
            id = UUID.randomUUID().toString();
            setUserValue("FALLBACK_ID", id);
        }
        return id;
    }

    /** the device id the purchase sends */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(userContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** the game's client id: product id, GGI, version, platform and shop */
    public static String getClientId() {
        return com.solsatra.android.GAND.GloftBUB3.SmsModel.buildProductIdentifier();
    }

    /** the device as "resolution|WH chipset|X touch|1" */
    public static String getDeviceInfo() {
        DisplayMetrics metrics = userContext().getResources().getDisplayMetrics();
        return "resolution|" + metrics.widthPixels + metrics.heightPixels + " chipset|" + Build.HARDWARE + " touch|1";
    }

    // Launches from notifications (NotificationStatusManager): the app's files and its notification setting.

    /** The app's own files folder. */
    public static String getDataPath() {
        return activity.getFilesDir().getAbsolutePath();
    }

    /** The user lets the app post notifications. */
    public static boolean areNotificationsEnabled() {
        return ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /** Writes text as the whole file at path; false when it can't be written. */
    public static boolean writeFile(String path, String text) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(text.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The text of the file at path, or null when there is none or it can't be read. */
    public static String readFile(String path) {
        try {
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * How the game was opened (resumed false) or brought back (resumed true), told to
     * NotificationStatusManager for tracking. A notification's launch carries the push extras that
     * the launcher and Start pass on to StartGame: START_FROM_PUSH, pn_title (the details recorded),
     * pn_online (set for an online push, absent for a local notification) and discount_price.
     */
    public static void onLaunch(Intent intent, boolean resumed) {
        LaunchInfo info = new LaunchInfo();
        LaunchType type = LaunchType.LAUNCH_NORMAL;
        info.launchData = "";
        if (intent.getBooleanExtra("START_FROM_PUSH", false)) {
            if (intent.getStringExtra("pn_title") != null) {
                info.launchData = intent.getStringExtra("pn_title");
            }
            if (intent.getBooleanExtra("discount_price", false)) {
                type = LaunchType.LAUNCH_FROM_DISCOUNT_PRICE;
            } else if (intent.getStringExtra("pn_online") != null) {
                type = LaunchType.LAUNCH_FROM_PN;
            } else {
                type = LaunchType.LAUNCH_FROM_LN;
            }
        }
        // each RESUME_* follows the LAUNCH_* values in the same order
        info.launchType = LaunchType.cloneValues()[type.ordinal() + (resumed ? LaunchType.RESUME_NORMAL.ordinal() : 0)];
        NotificationStatusManager.verifyLaunchResumeOptions(info);
    }

    // The device's advertising id (AdIdThread): status 0 tracking allowed, 1 limited, 2 no Play
    // services, 4 another failure.
    public static String googleAdId = "";
    public static int googleAdIdStatus;

    // The device's user agent (UserAgentTask), kept in preferences for runs where the system has none.
    public static String userAgent;

    /** Stores a text value under key in the preferences file prefsName. */
    public static void storePreference(String key, String value, String prefsName) {
        setPreference(key, value, prefsName);
    }

    public static String loadPreference(String key, String defaultValue, String prefsName) {
        return getPreferenceString(key, defaultValue, prefsName);
    }

    /** Ends the names of this game's preference files (the game's code). */
    public static String getKeySuffix() {
        return AppSettings.gameCode;
    }

    // The server's "upgrade required with Wi-Fi" answer (HttpFetchTask); null until asked.
    public static Boolean upgradeRequiredWithWifi;

    /** The URL with the build's serial key in place of SERIALKEY, as the game's links carry it. */
    public static String resolveUrl(String url) {
        return url.replace("SERIALKEY", getSerialKey());
    }

    // Turns of the device (OrientationChangeListener): the angle of the last one reported, and
    // whether one was reported.
    public static int lastOrientation;
    public static boolean orientationChanged;

    public static void notifyOrientationChanged(boolean changed) {
        orientationChanged = changed;
    }
}
