package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes the play-time values into the preference file GL_AYCE, where CheckTimeReceiver reads
 * them. put() calls chain; commit() writes them.
 */
public class PrefsEditor {
    public static final String PREFS_NAME = "GL_AYCE";
    private static PrefsEditor instance;
    private SharedPreferences.Editor editor;

    public static synchronized PrefsEditor getInstance() {
        if (instance == null) {
            instance = new PrefsEditor();
        }
        return instance;
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = AppConfig.getInstance().getContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        }
        return editor;
    }

    public synchronized PrefsEditor put(String key, Object value) {
        if (value instanceof Integer) {
            editor().putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor().putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor().putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor().putFloat(key, (Float) value);
        } else {
            editor().putString(key, String.valueOf(value));
        }
        return this;
    }

    public synchronized boolean commit() {
        boolean result = editor().commit();
        editor = null;
        return result;
    }

    /** Removes the keys and writes at once. */
    public synchronized boolean remove(String[] keys) {
        for (String key : keys) {
            editor().remove(key);
        }
        return commit();
    }
}
