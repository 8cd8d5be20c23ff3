/*
 * Decides whether the app runs on an emulator and puts a readable reason in emulatorReason.
 * isEmulator lazily creates one shared instance around PlatformBridge.getActivity() and runs
 * checkEmulator. That method tries the cpuinfo and Build tests first, and runs the file and Wi-Fi
 * probes only if neither matched. A positive result is cached in detected, so once true, later
 * calls return true without probing again. Probes that throw or cannot read a file count as not
 * matching.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.solsatra.android.wrapper.PlatformBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class EmulatorDetector {
    private static boolean debugEnabled = false;
    private static int logLevel = 0;

    private static EmulatorDetector instance;

    /**
     * Holds the message of the last probe that matched and stays empty when none has. A Build
     * match overwrites a CPU match from the same pass, and a Wi-Fi match leaves the text
     * unchanged.
     */
    public static String emulatorReason = "";

    private final String[] cpuVendorKeywords = {"intel", "amd"};
    /**
     * Matched as plain substrings of the lower-cased Build.HARDWARE, so "hi" or "mt" anywhere in
     * the hardware name counts.
     */
    private final String[] hardwareKeywords = {"qcom", "exynos", "universal", "hi", "mt"};
    /**
     * Each name in emulatorNames is searched for in each of these folders by file name, and in
     * each path of emulatorFiles by line content.
     */
    private final String[] emulatorPaths = {"/", "/system/user/idc/", "/system/lib/hw/"};
    private final String[] emulatorNames = {"android_x86", "bluestacks", ".nox", ".memu"};
    private final String[] emulatorFiles = {"/selinux_version", "/default.prop"};
    private final Context context;

    private boolean detected = false;

    private EmulatorDetector(Context context) {
        this.context = context;
    }

    /**
     * A message passes only when debugEnabled is true and its level is at most logLevel. With the
     * defaults above, every message is skipped.
     */
    private void log(String message, int level) {
        if (isLogEnabled() && logLevel >= level) {
            String className = getClass().getName();
        }
    }

    /**
     * Only the entry names are lower-cased, so the searched name must already be lower case.
     * listFiles returns null for a missing or unreadable folder, and the resulting exception is
     * caught as false.
     */
    private boolean containsFileName(String path, String name) {
        try {
            File[] files = new File(path).listFiles();
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                log("ALL_LOG FileName:" + fileName + " ContainsFilename = " + name, 2);
                if (fileName.toLowerCase().contains(name)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stops at the first line whose lower-cased text contains keyword. A missing or unreadable
     * file ends in the catch and gives false.
     */
    private boolean fileContains(String filePath, String keyword) {
        try (FileReader reader = new FileReader(filePath);
             BufferedReader bufferedReader = new BufferedReader(reader)) {

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                log("ALL_LOG" + filePath + " data --> " + line, 2);
                if (line.toLowerCase().contains(keyword)) {
                    return true;
                }
            }

            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Throws IllegalArgumentException when no activity is available. The first successful call
     * fixes the context that the Wi-Fi probe uses from then on.
     */
    public static boolean isEmulator() {
        Activity activity = PlatformBridge.getActivity();

        if (activity == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        if (instance == null) {
            instance = new EmulatorDetector(activity);
        }

        return instance.checkEmulator();
    }

    private boolean checkEmulator() {
        if (!detected) {
            if (isEmulatorCpu()) {
                detected = true;
                log("BASIC_LOG Check Proc " + detected, 0);
                emulatorReason = "You are using emulator processor";
            }

            if (isEmulatorBuild()) {
                detected = true;
                log("BASIC_LOG Check Build Prop " + detected, 0);
                emulatorReason = "You are using emulator Build Prop";
            }
        }

        // The advanced probes touch the file system and Wi-Fi, and they run only when the basic
        // checks matched nothing.
        if (!detected && isEmulatorAdvanced()) {
            detected = true;
            log("BASIC_LOG Check Advanced " + detected, 0);
        }

        return detected;
    }

    // A desktop CPU vendor in cpuinfo combined with a mobile hardware name points to an emulator
    private boolean isEmulatorCpu() {
        boolean containsEmuProc = false;
        boolean containsAndroidProc = false;
        Map cpuInfo = readCpuInfo();

        // Searches the whole map's toString, so a keyword in any key or value counts. For example,
        // a value "GenuineIntel" contains "intel".
        for (String key : cpuVendorKeywords) {
            if (cpuInfo.toString().toLowerCase().contains(key)) {
                containsEmuProc = true;
                log("ADVANCED_LOG isContainsEmuProc true", 1);
                break;
            }
        }

        for (String key : hardwareKeywords) {
            if (Build.HARDWARE.toLowerCase().contains(key)) {
                containsAndroidProc = true;
                log("ADVANCED_LOG isContainAndroidProc true", 1);
                break;
            }
        }

        return containsEmuProc && containsAndroidProc;
    }

    /**
     * Parses "key: value" lines into a map. Lines without ": " are skipped, a repeated key keeps
     * its last value, and on a read failure the entries parsed so far are returned, which is an
     * empty map if the file cannot be opened.
     */
    public static Map readCpuInfo() {
        Map cpuInfo = new HashMap<String, String>();

        try (Scanner scanner = new Scanner(new File("/proc/cpuinfo"))) {
            while (scanner.hasNextLine()) {
                String[] line = scanner.nextLine().split(": ");
                if (line.length > 1) {
                    cpuInfo.put(line[0].trim(), line[1].trim());
                }
            }
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }

        return cpuInfo;
    }

    private boolean isEmulatorBuild() {
        return Build.FINGERPRINT.toLowerCase().contains("generic")
                || Build.FINGERPRINT.toLowerCase().contains("unknown")
                || Build.MODEL.toLowerCase().contains("sdk")
                || Build.MODEL.toLowerCase().contains("emulator")
                || Build.BRAND.toLowerCase().contains("generic")
                || Build.DEVICE.toLowerCase().contains("generic");
    }

    /**
     * The probes run in order: file contents, then file names, then the Wi-Fi name. The final
     * branch returns detected, which is false whenever checkEmulator reaches this call.
     */
    private boolean isEmulatorAdvanced() {
        if (hasEmulatorFingerprint()) {
            log("ADVANCED_LOG You device is using Emulator buildprint", 1);
            return true;
        } else if (hasEmulatorFiles()) {
            log("ADVANCED_LOG You device is using Emulator Filesystem", 1);
            return true;
        } else if (wifiSsidContains("bluestacks")) {
            log("ADVANCED_LOG You device is using Emulator wifiSSID", 1);
            return true;
        } else {
            return detected;
        }
    }

    private boolean hasEmulatorFingerprint() {
        for (String emuName : emulatorNames) {
            for (String emuFile : emulatorFiles) {
                if (fileContains(emuFile, emuName)) {
                    emulatorReason = "Fingerprint is emulator";
                    return true;
                }
            }
        }

        return false;
    }

    private boolean hasEmulatorFiles() {
        for (String emuName : emulatorNames) {
            for (String emuFolder : emulatorPaths) {
                if (containsFileName(emuFolder, emuName)) {
                    emulatorReason = "Have some file which being used in emulator";
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A missing Wi-Fi service or a null SSID throws inside the try, and that counts as no match.
     */
    private boolean wifiSsidContains(String keyword) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String ssid = wifiManager.getConnectionInfo().getSSID();
            log("ALL_LOG ssid --> " + ssid, 2);
            if (ssid.toLowerCase().contains(keyword)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public boolean isLogEnabled() {
        return debugEnabled;
    }
}
