/*
 * Handles the positive button of every update error dialog that ErrorDialogTask builds.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialogClickListener;

class ErrorDialogDismissListener implements MessageDialogClickListener {
    final ErrorDialogTask task;
    final boolean mandatory;

    ErrorDialogDismissListener(ErrorDialogTask errorDialogTask, boolean flag) {
        super();
        task = errorDialogTask;
        mandatory = flag;
    }

    @Override
    public void onClick(MessageDialog dialog) {
        // The field mandatory is true only for the no-internet message. A mandatory update
        // therefore closes the app from any other error dialog. Otherwise the flow is marked
        // FINISHED and both the error dialog and the main dialog, if built, are closed.
        if (task.mandatory && !mandatory) {
            task.manager.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        task.manager.markFinished();
        dialog.dismiss();
        if (null != task.manager.dialog) {
            task.manager.dialog.dismiss();
        }
    }
}
