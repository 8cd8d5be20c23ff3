/*
 * Runs the in-app update as a polling state machine. runUpdateFlow loops on the calling thread and
 * acts on the current UpdateState, while dialogs are built on the UI thread by posted Runnables
 * whose button listeners change the state. CHECKING starts the version request, VERSION_CHECK
 * waits for UpdateInfo to become ready and decides whether to prompt, and DOWNLOADING waits for
 * the package and launches the installer. DIALOG, MOBILE_PROMPT and ERROR only sleep until a
 * listener moves the state on. The loop blocks until FINISHED, so the UI thread has to stay free
 * to handle clicks while it runs.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.LoadingDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.Connectivity;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.FileProvider;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.progress.ProgressTracker;

import java.io.File;

public class UpdateManager {
    public static final String TAG = "Updater";

    protected UpdateInfo updateInfo;
    Activity activity;
    /**
     * The main update dialog built by UpdateDialogTask, which the download listeners reuse as the
     * progress view. It stays null until that task has run.
     */
    BaseDialog dialog;
    MessageDialog errorDialog = null;
    private LoadingDialog waitDialog;
    private ProgressTracker progressTracker = new ProgressTracker();
    /**
     * The listeners set this from button clicks, and runUpdateFlow reads it on each pass of its
     * loop.
     */
    UpdateState state;
    LocalizedText strings;

    public UpdateManager(Activity activity) {
        updateInfo = null;
        // Starting in CHECKING makes the first pass of runUpdateFlow begin the version request.
        state = UpdateState.CHECKING;
        this.activity = activity;
        updateInfo = new UpdateInfo();
        strings = LocalizedText.getInstance();
        updateInfo.setPackageManager(AppConfig.getInstance().getContext().getPackageManager());
        waitDialog = new LoadingDialog();
    }

    void setState(UpdateState state) {
        this.state = state;
        DebugLog.logInfo(TAG, "Change state: " + this.state);
    }

    private void showUpdateDialog(boolean updateRequired) {
        waitDialog.hide();
        // And run the code that needs to be executed in UI thread
        ((android.app.Activity) AppContextHolder.get()).runOnUiThread(new UpdateDialogTask(this, updateRequired));
    }

    final void markFinished() {
        setState(UpdateState.FINISHED);
    }

    /** Compares dotted versions part by part, as numbers where both parts are. */
    public static int compareVersions(String a, String b) {
        // Missing parts count as 0 and numeric parts compare as longs. So 1.10 is greater than
        // 1.9, since the second part compares 10 with 9, and 1.2 equals 1.2.0. A non-numeric part
        // makes that pair fall back to String.compareTo on the untrimmed text, so 1.a is less than
        // 1.b. Only the sign of the result is meaningful.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.valueOf(x.trim()).compareTo(Long.valueOf(y.trim()));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    protected void showErrorDialog(String title, String message, String positiveBtnLabel, String negativeBtnLabel, boolean updateRequired) {
        // The waiting spinner is hidden first. manager.errorDialog is set only once the posted
        // task runs on the UI thread.
        waitDialog.hide();
        activity.runOnUiThread(new ErrorDialogTask(this, message, title, positiveBtnLabel, updateRequired, negativeBtnLabel));
    }

    public boolean runUpdateFlow() {
        // The condition always holds; the loop is left once the FINISHED state has been handled
        while (state != UpdateState.FINISHED || state != UpdateState.DONE) {
            switch (state) {
                case CHECKING:

                    // A network type of 0 is treated as no connection and leads straight to the
                    // no-internet error dialog.
                    if (Connectivity.getInstance().getNetworkType() != 0) {
                        waitDialog.show(activity, strings.get("UPDATE_CHECKING_NEW_VERSION"));
                        updateInfo.setApkName("update.apk");
                        // Any package left from an earlier run is deleted. startDownload skips the
                        // request when the file exists, so this makes it fetch a fresh copy.
                        File file = new File(updateInfo.getApkPath());
                        DebugLog.logInfo(TAG, "Old file: " + updateInfo.getApkPath());
                        if (file.exists()) {
                            DebugLog.logInfo(TAG, "Deleting already isntalled file: " + updateInfo.getApkPath());
                            file.delete();
                        }

                        DebugLog.logInfo(TAG, "Checking for new version");
                        // The listener cancels the download if progress is reported while the
                        // state is DOWNLOADING and the package is not ready.
                        progressTracker.addListener(new UpdateProgressListener(this));
                        updateInfo.checkForUpdate();
                        setState(UpdateState.VERSION_CHECK);
                    } else {
                        setState(UpdateState.ERROR);
                        showErrorDialog("", strings.get("UPDATE_NO_INTERNET_MESSAGE"), strings.get("UPDATE_LATER"), strings.get("TRY_AGAIN"), updateInfo.isMandatory());
                    }
                    break;
                case VERSION_CHECK:
                    // Until the version request marks UpdateInfo ready, this case does nothing and
                    // the loop comes straight back to it.
                    if (updateInfo.isReady()) {
                                    DebugLog.logInfo(TAG,
                                            "CRASH Version Installed is null ? " + (AppConfig.getInstance().getInstalledVersion() == null));
                                    try {
                                        boolean updateRequired = false;
                                        if (!updateInfo.isCancelled()) {
                                            DebugLog.logInfo(TAG,
                                                    "Installed version: " + AppConfig.getInstance().getInstalledVersion());
                                            DebugLog.logInfo(TAG, "Server version: " + updateInfo.getServerVersion());
                                            DebugLog.logInfo(TAG, "Server wrapper version: " + updateInfo.getWrapperVersion());
                                            DebugLog.logInfo(TAG,
                                                    "Wrapper Version Installed: " + AppConfig.getInstance().getWrapperVersion());
                                            DebugLog.logInfo(TAG, "CRASH 00001 ");
                                            // For example, installed 1.2.9 against server 1.3.0
                                            // compares 2 with 3 in the second part. That gives a
                                            // negative result, so the update is required.
                                            if (compareVersions(AppConfig.getInstance().getInstalledVersion(), updateInfo.getServerVersion()) < 0) {
                                                updateRequired = true;
                                            }

                                            // The wrapper version is compared only when the server
                                            // sent a non-empty one and the app version alone did
                                            // not already require the update.
                                            if (!updateRequired && !updateInfo.getWrapperVersion().isEmpty()
                                                    && compareVersions(AppConfig.getInstance().getWrapperVersion(), updateInfo.getWrapperVersion()) < 0) {
                                                updateRequired = true;
                                            }

                                            DebugLog.logInfo(TAG, "updateRequired: " + updateRequired);
                                            if (!updateRequired) {
                                                markFinished();
                                            } else {
                                                // The versions and the mandatory flag are saved
                                                // under UpdateControl, so a later cancelled check
                                                // can still decide from them.
                                                AppContextHolder.put("version", updateInfo.getServerVersion(), "UpdateControl");
                                                AppContextHolder.put("wrapper-version", updateInfo.getWrapperVersion(), "UpdateControl");
                                                AppContextHolder.put("x-mandatory", updateInfo.isMandatory(), "UpdateControl");
                                                setState(UpdateState.DIALOG);
                                                showUpdateDialog(updateInfo.isMandatory());
                                            }
                                        } else {
                                            DebugLog.logInfo(TAG, "CRASH 00002 ");
                                            // A cancelled check decides from the values saved by
                                            // an earlier successful check. Here any difference
                                            // counts, not only an older installed version, and an
                                            // empty saved value skips the comparison.
                                            if (!AppContextHolder.getString("version", "", "UpdateControl").isEmpty()
                                                    && AppConfig.getInstance().getInstalledVersion().compareTo(
                                                    AppContextHolder.getString("version", "", "UpdateControl")) != 0) {
                                                updateRequired = true;
                                            }

                                            if (!updateRequired && !AppContextHolder.getString("wrapper-version", "", "UpdateControl").isEmpty()
                                                    && AppConfig.getInstance().getWrapperVersion().compareTo(
                                                    AppContextHolder.getString("wrapper-version", "", "UpdateControl")) != 0) {
                                                updateRequired = true;
                                            }

                                            DebugLog.logInfo(TAG, "updateRequired: " + updateRequired);
                                            if (!updateRequired) {
                                                markFinished();
                                            } else if (!AppContextHolder.getBoolean("x-mandatory", true, "UpdateControl")) {
                                                markFinished();
                                            } else {
                                                setState(UpdateState.ERROR);
                                                showErrorDialog("", strings.get("UPDATE_NO_INTERNET_MESSAGE"), strings.get("UPDATE_LATER"),
                                                        strings.get("TRY_AGAIN"), updateInfo.isMandatory());
                                            }
                                        }
                                    } catch (Exception exc) {
                                        // The exception is logged and rethrown, which ends
                                        // runUpdateFlow with it.
                                        DebugLog.logInfo(TAG, "ERROR 0001");
                                        exc.printStackTrace();
                                        throw exc;
                                    }

                        // Runs after either outcome of a ready check and closes the waiting
                        // spinner shown in CHECKING.
                        waitDialog.hide();
                    }
                break;
            case DIALOG:

                try {
                    // The waiting states sleep 100 ms per pass and change only when a dialog
                    // listener sets a new state.
                    Thread.sleep(100L);
                } catch (Exception ignored) {
                }
                break;
            case MOBILE_PROMPT:

                try {
                    Thread.sleep(100L);
                } catch (Exception ignored) {
                }
                break;
            case DOWNLOADING:

                // ready with cancelled unset means the package file is in place. startDownload
                // also sets ready at once when the file already existed.
                if (updateInfo.isReady()) {
                    if (!updateInfo.isCancelled()) {
                        File file = new File(updateInfo.getApkPath());
                        if(file.exists()) {
                            DebugLog.logInfo(TAG, "File exists!!!");
                            // Makes the file readable by all users, which the file-URI path below
                            // relies on for the installer to open a file in the app's data
                            // directory.
                            file.setReadable(true, false);
                        }
                        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        // From API 24 on, the data URI comes from FileProvider.a with the package
                        // name plus .provider as authority, and read permission is granted. Older
                        // versions use a plain file URI.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Context context = AppConfig.getInstance().getContext();
                            intent.setData(FileProvider.a(context, context.getPackageName() + ".provider", file));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent.setData(Uri.fromFile(file));
                        }
                        activity.startActivity(intent);
                        DebugLog.logInfo(TAG, "mUpdater.isMandatoryUpdate(): " + updateInfo.isMandatory());
                        // After the installer is launched, the activity finishes and the process
                        // is killed, so runUpdateFlow never returns on this path.
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        // A cancelled download becomes the UPDATE_FAIL_MESSAGE dialog, whose
                        // TRY_AGAIN button goes to ConnectionCheckListener.
                        setState(UpdateState.ERROR);
                        showErrorDialog(strings.get("UPDATE_FAIL"), strings.get("UPDATE_FAIL_MESSAGE"), strings.get("UPDATE_LATER"), strings.get("TRY_AGAIN"), updateInfo.isMandatory());
                    }
                } else {

                    try {
                        Thread.sleep(100L);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case ERROR:

                try {
                    Thread.sleep(100L);
                } catch (Exception ignored) {
                }
                break;
            case FINISHED:
                // Completes the progress tracker for the listeners registered in CHECKING before
                // returning.
                progressTracker.complete();
                return true;
            default:
                break;
            }
        }

        return true;
    }



    /**
     * Delegates to UpdateInfo, whose flag starts false.
     */
    public boolean isMandatory() {
        return updateInfo.isMandatory();
    }
}
