/*
 * Holds the update's metadata and download state, and starts two background jobs: the version
 * request and the package download. Both jobs are asynchronous, and UpdateManager.runUpdateFlow
 * polls isReady and isCancelled to learn when one has ended. Each start therefore first clears
 * cancelled and, when work remains, clears ready. Paths are built under AppConfig's data
 * directory.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;

import java.io.File;

public class UpdateInfo {
    protected PackageManager packageManager;
    BaseDialog progressDialog;
    /**
     * This flag is read in runUpdateFlow's polling loop; volatile makes a write from another
     * thread visible there.
     */
    volatile boolean ready;
    boolean mandatory = false;
    boolean cancelled = false;
    HttpMethod method = HttpMethod.GET;
    String serverVersion = "";
    String wrapperVersion = "";
    String label;
    String note;
    String apkPath;
    String url = "";
    private DownloadTask downloadTask;
    final String tmpPath = AppConfig.getInstance().getDataDir() + "/tmp";
    LocalizedText strings = LocalizedText.getInstance();

    public UpdateInfo()
    {
        // Removes a leftover file at the tmp path when the object is created. File.delete removes
        // a directory only if it is empty.
        File file = new File(tmpPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public HttpMethod getMethod()
    {
        return method;
    }

    public void setPackageManager(PackageManager packageManager)
    {
        this.packageManager = packageManager;
    }

    public void startDownload(BaseDialog dialog) {
        // apkPath must be set through setApkName or useTestUpdate first, since new File(null)
        // throws NullPointerException. An existing file at that path counts as already downloaded
        // and sets ready at once, with no request.
        File http = new File(apkPath);
        cancelled = false;
        if (!http.exists()) {
            DebugLog.logInfo(UpdateManager.TAG,"Starting connection");
            progressDialog = dialog;
            ready = false;
            downloadTask = new DownloadTask(this);
            downloadTask.execute(url);
        } else {
            DebugLog.logInfo(UpdateManager.TAG, "No need to download");
            ready = true;
        }
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setApkName(String apkName) {
        // For example, the name update.apk gives the data directory followed by /update.apk.
        apkPath = AppConfig.getInstance().getDataDir() + "/" + apkName;
    }

    public void cancelDownload() {
        // Does nothing until startDownload has created a task.
        if (null != downloadTask) {
            downloadTask.cancel();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getLabel() {
        return label;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getWrapperVersion() {
        return wrapperVersion;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getNote() {
        return note;
    }

    /**
     * Fills in fixed test values and sets ready, so a VERSION_CHECK poll finds a finished check
     * without any network request.
     */
    public boolean useTestUpdate() {
        cancelled = false;
        serverVersion = "9.9.9";
        wrapperVersion = "3.3.3";
        url = "https://files.example/resources/update.apk";
        apkPath = AppConfig.getInstance().getDataDir() + "/update.apk";
        ready = true;
        DebugLog.logInfo(UpdateManager.TAG, "New apk name: " + apkPath);
        return true;
    }

    public boolean checkForUpdate() {
        cancelled = false;
        DebugLog.logInfo(UpdateManager.TAG, "Ask server if there is new version");
        String serialKey = AppConfig.getInstance().getSerialKey();

        ready = false;
        Bundle bundle = new Bundle();
        String urlWithKey = FeatureConfig.getUpdatingApi();
        String wrapperVersion = AppConfig.getInstance().getWrapperVersion();
        DebugLog.logInfo(UpdateManager.TAG, "Wrapper version is : " + wrapperVersion);
        // String.replace swaps every occurrence of each placeholder. The local wrapperVersion
        // shadows the field, which this method leaves unchanged.
        urlWithKey = urlWithKey.replace("#KEY#", serialKey)
                .replace("#WRAPPER_VERSION#", wrapperVersion);
        bundle.putString("URL", urlWithKey);
        bundle.putString("HTTPMethod", "GET");
        bundle.putString("serialKey", serialKey);
        DebugLog.logInfo(UpdateManager.TAG, "url: " + urlWithKey);

        // Returns true as soon as the request is queued. runUpdateFlow learns the outcome only by
        // polling isReady.
        VersionCheckTask checkTask = new VersionCheckTask(this, new VersionResponseHandler(this));
        checkTask.execute(bundle);
        return true;
    }
}
