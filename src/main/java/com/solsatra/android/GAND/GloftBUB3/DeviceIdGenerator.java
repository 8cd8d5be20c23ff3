/*
 * Builds a per-game device id. It picks a raw id according to PlatformBridge.getIdMode(), appends
 * the game name, derives a key through CryptoUtils, hashes it with HashUtils and shapes the result
 * per mode. Mode 2 stores its first result in KeyValueStore under gameName + "_fed_anon_name" and
 * returns that stored value on later calls. Other modes recompute the id on every call.
 * getAndroidId supplies the first candidate in the fallback chain used when the mode is neither 1
 * nor 2.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.provider.Settings;

import com.solsatra.android.wrapper.KeyValueStore;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class DeviceIdGenerator {
    public static String getDeviceId() {
        String text = "";
        int hashedIdMode = PlatformBridge.getIdMode();
        String packageName = AppUtils.getContext().getPackageName();
        // Package name without the prefix: "com.solsatra.android.GAND.GloftBUB3" gives
        // "GAND.GloftBUB3".
        String gameName = packageName.substring("com.solsatra.android.".length(), packageName.length());
        String deviceId = "";
        String nameToSave = gameName + "_fed_anon_name";

        String uniqueName = "hdidfv_update " + hashedIdMode;
        String packageNameText = "packageName " + packageName;
        String gameNameText = "gameName " + gameName;

        if (hashedIdMode == 2) {
            // The store is initialised lazily here, and the putString at the end of the method
            // relies on it as well.
            if (KeyValueStore.getContext() == null) {
                KeyValueStore.init(AppUtils.getContext());
            }

            deviceId = KeyValueStore.getString(nameToSave);

            // Reuse the previously stored id if there is one
            if (deviceId != null && !deviceId.equals("")) {
                return deviceId;
            }

            deviceId = PlatformBridge.getPhoneId(Start.instance);
        } else if (hashedIdMode == 1) {
            deviceId = PlatformBridge.getPhoneId(Start.instance);
        } else {
            // Any mode other than 1 or 2 walks this chain and keeps the first non-empty value from
            // the Android id, serial number, MAC address and fallback id.
            if (text.equals("")) {
                text = getAndroidId();
            }

            if (text.equals("")) {
                text = PlatformBridge.getSerialNumber();
            }

            if (text.equals("")) {
                text = PlatformBridge.getMacAddress();
            }

            if (text.equals("")) {
                text = PlatformBridge.getFallbackId();
            }

            deviceId = text;
        }

        deviceId += gameName;

        CryptoUtils.initialize();

        String hashedId;
        try {
            CryptoUtils.setSeed(deviceId, null);
            // Only the first 16 hex characters of the derived key are kept. Mode 2 later drops the
            // first 8 of them.
            deviceId = CryptoUtils.getKeyHex().substring(0, 16);

            if (hashedIdMode == 1) {
                String prefix = "android_";
                deviceId = prefix + deviceId;
            } else if (hashedIdMode == 2) {
                String prefix = "android_v2_";
                prefix = prefix + gameName + "_";

                String letters = "0123456789";
                Random random = new Random();

                for (int i = 0; i < 10; i++) {
                    prefix = prefix + letters.charAt(random.nextInt(letters.length()));
                }

                // For GAND.GloftBUB3 the string hashed in mode 2 looks like
                // android_v2_GAND.GloftBUB3_ followed by ten random digits, "_" and the last 8 key
                // characters. The random digits are why the stored value is what keeps the id
                // stable.
                deviceId = deviceId.substring(8);
                deviceId = prefix + "_" + deviceId;
            }

            hashedId = HashUtils.hash(deviceId.getBytes());

            if (hashedIdMode == 2) {
                KeyValueStore.putString(nameToSave, hashedId);
            } else if (hashedIdMode == 0) {
                // Mode 0 hashes are capped at 16 characters, while mode 1 and 2 hashes are
                // returned at full length.
                if (hashedId.length() > 16) {
                    hashedId = hashedId.substring(0, 16);
                }
            }

            return hashedId;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String getAndroidId() {
        if (AppUtils.getContext() == null) {
            return "";
        }

        String androidId = Settings.Secure.getString(AppUtils.getContext().getContentResolver(), "android_id");

        // Treat a missing id, the known placeholder value and too short ids as unavailable
        if (androidId == null || androidId.equals("9774d56d682e549c")) {
            androidId = "";
        } else if (androidId.length() < 15) {
            androidId = "";
        }

        return androidId;
    }
}
