/*
 * Passes a Back press on the FinishRunnable notice to its listener as onCancel, so Back and OK end
 * the same way.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class FinishCancelListener implements DialogInterface.OnCancelListener {
    final FinishRunnable activity;

    FinishCancelListener(final FinishRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        this.activity.listener.onCancel();
    }
}
