package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDialogListener implements DialogInterface.OnKeyListener {
    BackKeyDialogListener() {
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key counts, and repeats are ignored. While dialogShowing is set, a press
        // clears it instead of dismissing. Returning false lets default handling still run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!SmsModel.dialogShowing) {
                dialog.dismiss();
            } else {
                SmsModel.dialogShowing = false;
            }
        }
        return false;
    }
}
