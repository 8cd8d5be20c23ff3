package com.solsatra.android.GAND.GloftBUB3;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's storage directories by kind; "sdCard" is the shared external storage, present while
 * it is mounted.
 */
public class StorageUtils {
    public static Map<String, File> getStorageDirectories() {
        Map<String, File> directories = new HashMap<String, File>();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            directories.put("sdCard", Environment.getExternalStorageDirectory());
        }
        return directories;
    }
}
