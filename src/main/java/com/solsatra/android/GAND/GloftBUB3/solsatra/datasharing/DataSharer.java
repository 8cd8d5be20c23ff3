package com.solsatra.android.GAND.GloftBUB3.solsatra.datasharing;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared by the maker's apps on the device: each value is kept in this app's preferences
 * and written, on a SharingThread, into every sibling app's provider (authority = its package
 * name) at content://package/key/.
 */
public class DataSharer {
    static final String PREFS_NAME = "DataSharing";
    final List<String> packages = new ArrayList<String>();

    public static DataSharer getInstance() {
        return InstanceHolder.instance;
    }

    private Context context() {
        return AppConfig.getInstance().getContext();
    }

    /** The value kept for key, or null. */
    public String getValue(String key) {
        return context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public void setValue(String key, String value) {
        context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        findPackages();
        new SharingThread(this, key, value).start();
    }

    /** Lists the other installed apps of the maker that have a provider under their package name. */
    private void findPackages() {
        synchronized (packages) {
            packages.clear();
            PackageManager manager = context().getPackageManager();
            for (ApplicationInfo app : manager.getInstalledApplications(0)) {
                if (app.packageName.startsWith("com.solsatra.") && !app.packageName.equals(context().getPackageName())
                        && manager.resolveContentProvider(app.packageName, 0) != null) {
                    packages.add(app.packageName);
                }
            }
        }
    }

    void store(Uri uri, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        try {
            context().getContentResolver().insert(uri, values);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
