/*
 * Handles the TRY_AGAIN button of an update error dialog that is neither the no-internet nor the
 * mobile-data prompt. In UpdateManager this is the UPDATE_FAIL_MESSAGE dialog raised when a
 * download ends cancelled. Depending on the network, it swaps in the mobile-data prompt, restarts
 * the download into the manager's main dialog, or rewrites the open dialog as a no-internet error.
 * Each branch but the last moves the UpdateManager state that runUpdateFlow polls.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialogClickListener;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.Connectivity;

class ConnectionCheckListener implements MessageDialogClickListener {
    final ErrorDialogTask task;

    ConnectionCheckListener(ErrorDialogTask errorDialogTask) {
        super();
        task = errorDialogTask;
    }

    @Override
    public void onClick(MessageDialog dialog) {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.get().getSystemService("connectivity");
        // Type 0 is the platform's TYPE_MOBILE. A device without that network returns null, which
        // leaves mobileState null and skips the mobile-data branch.
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo.State mobileState = mobileNetworkInfo == null ? null : mobileNetworkInfo.getState();
        DebugLog.logInfo("Updated","mobile: " + mobileState);
        if (task.message.equals(task.manager.strings.get("UPDATE_FAIL_MESSAGE")) && mobileState == NetworkInfo.State.CONNECTED) {
            task.manager.showErrorDialog("", task.manager.strings.get("UPDATE_MOBILE_DATA_MESSAGE"), task.manager.strings.get("CANCEL"), task.manager.strings.get("DOWNLOAD"), task.manager.updateInfo.isMandatory());
            task.manager.setState(UpdateState.MOBILE_PROMPT);
            dialog.dismiss();
            return;
        }

        if (Connectivity.getInstance().getNetworkType() != 0) {
            task.manager.dialog.setSubtitle(task.manager.strings.get("UPDATE_DOWNLOADING"));
            task.manager.dialog.setProgress(0);
            task.manager.updateInfo.setMethod(HttpMethod.GET);
            task.manager.updateInfo.startDownload(task.manager.dialog);
            task.manager.setState(UpdateState.DOWNLOADING);
            dialog.dismiss();
        } else {
            // The dialog stays open with new text, but task.message keeps the original string and
            // this same listener stays attached. Pressing the button again therefore reruns the
            // whole check.
            dialog.setTitle(task.manager.strings.get("UPDATE_FAIL"));
            dialog.setMessage(task.manager.strings.get("UPDATE_NO_INTERNET_MESSAGE"));
        }
    }
}
