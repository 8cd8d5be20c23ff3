/*
 * Holds the static state of the update check and the helpers around it. checkForUpdate works out
 * the download folder and deletes an earlier download. At most once per 20 seconds it starts a
 * VersionRequestRunnable, which reads SIM data through loadSimInfo and stores its outcome with
 * saveUpdateStatus and saveDownloadLink, while startUpdateCheck starts the UpdateCheckRunnable
 * download. Status and link live in the "AUTOUPDATE" preferences under keys ending in the running
 * MIDlet-Version, so a new version starts from the defaults.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.solsatra.android.wrapper.PlatformBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.midlet.MIDlet;

public class GameState {
    public static int launches;
    /**
     * -6 until a version request finishes, which sets it to -1, 0, 1, 2 or the stored status.
     */
    static int pendingStatus = -6;
    static String downloadLink = "";
    public static boolean updating = false;
    public static boolean updateAvailable = false;
    /**
     * Starts at 0, so the first checkForUpdate always passes the 20 s test.
     */
    private static long lastCheckTime;
    static String networkOperator;
    static String networkOperatorName;
    static String simOperator;
    static String simOperatorName;
    static String networkCountryIso;
    static String simCountryIso;
    static boolean roaming;
    public static boolean paused = false;
    public static boolean checkComplete = false;
    /** The progress dialog (LoadingDialog) is up. */
    public static boolean running = false;

    /**
     * Negative statuses are stored as 0, e.g. -1 becomes 0; setUpdateStatus below stores any value
     * as given.
     */
    static void saveUpdateStatus(final int status) {
        String key = "PREFERENCE_UPATE_STATUS_" + MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version");
        if (status < 0)
            PlatformBridge.setPreference(key, Integer.valueOf(0), "AUTOUPDATE");
        else
            PlatformBridge.setPreference(key, Integer.valueOf(status), "AUTOUPDATE");
    }

    public static void setUpdateStatus(final int status) {
        PlatformBridge.setPreference("PREFERENCE_UPATE_STATUS_" + MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version"), Integer.valueOf(status), "AUTOUPDATE");
    }

    /**
     * Returns "" for a null stream. Lines are joined with no separator, so "a\nb" reads as "ab".
     * The stream is closed even on failure, and any read error comes back as an IOException.
     */
    static String readAll(final InputStream inputStream) throws IOException {
        String result = "";
        if (null != inputStream) {
            StringBuilder inputStringBuilder = new StringBuilder();
            try {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while (null != (line = bufferedReader.readLine())) {
                    inputStringBuilder.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            } finally {
                inputStream.close();
            }
            result = inputStringBuilder.toString();
        }
        return result;
    }

    public static String getDownloadLink() {
        // This key has no underscore before the version, unlike the status key, and
        // saveDownloadLink must build the same key; returns null when nothing was saved.
        String preferenceLink = PlatformBridge.getPreferenceString("PREFERENCE_DOWNLOAD_LINK" + MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version"), null, "AUTOUPDATE");
        return preferenceLink;
    }

    public static int getUpdateStatus() {
        String version = MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version");
        // A blocking value of 3 wins over the stored status, e.g. blocking 3 with stored 1 returns
        // 3; otherwise it returns the stored status, default 0.
        int blockingValue = PlatformBridge.getPreferenceInt("PREFERENCE_VERSION_BLOCKING_FORCE_TO_UPDATE_" + version, 0, "AUTOUPDATE");
        if (3 == blockingValue) {
            return 3;
        }
        int preferenceValue = PlatformBridge.getPreferenceInt("PREFERENCE_UPATE_STATUS_" + version, 0, "AUTOUPDATE");
        PlatformBridge.getPreferenceInt("PREFERENCE_KEY_GAME_LAUNCHES", 0, "AUTOUPDATE");
        return preferenceValue;
    }

    /**
     * Each operator field is fetched only while still null, and a blank value is replaced by a SIM
     * state label; any state but absent, PIN required or PUK required gives SIM_ERROR_UNKNOWN.
     * Country codes keep whatever the system returns, and roaming is refreshed on every call.
     */
    public static void loadSimInfo() {
        final TelephonyManager tManager = (TelephonyManager)PlatformBridge.getContext().getSystemService("phone");
        final int state = tManager.getSimState();
        String error;
        switch (state) {
            default: {
                error = "SIM_ERROR_UNKNOWN";
                break;
            }
            case 1: {
                error = "SIM_ABSENT";
                break;
            }
            case 2: {
                error = "SIM_PIN_REQUIRED";
                break;
            }
            case 3: {
                error = "SIM_PUK_REQUIRED";
                break;
            }
        }
        if (GameState.networkOperator == null) {
            GameState.networkOperator = tManager.getNetworkOperator();
        }
        if (GameState.networkOperator.trim().length() == 0) {
            GameState.networkOperator = error;
        }
        if (GameState.networkOperatorName == null) {
            GameState.networkOperatorName = tManager.getNetworkOperatorName();
        }
        if (GameState.networkOperatorName.trim().length() == 0) {
            GameState.networkOperatorName = error;
        }
        if (GameState.simOperator == null) {
            GameState.simOperator = tManager.getSimOperator();
        }
        if (GameState.simOperator.trim().length() == 0) {
            GameState.simOperator = error;
        }
        if (GameState.simOperatorName == null) {
            GameState.simOperatorName = tManager.getSimOperatorName();
        }
        if (GameState.simOperatorName.trim().length() == 0) {
            GameState.simOperatorName = error;
        }
        if (GameState.networkCountryIso == null) {
            GameState.networkCountryIso = tManager.getNetworkCountryIso();
        }
        if (GameState.simCountryIso == null) {
            GameState.simCountryIso = tManager.getSimCountryIso();
        }
        GameState.roaming = tManager.isNetworkRoaming();
    }

    public static void startUpdateCheck(final String link) {
        new Thread(new UpdateCheckRunnable(link)).start();
    }

    /**
     * Maps the locale code for GameActivity.applyLocale, ignoring case: "CN" becomes "ZH",
     * "ES_LATAM" becomes "EC", and anything else is kept; a null code throws.
     */
    public static void setLocale(String locale) {
        if (locale.equalsIgnoreCase("CN"))
            GameActivity.language = "ZH";
        else if (locale.equalsIgnoreCase("ES_LATAM"))
            GameActivity.language = "EC";
        else
            GameActivity.language = locale;
    }

    public static void checkForUpdate(final String link) {
        // "My Game!" gives "My Game!.apk", then "MyGame!.apk", "MyGame_.apk" and finally
        // "MyGame_.bin".
        String fileName = MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Name") + ".apk";
        fileName = fileName.replaceAll(" ", "");
        fileName = fileName.replaceAll("[^a-zA-Z0-9.-]", "_");
        fileName = fileName.replaceAll("\\.apk$", ".bin");
        final File sdCardDir = (File) StorageUtils.getStorageDirectories().get("sdCard");
        if (sdCardDir != null)
            ExitState.downloadPath = sdCardDir.getPath();
        else
            ExitState.downloadPath = "/storage/sdcard0";
        ExitState.downloadPath = ExitState.downloadPath + "/Android/data/" + PlatformBridge.getActivity().getApplicationContext().getPackageName() + "/files/download/";
        // Above API 22 the folder is replaced by the app's external files directory plus
        // "/download/", so the SD card path only counts on older systems.
        if (Build.VERSION.SDK_INT > 22) {
            String externalStorage = "" + PlatformBridge.getContext().getExternalFilesDir(null);
            ExitState.downloadPath = externalStorage + "/download/";
        }
        final File downloadFile = new File(ExitState.downloadPath + fileName);
        // A file left by an earlier download is removed on every call, even when the 20 s limit
        // stops a new request.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }
        launches = PlatformBridge.getPreferenceInt("PREFERENCE_KEY_GAME_LAUNCHES", 0, "AUTOUPDATE");
        // checkComplete is cleared before the thread starts, and the thread sets it again on every
        // exit path.
        if (System.currentTimeMillis() - GameState.lastCheckTime >= 20000L) {
            GameState.lastCheckTime = System.currentTimeMillis();
            GameState.checkComplete = false;
            new Thread(new VersionRequestRunnable(link)).start();
        }
    }

    /**
     * Also treats the literal text "null" as blank.
     */
    static boolean isBlank(final String text) {
        return null == text || text.length() == 0 || text.equals("null") || text.trim().length() == 0;
    }

    public static void saveDownloadLink(String link) {
        PlatformBridge.setPreference("PREFERENCE_DOWNLOAD_LINK" + MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Version"), link, "AUTOUPDATE");
    }

    public static void onPause() {
        GameState.paused = true;
    }

    public static void onResume() {
        GameState.paused = false;
    }
}
