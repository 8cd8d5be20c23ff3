/*
 * Drives the update download's dialog and worker thread for the running Android activity. The
 * constructor stores that activity in a static field, applies the game language, posts a
 * ProgressDialogLauncher to the UI thread and then loads the labels. download starts a
 * DownloadRunnable thread. finish queues the dialog's dismissal and, unless finished is set, a
 * FinishRunnable notice. Most fields are static, so a second GameActivity overwrites what the
 * first set.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import com.solsatra.android.wrapper.PlatformBridge;

import java.util.Locale;

public class GameActivity {
    String statusText;
    /**
     * Download URL with newlines removed, set by download before its thread starts.
     */
    String link;
    /**
     * DismissDialogRunnable dismisses this dialog and sets the field back to null.
     */
    LoadingDialog loadingDialog;
    public static Activity activity = null;
    public static long startTime = 0L;
    public static int progressValue = 0;
    public static int progressMax = 0;
    public static boolean finished = false;
    public static String textTitle = null;
    public static String textMessage = null;
    public static String textButton = null;
    public static String textYes = null;
    public static String textNo = null;
    public static String textExit = null;
    public static String textLater = null;
    public static boolean forced = true;
    public static boolean exitRequested = false;
    public static String language = null;
    static String defaultLanguage = null;
    /** The progress dialog is not in front (Home, the exit confirmation): the download waits. */
    public static boolean inBackground = false;
    public static boolean dialogDismissed = false;
    /** The progress dialog shows the game's name as its title. */
    static boolean showMessage = true;
    static int sessionId = 0;

    private void initLoading() {
        ExitState.updating = true;
        applyLocale();
        GameActivity.activity.runOnUiThread(new ProgressDialogLauncher(this));
    }

    /**
     * Only when language is set, it makes that language the default Locale and pushes it into the
     * base context's resources, so strings read afterwards, such as loadLabels' labels, come in
     * that language.
     */
    public static void applyLocale() {
        if (null != GameActivity.language) {
            Locale gameLocale = new Locale(GameActivity.language);
            Locale.setDefault(gameLocale);
            Configuration config = new Configuration();
            config.locale = gameLocale;
            GameActivity.activity.getBaseContext().getResources().updateConfiguration(config, null);
        }
    }

    /**
     * ExitState.updating is cleared at once, while both UI changes are only queued and run on the
     * UI thread in posting order.
     */
    public void finish(final UpdateListener l) {
        ExitState.updating = false;
        // Posted even while the dialog's own launch is still queued, so it closes it after.
        if (null != GameActivity.activity) {
            GameActivity.activity.runOnUiThread(new DismissDialogRunnable(this));
        }
        if (!GameActivity.finished) {
            GameActivity.activity.runOnUiThread(new FinishRunnable(this, l));
        }
    }

    /**
     * Without platform permission, it only posts a DeferredRunnable and returns. On API 30 or
     * later without install permission, it opens the unknown-sources settings, but the download
     * thread still starts at once without waiting. The thread runs at priority 7, between the
     * normal 5 and the maximum 10.
     */
    public void download(String url, final UpdateListener l) {
        final GameActivity current = this;
        if (!PlatformBridge.canDownload()) {
            GameActivity.activity.runOnUiThread(new DeferredRunnable(this, l));
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (!PlatformBridge.getContext().getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.parse("package:" + PlatformBridge.getContext().getApplicationContext().getPackageName()));
                GameActivity.activity.startActivity(intent);
            }
        }
        // Removes every newline, so "ab\ncd" becomes "abcd".
        this.link = url.replaceAll("\n", "");
        Thread processThread = new Thread(new DownloadRunnable(current, l));
        processThread.setPriority(7);
        processThread.start();
    }

    /** The progress dialog's focus changed: the download, waiting while inBackground, looks again. */
    public static synchronized void updateFocus() {
        // notifyAll needs the GameActivity.class monitor, which static synchronized holds for the
        // call.
        GameActivity.class.notifyAll();
    }

    /**
     * Reads five labels from resource ids into the static text fields; textExit and textLater are
     * not set here.
     */
    public void loadLabels() {
        GameActivity.textTitle = GameActivity.activity.getString(2131230746);
        if (GameActivity.textTitle.equals("")) {
            GameActivity.textTitle = GameActivity.activity.getString(2131230746);
        }
        GameActivity.textMessage = GameActivity.activity.getString(2131230754);
        if (GameActivity.textMessage.equals("")) {
            GameActivity.textMessage = GameActivity.activity.getString(2131230754);
        }
        GameActivity.textButton = GameActivity.activity.getString(2131230752);
        if (GameActivity.textButton.equals("")) {
            GameActivity.textButton = GameActivity.activity.getString(2131230752);
        }
        GameActivity.textYes = GameActivity.activity.getString(2131230757);
        if (GameActivity.textYes.equals("")) {
            GameActivity.textYes = GameActivity.activity.getString(2131230757);
        }
        GameActivity.textNo = GameActivity.activity.getString(2131230758);
        if (GameActivity.textNo.equals("")) {
            GameActivity.textNo = GameActivity.activity.getString(2131230758);
        }
    }

    /**
     * GameActivity.activity must be set first because initLoading and loadLabels read it, and
     * initLoading runs first so the labels are read after the locale change.
     */
    GameActivity(Activity activity, boolean forced) {
        this.statusText = "";
        this.link = "";
        this.loadingDialog = null;
        GameActivity.activity = activity;
        this.initLoading();
        this.loadLabels();
        GameActivity.forced = forced;
    }
}
