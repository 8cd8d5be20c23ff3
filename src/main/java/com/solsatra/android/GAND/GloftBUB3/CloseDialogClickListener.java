/*
 * Click listener that dismisses the dialog passed to its constructor when its view is clicked, and
 * does nothing else.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    /**
     * A null dialog here makes the click throw a NullPointerException.
     */
    final Dialog dialog;
    CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
