/*
 * Click listener whose only action is to dismiss the dialog passed to its constructor; it keeps no
 * other state.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

	public void onClick(View v) {
        this.dialog.dismiss();
    }
}
