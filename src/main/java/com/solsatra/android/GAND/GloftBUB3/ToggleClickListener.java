/*
 * Handles the cancel button of the exit alert. It flips GameActivity.inBackground back, clears
 * isShowing so another alert may open, and cancels the alert.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ToggleClickListener implements DialogInterface.OnClickListener {
    final LoadingDialog dialog;

    ToggleClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        GameActivity.inBackground = !GameActivity.inBackground;
        LoadingDialog.isShowing = false;
        dialog.cancel();
    }
}
