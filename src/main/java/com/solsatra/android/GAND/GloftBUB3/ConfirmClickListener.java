/*
 * Handles the OK button of the exit alert. It sets both global exit flags, clears isShowing,
 * dismisses the LoadingDialog through its dialogRef and then drops that reference.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final LoadingDialog dialog;

    ConfirmClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        GameActivity.exitRequested = true;
        ExitState.confirmed = true;
        LoadingDialog.isShowing = false;
        this.dialog.dialogRef.dismiss();
        this.dialog.dialogRef = null;
    }
}
