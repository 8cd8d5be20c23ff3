package com.solsatra.android.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A persistent store of strings (the shared preferences "KeyValueStore"), for values that must
 * outlive the session, such as the hashed device id. init binds it to a context first.
 */
public class KeyValueStore {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context c) {
        context = c;
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE);
    }

    /** null when nothing is stored under key */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }
}
