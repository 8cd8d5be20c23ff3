package com.solsatra.android.GAND.GloftBUB3;

import java.net.HttpURLConnection;

/**
 * An HTTP request that a DelayedTimerTask can stop when it takes too long: cancel() drops the
 * connection, and the task marks the request timed out and no longer in progress.
 */
public class HttpRequest {
    volatile boolean timedOut = false;
    volatile boolean inProgress = false;
    HttpURLConnection connection = null;

    public void cancel() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
