package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.solsatra.android.GAND.GloftBUB3.solsatra.util.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.midlet.MIDlet;

/**
 * GameActivity's download worker. It fetches activity.link into the download folder as
 * "<MIDlet-Name>.bin" (the file checkForUpdate clears), showing the count and the size in the
 * progress dialog; it waits while that dialog is in background and stops when the player confirms
 * leaving it. Then the progress dialog closes and the file goes to the package installer
 * (listener.onResult), the update is cancelled (listener.onCancel), or, when the download failed,
 * FinishRunnable tells why.
 */
final class DownloadRunnable implements Runnable {
    final GameActivity activity;
    final UpdateListener listener;

    @Override
    public void run() {
        GameActivity.finished = false;
        GameActivity.exitRequested = false;
        String fileName = (MIDlet.getAppProperty(MIDlet.runningGame, "MIDlet-Name") + ".bin").replaceAll(" ", "").replaceAll("[^a-zA-Z0-9.-]", "_");
        File file = new File(ExitState.downloadPath + fileName);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(this.activity.link).openConnection();
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            try (InputStream in = urlConnection.getInputStream()) {
                GameActivity.startTime = System.currentTimeMillis();
                GameActivity.progressMax = urlConnection.getContentLength();
                GameActivity.progressValue = 0;
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    int shown = -1;
                    while (!GameActivity.exitRequested && (read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                        GameActivity.progressValue += read;
                        // the dialog is updated when the percent it shows changes (the kB without a length)
                        int progress = GameActivity.progressMax > 0 ? (int) (GameActivity.progressValue * 100L / GameActivity.progressMax) : GameActivity.progressValue / 1024;
                        if (progress != shown) {
                            shown = progress;
                            GameActivity.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.loadingDialog != null) {
                                        activity.loadingDialog.setMaxProgress(GameActivity.progressMax);
                                        activity.loadingDialog.updateProgress(GameActivity.progressValue, GameActivity.progressValue);
                                    }
                                }
                            });
                        }
                        synchronized (GameActivity.class) {
                            while (GameActivity.inBackground && !GameActivity.exitRequested) {
                                GameActivity.class.wait(200);
                            }
                        }
                    }
                }
            }
            GameActivity.finished = true;
        } catch (IOException ex) {
            this.activity.statusText = GameActivity.activity.getString(R.string.string_error_io_exception);
        } catch (Exception ex) {
            this.activity.statusText = GameActivity.activity.getString(R.string.string_error_exception);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        this.activity.finish(this.listener);
        if (!GameActivity.finished) {
            return;
        }
        if (GameActivity.exitRequested) {
            this.listener.onCancel();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The installer may read no file:// of the app since Android 7: hand it a content:// one.
            Context context = GameActivity.activity;
            intent.setDataAndType(FileProvider.a(context, context.getPackageName() + ".provider", file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GameActivity.activity.startActivity(intent);
        this.listener.onResult(file.getPath());
    }

    DownloadRunnable(final GameActivity activity, final UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
