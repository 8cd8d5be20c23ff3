package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.content.Context;

/**
 * The wrapper's texts by key (UPDATE_NOW, SUB_ERROR, ...): each is the string resource of that
 * name, in the device's language.
 */
public class LocalizedText {
    private static LocalizedText instance;

    public static synchronized LocalizedText getInstance() {
        if (instance == null) {
            instance = new LocalizedText();
        }
        return instance;
    }

    /** The text of key, or the key itself when the app has no text for it. */
    public String getString(String key) {
        Context context = AppConfig.getInstance().getContext();
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    public String get(String key) {
        return getString(key);
    }
}
