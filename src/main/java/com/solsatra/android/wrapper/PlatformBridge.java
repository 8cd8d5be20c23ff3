package com.solsatra.android.wrapper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftBUB3.GameInstance;
import com.solsatra.android.GAND.GloftBUB3.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The runtime's link to the platform: the current activity, its context and the logging switch.
 * The wrapper's Utils and AppUtils are this class under other names.
 */
public class PlatformBridge {
    public static boolean loggingEnabled = false;

    private static Activity activity;

    /** Called by each runtime activity as it comes to the front. */
    public static void setActivity(Activity current) {
        activity = current;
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
            out.write(text.getBytes("UTF-8"));
            out.close();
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
