/*
 * Callbacks for an update download: the finished file's name, or cancellation.
 */
package com.solsatra.android.GAND.GloftBUB3;

public interface UpdateListener {
    void onResult(String fileName);

    void onCancel();
}
