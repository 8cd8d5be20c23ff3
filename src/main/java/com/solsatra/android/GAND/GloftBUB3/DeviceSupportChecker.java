/*
 * Decides whether the current device is supported by matching Build.MODEL and Build.MANUFACTURER
 * against comma-separated lists read from Start.instance, which must already be set. The device
 * values and both lists are logged, and onUnsupportedDevice runs when no pair matches.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.os.Build;

public class DeviceSupportChecker {
    static String supportedModels = "";
    static String supportedManufacturers = "";

    public static boolean isSupportedDevice() {
        // The static copies are refreshed from Start.instance on every call; a null list there
        // would throw at split.
        supportedModels        = Start.instance.supportedModels;
        supportedManufacturers = Start.instance.supportedManufacturers;

        String[] aSupportedModels = supportedModels.split(",");
        String[] aSupportedManus = supportedManufacturers.split(",");
        boolean bRet = false;
        String manu = Build.MANUFACTURER;
        String model = Build.MODEL;
        AppUtils.logTagged("GameInstaller","------------- Build.MANUFACTURER: " + manu + " -----------------");
        AppUtils.logTagged("GameInstaller","------------- Build.MODEL: " + model + " -----------------");
        AppUtils.logTagged("GameInstaller","------------- supportedManufactures: " + supportedManufacturers + " -----------------");
        AppUtils.logTagged("GameInstaller","------------- supportedModels: " + supportedModels + " -----------------");


        // model and manufacturer lists are matched pairwise by index
        int indexMid = 0;
        // Only indices present in both lists are checked, and list entries are trimmed while
        // device values are not. For example, models "A, B" with manufacturers "X, Y" accept model
        // B only from manufacturer Y, and extra entries in the longer list are ignored. Matching
        // is case-sensitive.
        for (indexMid = 0; indexMid < aSupportedModels.length && indexMid < aSupportedManus.length; ++indexMid) {
            if (aSupportedModels[indexMid].trim().equals(model) && aSupportedManus[indexMid].trim().equals(manu)) {

                bRet = true;
                break;
            }
        }

        if (!bRet) {
            onUnsupportedDevice();
        }

        return bRet;
    }

    public static void onUnsupportedDevice() {
    }
}
