/*
 * Handles the UPDATE_NOW button of the update-available dialog. When mobile data is connected, it
 * leaves that dialog open and posts the mobile-data prompt, whose DOWNLOAD button later starts the
 * download in this same dialog. Otherwise it turns the dialog into a progress view, starts a GET
 * download into it, and sets DOWNLOADING for runUpdateFlow to poll.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.DialogListener;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;

class UpdateNowClickListener implements DialogListener {
    final UpdateDialogTask task;

    UpdateNowClickListener(UpdateDialogTask updateDialogTask) {
        super();
        task = updateDialogTask;
    }

    @Override
    public void onClick(BaseDialog dialog) {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.get().getSystemService("connectivity");
        // Type 0 is the platform's TYPE_MOBILE. A null NetworkInfo leaves mobileState null, which
        // takes the direct download branch.
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo.State mobileState = mobileNetworkInfo == null ? null : mobileNetworkInfo.getState();
        DebugLog.logInfo("Updated","mobile: " + mobileState);
        if (mobileState == NetworkInfo.State.CONNECTED) {
            task.manager.showErrorDialog("", task.manager.strings.get("UPDATE_MOBILE_DATA_MESSAGE"), task.manager.strings.get("CANCEL"), task.manager.strings.get("DOWNLOAD"), task.manager.updateInfo.isMandatory());
            // MOBILE_PROMPT keeps runUpdateFlow sleeping until a prompt button moves the state.
            task.manager.setState(UpdateState.MOBILE_PROMPT);
            return;
        } else {
            dialog.setMessage(task.manager.strings.get("UPDATING"));
            dialog.setSubtitle(task.manager.strings.get("UPDATE_DOWNLOADING"));
            dialog.setProgress(0);
            dialog.setContentVisible(false);
            task.manager.updateInfo.setMethod(HttpMethod.GET);
            task.manager.updateInfo.startDownload(dialog);
            task.manager.setState(UpdateState.DOWNLOADING);
        }
    }
}
