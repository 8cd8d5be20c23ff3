/*
 * Handles the DOWNLOAD button of the mobile-data prompt. It resets the manager's main dialog to an
 * empty progress view and starts a GET download of the update package into it. It then sets
 * DOWNLOADING so runUpdateFlow waits for the file, and closes the prompt.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialogClickListener;

class DownloadRetryListener implements MessageDialogClickListener {
    final ErrorDialogTask task;

    DownloadRetryListener(ErrorDialogTask errorDialogTask) {
        super();
        task = errorDialogTask;
    }

    @Override
    public void onClick(MessageDialog dialog) {
        task.manager.dialog.setMessage(task.manager.strings.get("UPDATING"));
        task.manager.dialog.setSubtitle(task.manager.strings.get("UPDATE_DOWNLOADING"));
        task.manager.dialog.setProgress(0);
        task.manager.dialog.setContentVisible(false);
        task.manager.updateInfo.setMethod(HttpMethod.GET);
        task.manager.updateInfo.startDownload(task.manager.dialog);
        task.manager.setState(UpdateState.DOWNLOADING);
        dialog.dismiss();
        return;
    }
}
