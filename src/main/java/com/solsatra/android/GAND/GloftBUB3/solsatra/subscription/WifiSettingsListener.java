/*
 * Button handler for the no-network prompt: it opens the system WiFi settings screen, then
 * finishes the checker's activity and kills the app process. It reaches the activity through the
 * PromptDialogTask it was built with.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import android.content.Intent;
import android.os.Process;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.PromptButtonListener;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.PromptDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

/**
	 * Opens the WiFi settings and closes the app.
	 */
class WifiSettingsListener implements PromptButtonListener
{
        final PromptDialogTask task;
        WifiSettingsListener( PromptDialogTask task )
        {
          this.task = task;
        }

        @Override
        public void onButtonClick(PromptDialog dialog)
        {
            DebugLog.logInfo(SubscriptionChecker.TAG, "Go to setting phone");
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_WIFI_SETTINGS);
            // The settings screen is started as its own task, so killing this process below leaves
            // it open.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppConfig.getInstance().getContext().startActivity(intent);

            task.checker.activity.finish();
            Process.killProcess(Process.myPid());
        }
    };
