/*
 * Reacts to back presses on the exit alert that LoadingDialog opens, and ignores any press that
 * comes within backDelay ms of lastBackTime.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final LoadingDialog dialog;

    BackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (System.currentTimeMillis() - LoadingDialog.lastBackTime >= LoadingDialog.backDelay)) {
            // The first press after the delay only clears skipNextBack. A later press flips
            // inBackground and cancels the alert passed in, not the LoadingDialog held in the
            // field.
            if (!LoadingDialog.skipNextBack) {
                GameActivity.inBackground = !GameActivity.inBackground;
                LoadingDialog.isShowing = false;
                dialog.cancel();
            } else {
                LoadingDialog.skipNextBack = false;
            }
        }
        return false;
    }
}
