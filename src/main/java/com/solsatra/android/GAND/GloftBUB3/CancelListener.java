/*
 * Clears LoadingDialog.isShowing when the exit alert is cancelled, so a later back press on
 * LoadingDialog can open a new alert.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialog dialog;

    CancelListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void onCancel(DialogInterface dialog) {
        LoadingDialog.isShowing = false;
    }
}
