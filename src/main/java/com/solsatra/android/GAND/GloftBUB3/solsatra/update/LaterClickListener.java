/*
 * Handles the LATER button of the update-available dialog. A mandatory update finishes the
 * activity and kills the process. Otherwise the flow is marked FINISHED, which lets runUpdateFlow
 * return, and the dialog closes.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.DialogListener;

class LaterClickListener implements DialogListener {
    final UpdateDialogTask task;

    LaterClickListener(UpdateDialogTask updateDialogTask) {
        super();
        task = updateDialogTask;
    }

    @Override
    public void onClick(BaseDialog d) {
        if (task.mandatory){
            task.manager.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            task.manager.markFinished();
            d.dismiss();
        }
    }
}
