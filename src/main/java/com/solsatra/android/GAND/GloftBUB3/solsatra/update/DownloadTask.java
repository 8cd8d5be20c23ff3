/*
 * Downloads an update APK on a background thread into updateInfo.tmpPath, then on the main thread
 * moves it to updateInfo.apkPath. The raw AsyncTask hooks forward to typed methods: doInBackground
 * to download, onProgressUpdate to onProgress, onPostExecute to onFinished. All results go through
 * the shared UpdateInfo rather than the return value, which is always null. Failures set
 * cancelled, progress updates note and the dialog, and label comes from a response header or from
 * the finished archive. ready is set at the end of every run, so callers must check cancelled as
 * well.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class DownloadTask extends AsyncTask {
    final UpdateInfo updateInfo;
    /**
     * Set by cancel() and checked only after a read returns data, so a stop takes effect on the
     * next chunk and goes through the catch block, which deletes the partial file.
     */
    private boolean stopRequested = false;

    DownloadTask(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Only sUrl[0] is used; every exception is caught here and turned into cancelled = true, so
     * callers never see one.
     */
    protected String download(String... sUrl) {
        String requestUrl = sUrl[0];
        InputStream input = null;
        OutputStream output = null;
        try {
            DebugLog.logInfo("Updater", "Do in background");
            HttpURLConnection connection;
            URL url;
            // For POST, everything after '?' is sent as a form body and only the part before it is
            // used as the address; a URL without '?' throws on the split and ends up cancelled.
            if (this.updateInfo.method == HttpMethod.POST) {
                DebugLog.logInfo("Updater", "RequestUrl " + requestUrl);
                String param = requestUrl.split("\\?")[1];
                url = new URL(requestUrl.split("\\?")[0]);
                connection = (HttpURLConnection) url.openConnection();
                DebugLog.logInfo("Updater", "Body = " + param);
                DebugLog.logInfo("Updater", "Url = " + requestUrl.split("\\?")[0]);
                byte[] urlParameters = param.getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestProperty("Content-Length", Integer.toString(urlParameters.length));
                connection.setUseCaches(false);
                try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                    wr.write(urlParameters);
                }
            } else {
                url = new URL(requestUrl);
                connection = (HttpURLConnection) url.openConnection();
            }
            // The 3 s connect timeout covers connecting only; reads have no timeout set here.
            connection.setConnectTimeout(3000);
            connection.connect();
            int status = connection.getResponseCode();
            DebugLog.logInfo("Updater", "Status first call " + status);
            DebugLog.logInfo("Updater", "value1: 302");
            DebugLog.logInfo("Updater", "value2: 301");
            DebugLog.logInfo("Updater", "value3: 303");
            DebugLog.logInfo("Updater", "location: " + connection.getHeaderField("Location"));
            // Only 301, 302 and 303 are followed, one hop only, and the Package-Name header of the
            // redirect supplies the label.
            if (status == 302 || status == 301 || status == 303) {
                this.updateInfo.label = connection.getHeaderField("Package-Name");
                String str1 = connection.getHeaderField("Location");
                // A redirect whose Location does not contain ".apk" cancels without writing a
                // file; a missing Location throws and is cancelled in the catch.
                if (!str1.contains(".apk")) {
                    this.updateInfo.cancelled = true;
                    return null;
                }
                DebugLog.logInfo("Updater", "New URL: " + str1);
                // The cookie from the first response is copied by hand onto the second connection.
                String cookie = connection.getHeaderField("Set-Cookie");
                url = new URL(str1);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Cookie", cookie);
                connection.setConnectTimeout(3000);
                connection.connect();
            }
            // getContentLength gives -1 when the size is unknown; the note then shows "/0Mb" and
            // no percentage is published.
            int fileLength = connection.getContentLength();
            DebugLog.logInfo("Updater", "Lenght of file: " + fileLength);
            input = new BufferedInputStream(connection.getInputStream());
            output = new FileOutputStream(this.updateInfo.tmpPath);
            byte[] data = new byte[1024];
            long total = 0;
            while (true) {
                int count = input.read(data);
                if (count == -1) {
                    break;
                }
                if (this.stopRequested) {
                    throw new Exception("Stop downloading!");
                }
                total += (long) count;
                // Whole megabytes by integer division: total 524288 of fileLength 2097152 gives "
                // (0Mb/2Mb)" and a progress value of 100*524288/2097152 = 25.
                this.updateInfo.note = " (" + (total / 1048576) + "Mb/" + (fileLength / 1048576) + "Mb)";
                if (fileLength > 0) {
                    publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) fileLength)))});
                }
                output.write(data, 0, count);
            }
            output.flush();
        } catch (Exception e) {
            this.updateInfo.cancelled = true;
            File tmpFile = new File(this.updateInfo.tmpPath);
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            DebugLog.logInfo("Updater", "Exception: " + e);
            DebugLog.logException(e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                DebugLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Does not override AsyncTask.cancel(boolean); it only raises the flag polled by the download
     * loop.
     */
    public void cancel() {
        this.stopRequested = true;
    }

    /**
     * Runs on the main thread after download, whether it succeeded or not.
     */
    protected void onFinished(String result) {
        DebugLog.logInfo("Updater", "Finished!");
        File apk = new File(this.updateInfo.tmpPath);
        File file = new File(this.updateInfo.apkPath);
        if (apk.exists()) {
            apk.renameTo(file);
            // The label is taken from the archive's package name only when the redirect header did
            // not supply one.
            if (this.updateInfo.label == null) {
                PackageInfo info = this.updateInfo.packageManager.getPackageArchiveInfo(this.updateInfo.apkPath, 1);
                if (info != null) {
                    this.updateInfo.label = info.applicationInfo.packageName;
                }
            }
        }
        this.updateInfo.ready = true;
    }

    /**
     * Sets the dialog percentage and appends the size note written by download to the localized
     * "UPDATE_DOWNLOADING" text.
     */
    protected void onProgress(String... progress) {
        this.updateInfo.progressDialog.setProgress(Integer.parseInt(progress[0]));
        this.updateInfo.progressDialog.setMessage(this.updateInfo.strings.getString("UPDATE_DOWNLOADING") + this.updateInfo.getNote());
    }

    /**
     * The raw AsyncTask overrides below only cast and forward to the typed methods above.
     */
    @Override
    protected Object doInBackground(Object[] objArr) {
        return download((String) objArr[0]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onFinished((String) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DebugLog.logInfo("Updater", "PreExecute");
    }

    @Override
    protected void onProgressUpdate(Object[] objArr) {
        onProgress((String[]) objArr);
    }
}
