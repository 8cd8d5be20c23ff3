/*
 * Builds an update error dialog on the UI thread from the texts passed to
 * UpdateManager.showErrorDialog, and stores it in manager.errorDialog. The positive button always
 * goes to ErrorDialogDismissListener. The message string chooses the negative button's listener:
 * the no-internet message retries the version check, and the mobile-data message starts the
 * download. Any other message, such as the download failure, goes to ConnectionCheckListener.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import android.text.Html;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.MessageDialogBuilder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;

class ErrorDialogTask implements Runnable {
    final UpdateManager manager;
    final String message;
    final String title;
    final String positiveLabel;
    final boolean mandatory;
    final String negativeLabel;

    ErrorDialogTask(UpdateManager updateManager, String message, String title, String positiveLabel, boolean mandatory, String negativeLabel) {
        super();
        manager = updateManager;
        this.message = message;
        this.title = title;
        this.positiveLabel = positiveLabel;
        this.mandatory = mandatory;
        this.negativeLabel = negativeLabel;
    }

    @Override
    public void run() {
        MessageDialogBuilder builder = new MessageDialogBuilder(AppContextHolder.get(),
                InterfaceConfig2.getSimplePopupUpdatingConfig());

        // Messages are matched by exact equality with the localized strings. Callers must pass the
        // strings.get results unchanged for the right listener to be picked.
        boolean noInternetCheck = message.equals(manager.strings.get("UPDATE_NO_INTERNET_MESSAGE"));
        if (noInternetCheck) {
            builder.setSubtitle(InterfaceConfig2.getSimplePopupUpdatingConfig().getSubtitle());
        }

        builder.setTitle(title)
                .setMessage(Html.fromHtml(message))
                .addPositiveButton(positiveLabel, new ErrorDialogDismissListener(this, noInternetCheck));

        if (noInternetCheck) {
            builder.addNegativeButton(negativeLabel,new RetryDialogListener(this));
        } else if (message.equals(manager.strings.get("UPDATE_MOBILE_DATA_MESSAGE"))) {
            builder.addNegativeButton(negativeLabel, new DownloadRetryListener(this));
        } else {
            builder.addNegativeButton(negativeLabel,new ConnectionCheckListener(this));
        }

        manager.errorDialog = builder.build();
    }
}
