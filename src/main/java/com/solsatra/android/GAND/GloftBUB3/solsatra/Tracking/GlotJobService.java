/*
 * Runs background play-time reports that CheckTimeReceiver schedules through JobScheduler.
 * onStartJob copies the job's extras into instance fields, reading the alpha-only keys when alpha
 * tracking is on, and starts a JobTrackingTask thread that is given this service and the job
 * parameters. Returning true keeps the job open until jobFinished is called for it. With tracking
 * disabled nothing is read, and returning false ends the job at once.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.PersistableBundle;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

public class GlotJobService extends JobService {
    private static final String TAG = "AYCE_GlotJobService";
    /**
     * Filled by onStartJob just before the worker thread starts. JobTrackingTask is given this
     * instance.
     */
    long purchaseId = 0;
    int iType = 0;
    int playTime = 0;
    String wrapperVersion = "";
    private static final long TIMEOUT_MS = 60 * 1000L;
    private Thread worker = null;

    String partnerId = null;
    private String operationId = null;
    private String userId = null;
    String wrapperConfigVersion = null;
    String service = null;
    String clientId = null;
    String igpCode = null;

    String subClientId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.logInfo(TAG, "GlotJobService created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.logInfo(TAG, "GlotJobService destroyed");
    }

    /**
     * A plain startService call is not redelivered or restarted after the process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // The job may run in a fresh process where AppConfig has not been set up yet.
        if (!AppConfig.getInstance().isInitialized()) {
            AppConfig.getInstance().init(this.getApplicationContext());
        }

        if (FeatureConfig.isTrackingEnabled()) {
            PersistableBundle extras = jobParameters.getExtras();
            playTime = extras.getInt("playTime", 0);
            purchaseId = extras.getLong("purchaseId", 0);
            iType = extras.getInt("iType", 0);
            clientId = extras.getString("clientId");
            igpCode = extras.getString("igpCode");
            wrapperConfigVersion = extras.getString("wrapperConfigVersion");

            // The alpha reporter stores the version under "ayceVersion" and the other reporter
            // under "wrapperVersion", so this flag selects the matching key. The sub-client id
            // comes from config, not from the extras.
            if (FeatureConfig.isAlphaTrackingEnabled()) {
                wrapperVersion = extras.getString("ayceVersion");

                service = extras.getString("service");
                partnerId = extras.getString("partnerID");
                operationId = extras.getString("operationID");
                userId = extras.getString("userID");
                subClientId = AppConfig.getInstance().getString("SUB-CLIENT-ID");
            } else {
                wrapperVersion = extras.getString("wrapperVersion");
            }

            if (AppContextHolder.getContext() == null) {
                AppContextHolder.setContext(this);
            }

            DebugLog.logInfo(TAG, "onStartJob: total playTime received: " + playTime + "s - iType: " + iType + " - wrapperVersion: " + wrapperVersion);
            worker = new Thread(new JobTrackingTask(this, jobParameters));
            worker.start();

            DebugLog.logInfo(TAG, "on start job: " + jobParameters.getJobId());
            // Tells the scheduler that work continues on the worker thread.
            return true;
        }

        // No worker was started, so the job has no work left to do.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        DebugLog.logInfo(TAG, "on stop job: " + jobParameters.getJobId());
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

}
