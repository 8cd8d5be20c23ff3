/*
 * Receives the outcome of a download as a Bundle through onResult.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.os.Bundle;

abstract class DownloadCallback {
    public abstract void onResult(Bundle bundle);
}
