/*
 * Handles the single button of the full-screen subscription dialog built by
 * SubscriptionDialogTask. It reads the last license error from the task's checker. For no
 * subscription, a pending user or an expired license it opens the store page or the shop URL; for
 * any other error it only logs. In every branch it then finishes the checker's activity and kills
 * the process, so pressing the button always ends the app.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.DialogButtonListener;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

/**
	 * Opens the shop page for license problems, then closes the app.
	 */
class ShopClickListener implements DialogButtonListener {
		
        final SubscriptionDialogTask task;

        ShopClickListener(SubscriptionDialogTask task ) {
            this.task = task;
        }

        @Override
        public void onButtonClick(BaseDialog dialog) {
			// no subscription, pending user or expired license,
			// so redirect to the shop URL
            if (task.checker.validator.getLastError() == LicenseError.ERROR_NO_SUBSCRIPTION
                    || task.checker.validator.getLastError() == LicenseError.ERROR_USER_PENDING
                    || task.checker.validator.getLastError() == LicenseError.ERROR_LICENSE_EXPIRED) {
                DebugLog.logInfo(SubscriptionChecker.TAG, "Go to shop page");
                String shopURLFile = task.checker.validator.getShopUrl();
                DebugLog.logInfo(SubscriptionChecker.TAG, "Link shop:" + shopURLFile);

                // TextUtils.isEmpty also covers null, so a store page opens only for a non-empty
                // id other than "0"; otherwise the code falls back to the shop URL.
                String packageId = AppConfig.getInstance().getValue("APP-PACKAGE-ID");
                DebugLog.logInfo(SubscriptionChecker.TAG, "APP-PACKAGE-ID:" + packageId);
                if (!TextUtils.isEmpty(packageId) && !packageId.equals("0")) {
                    AppConfig.getInstance().openStorePage(packageId, shopURLFile);
                } else {
                    // Only http and https URLs are launched; with any other scheme nothing opens
                    // and the app still closes below.
                    if (shopURLFile.startsWith("http://")
                            || shopURLFile.startsWith("https://")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(shopURLFile));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the AppConfig
                        // context even if it is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppConfig.getInstance().getContext().startActivity(intent);
                    }
                }
            } else {
                // Reached for the generic error dialog, whose button reads OK; nothing is opened
                // before the app closes.
                DebugLog.logInfo(SubscriptionChecker.TAG, "Killing app");
            }

            // The activity is finished first, then killProcess on this app's own pid ends the
            // process.
            task.checker.activity.finish();
            Process.killProcess(Process.myPid());
        }
    };
