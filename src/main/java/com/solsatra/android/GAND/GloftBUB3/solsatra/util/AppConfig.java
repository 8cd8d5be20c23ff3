package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.Tracker;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.TrackerBuilder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.EventSchemas;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.file.FileUtils;

/**
 * The app's own values: its context and folders, its installed version, and the game's
 * properties (GAME-IGP-CODE, GAME-PRODUCT-ID, ...), read from the string resource whose name is
 * the key with '-' as '_'.
 */
public class AppConfig {
    public static String TAG = "AppConfig";
    private static AppConfig instance;
    private Context context;
    private Tracker tracker;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public String getDataDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    /** The app's external files folder, or its internal one when no external storage is there. */
    public String getStoragePath() {
        java.io.File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** Text of the serial key file shipped in the assets, "" when there is none. */
    public String getSerialKey() {
        byte[] bytes = FileUtils.readBytes(context, AppConstants.serialKeyFileName);
        return bytes == null ? "" : new String(bytes).trim();
    }

    public String getInstalledVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.logException(e);
            return null;
        }
    }

    public String getWrapperVersion() {
        return getString("AYCE-WRAPPER-VERSION");
    }

    /** The tracking client id, "ggi:product:version:android:shop". */
    public String getClientId() {
        return getString("GAME-GGI") + ":" + getString("GAME-PRODUCT-ID") + ":" + getString("MIDlet-Version")
                + ":android:" + getString("GAME-SHOP");
    }

    public String getGameName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The property's value, or null when the app has none. */
    public String getValue(String key) {
        int id = context.getResources().getIdentifier(key.replace('-', '_'), "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** The property's value, or "" when the app has none. */
    public String getString(String key) {
        String value = getValue(key);
        return value == null ? "" : value;
    }

    /** The property as a number, 0 when it is missing or not a number. */
    public int getInt(String key) {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens the store page of packageId; when no store app answers, opens url in a browser. */
    public void openStorePage(String packageId, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(view);
            }
        }
    }

    /** True when the device runs the Android version the app targets, or a newer one. */
    public boolean isOsVersionMatched() {
        return Build.VERSION.SDK_INT >= context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * The wrapper's tracker, made and started on first use with the app's tracking values (Tracker
     * reads the builder's fields under other names: see its constructor).
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new TrackerBuilder(getClientId(), getString("GAME-IGP-CODE"), EventSchemas.getEventSchema())
                    .setAppId("0")
                    .setEventName("")
                    .setCategory("")
                    .setItemId(getString("PARTNER-ID"))
                    .setIgpCode(getString("SHOP-PURCHASE-ID"))
                    .setCurrency(getString("OPERATION-ID"))
                    .setPrice(getString("USER-ID"))
                    .setUserId(getString("SUB-CLIENT-ID"))
                    .build();
            tracker.init();
        }
        return tracker;
    }
}
