/*
 * Handles play-time reports that CheckTimeReceiver sends by intent on platforms below API 26. Each
 * intent is processed on IntentService's own worker thread: the extras are copied into instance
 * fields, with the alpha-only ones read when alpha tracking is enabled. Then a ServiceTrackingTask
 * thread is started with this service. onHandleIntent returns as soon as that thread starts and
 * does not wait for it.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

public class GlotService extends IntentService {
    private static final String TAG = "AYCE_GlotService";
    long purchaseId = 0;
    int iType = 0;
    int playTime = 0;
    String wrapperVersion = "";
    private static final long TIMEOUT_MS = 60 * 1000L;
    private Thread worker = null;

    private int ggi = 0;
    private int proId = 0;
    private String gameVersion = null;

    String partnerId = null;
    String operationId = null;
    String userId = null;
    String wrapperConfigVersion = null;
    String service = null;
    String clientId = null;
    String igpCode = null;
    String reserved = "";

    public GlotService() {
        // Names IntentService's worker thread "GlotService".
        super("GlotService");
        Log.d("PQT Debug", "start glot service");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        DebugLog.logInfo(TAG, "GlotService onHandleIntent");

        // The service may start in a fresh process where AppConfig has not been set up yet.
        if (!AppConfig.getInstance().isInitialized()) {
            AppConfig.getInstance().init(this.getApplicationContext());
        }

        if (FeatureConfig.isTrackingEnabled()) {
            // Missing numeric extras default to 0.
            purchaseId = workIntent.getLongExtra("purchaseId", 0);
            iType = workIntent.getIntExtra("iType", 0);
            playTime = workIntent.getIntExtra("playTime", 0);
            // The version is read from "wrapperVersion", or from "ayceVersion" where the alpha
            // path in CheckTimeReceiver writes it.
            wrapperVersion = workIntent.getStringExtra("wrapperVersion");
            if (wrapperVersion == null) {
                wrapperVersion = workIntent.getStringExtra("ayceVersion");
            }
            clientId = workIntent.getStringExtra("clientId");
            igpCode = workIntent.getStringExtra("igpCode");
            // This is null for intents from the alpha reporter, which does not write this key.
            wrapperConfigVersion = workIntent.getStringExtra("wrapperConfigVersion");

            // These keys are written only by reportAlphaTracking, so they stay at their defaults
            // otherwise.
            if (FeatureConfig.isAlphaTrackingEnabled()) {
                ggi = workIntent.getIntExtra("ggi", 0);
                proId = workIntent.getIntExtra("proId", 0);
                gameVersion = workIntent.getStringExtra("gameVersion");

                partnerId = workIntent.getStringExtra("partnerID");
                operationId = workIntent.getStringExtra("operationID");
                userId = workIntent.getStringExtra("userID");
                service = workIntent.getStringExtra("service");
            }

            DebugLog.logInfo(TAG, "total playTime received: " + playTime + "s - iType: " + iType + " - wrapperVersion: " + wrapperVersion);

            if (AppContextHolder.getContext() == null) {
                AppContextHolder.setContext(this);
            }
            DebugLog.logInfo(TAG, "setContext ");

            // ServiceTrackingTask is given this instance, whose fields now hold this intent's
            // values.
            worker = new Thread(new ServiceTrackingTask(this));
            worker.start();

        }

    }
}
