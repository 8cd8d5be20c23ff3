/*
 * Handles TRY_AGAIN on the no-internet dialog by setting CHECKING and closing the dialog. The next
 * pass of runUpdateFlow then repeats the connectivity check and version request.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialogClickListener;

class RetryDialogListener implements MessageDialogClickListener {
    final ErrorDialogTask task;

    RetryDialogListener(ErrorDialogTask errorDialogTask) {
        super();
        task = errorDialogTask;
    }

    @Override
    public void onClick(MessageDialog dialog)
    {
        task.manager.setState(UpdateState.CHECKING);
        dialog.dismiss();
        return;
    }
}
