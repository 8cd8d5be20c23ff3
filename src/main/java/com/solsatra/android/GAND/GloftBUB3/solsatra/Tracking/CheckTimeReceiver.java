/*
 * Polls the app's run state on a five-second alarm and turns each state change it sees into a
 * play-time report. Each broadcast reads START_TIME_AYCE and PAUSE_TIME_AYCE from the GL_AYCE
 * preferences. A foreground poll after a pause stores a new start and reports a resume. A
 * background poll stores a pause and reports the rounded time since the start. A poll after the
 * app stops running reports the final time and clears both keys. Reports either go through the
 * static Connection session, or are handed to GlotJobService on API 26 and later or GlotService
 * below that; every call made from onReceive takes the hand-off path.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.EventSchemas;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.PrefsEditor;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl.UniversalWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CheckTimeReceiver extends BroadcastReceiver {
    private static String TAG = CheckTimeReceiver.class.getSimpleName();
    private static final String SHOP_INFO = "3282:69723:1.0.0:android:shop";
    /**
     * Job id source for the alpha path. It starts at 0 in each new process and goes up by one for
     * each scheduled job, unlike the non-alpha path, which keeps its counter in preferences.
     */
    private static int jobIdCounter = 0;
    /**
     * Static, so it lasts across broadcasts within one process. It is set after the launch
     * notification is sent and cleared when the app is seen closed.
     */
    private static boolean launchNotified = false;
    public static final long ROUND_INTERVAL = 30 * 1000L;
    /**
     * Shared by all receiver instances and by the static reporting methods. Whichever of
     * onReceive, reportTracking or reportAlphaTracking first finds it null creates it, so the
     * arguments it is built with depend on which of them ran first.
     */
    public static Connection session = null;

    /**
     * Reloaded from SUB-CLIENT-ID on every onReceive and passed into reportAlphaTracking, because
     * that method is static and cannot read this field.
     */
    private String subClientId = "";

    /**
     * Round play time to 30 second interval
     * For example:
     * - time spent: 3 seconds => round to 0
     * - time spent: 8 seconds => round to 0
     * - time spent: 15 seconds => round to 30
     * - time spent: 42 seconds => round to 60
     * - time spent: 68 seconds => round to 60
     *
     * @param timeSpent time spent in milliseconds
     * @return rounded time spent in milliseconds
     */
    private long roundToInterval(long timeSpent) {
        DebugLog.logInfo(TAG, "Before round:" + timeSpent);
        // Integer division drops the sub-second part before rounding, so 40 999 ms becomes 40 s.
        long timeSpent_inSecond = timeSpent / 1000;
        // Within each 30 s block, a remainder of up to 10 s rounds down and 11 s or more rounds
        // up. For example, 40 s has remainder 10 and gives 30 000, while 41 s has remainder 11 and
        // gives 60 000.
        long rounded = (timeSpent_inSecond % 30 <= 10) ? ((timeSpent_inSecond / 30) * 30) * 1000
                : ((timeSpent_inSecond / 30) * 30) * 1000 + 30 * 1000;
        DebugLog.logInfo(TAG, "After round:" + rounded);
        return rounded;
    }

    /**
     * Sends one play-time event for interaction type iType. With isNotifyBackground false it
     * tracks in this process through the shared session. With true it packs the values into a
     * JobScheduler job or a GlotService intent. The event always carries the literals "valid" and
     * "active".
     */
    private void reportTracking(Context context, int iType, long timeSpent, boolean isNotifyBackground, String state, String status) {

        String clientID = AppConfig.getInstance().getClientId();
        String IGPCode = AppConfig.getInstance().getString("GAME-IGP-CODE");
        String purchaseId = AppConfig.getInstance().getString("SHOP-PURCHASE-ID");
        String wrapperVersion = AppConfig.getInstance().getString("AYCE-WRAPPER-VERSION");
        int ggi = AppConfig.getInstance().getInt("GAME-GGI");
        int proId = AppConfig.getInstance().getInt("GAME-PRODUCT-ID");
        String gameVersion = AppConfig.getInstance().getString("MIDlet-Version");
        String partnerId = AppConfig.getInstance().getString("PARTNER-ID");
        String operationId = AppConfig.getInstance().getString("OPERATION-ID");
        String wrapperConfigVersion = InterfaceConfig2.getWrapperConfigVersion();

        // An empty or "0" partner id is only logged here, whereas the alpha path replaces it with
        // a default value.
        if (TextUtils.isEmpty(partnerId) || partnerId.equals("0")) {
            DebugLog.logNotice(TAG, "PARTNER_ID: " + partnerId);
        }

        // Long.parseLong throws NumberFormatException on a null, empty or non-numeric purchase id.
        // The exception reaches onReceive's catch, so nothing is reported.
        long post_purchaseId = Long.parseLong(purchaseId);
        // Converts milliseconds to whole seconds, truncating: 60 000 ms becomes 60. The calls in
        // onReceive pass either 0 or a value already rounded to 30 s, so this comes out as a
        // multiple of 30.
        int post_timeSpent = (int) (timeSpent / 1000);

        if (!isNotifyBackground) {
            if (session == null) {
                session = Connection.create(clientID, IGPCode, "N/A", EventSchemas.getEventSchema(), "mdc");
            }

            if (session != null) {
                DebugLog.logInfo(TAG, "trackSession " + session.getSessionId() + "ClientID: " + clientID + " IGPCode: " + IGPCode + "PurchaseId: " + purchaseId + " Interaction: " + iType + " timeSpent: " + timeSpent);
                // The array is positional: config version, validity, interaction type, purchase
                // id, session id, state, seconds, wrapper version.
                session.trackEvent(
                        AppConstants.productIdOne,
                        new Object[]{
                                wrapperConfigVersion,
                                "valid",
                                iType,
                                post_purchaseId,
                                session.getSessionId(),
                                "active",
                                post_timeSpent,
                                wrapperVersion
                        });
                DebugLog.logInfo(TAG, "End trackSession");
            } else {
                DebugLog.logInfo(TAG, "trackSession " + "Can not get GLOT instance");
            }

        } else {
            DebugLog.logInfo(TAG, "Start report tracking");

            // Below API 26 the service is started directly. From API 26 (Android 8.0), starting a
            // background service is restricted, so a job is scheduled instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                SharedPreferences preferences = context.getSharedPreferences("GL_AYCE", Context.MODE_PRIVATE);
                // The next id is the stored JOB_ID_AYCE value plus one. JobScheduler replaces any
                // pending job that has the same id, so each report needs a fresh id.
                int jobId = preferences.getInt("JOB_ID_AYCE", 0) + 1;
                PrefsEditor.getInstance().put("JOB_ID_AYCE", jobId).commit();

                ComponentName serviceName = new ComponentName(context, GlotJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);

                PersistableBundle extras = new PersistableBundle();
                extras.putString("clientId", clientID);
                extras.putString("igpCode", IGPCode);
                extras.putInt("iType", iType);
                extras.putLong("purchaseId", post_purchaseId);
                extras.putInt("playTime", post_timeSpent);
                extras.putString("wrapperVersion", wrapperVersion);
                extras.putString("wrapperConfigVersion", wrapperConfigVersion);

                builder.setExtras(extras);
                // The job runs no sooner than 0.5 s and no later than 2 s after it is scheduled.
                builder.setMinimumLatency(500);
                builder.setOverrideDeadline(2 * 1000);

                DebugLog.logInfo(TAG, "Scheduling job");
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            } else {
                // Uses the same extra keys as the job bundle, so GlotService reads both paths the
                // same way.
                Intent intent = new Intent(context, GlotService.class);
                intent.putExtra("clientId", clientID);
                intent.putExtra("igpCode", IGPCode);
                intent.putExtra("iType", iType);
                intent.putExtra("purchaseId", post_purchaseId);
                intent.putExtra("playTime", post_timeSpent);

                intent.putExtra("wrapperVersion", wrapperVersion);
                intent.putExtra("wrapperConfigVersion", wrapperConfigVersion);

                context.startService(intent);
            }
        }
    }

    /**
     * Alpha-tracking counterpart of reportTracking. An empty or "0" partner id gets a default
     * value, and the hand-off carries extra game and user fields plus service "alpha-tracking".
     * The version is stored under "ayceVersion", job ids come from the in-memory counter, and the
     * deadline is 1 s. In-process events go through trackAlphaEvent, each with a timestamp and a
     * new random UUID.
     */
    private static void reportAlphaTracking(Context context, int iType, long timeSpent, boolean isNotifyBackground, String state, String status, String subClientId) {

        String clientID = AppConfig.getInstance().getClientId();
        String IGPCode = AppConfig.getInstance().getString("GAME-IGP-CODE");
        String purchaseId = AppConfig.getInstance().getString("SHOP-PURCHASE-ID");
        String wrapperVersion = AppConfig.getInstance().getString("AYCE-WRAPPER-VERSION");
        int ggi = AppConfig.getInstance().getInt("GAME-GGI");
        int proId = AppConfig.getInstance().getInt("GAME-PRODUCT-ID");
        String gameVersion = AppConfig.getInstance().getString("MIDlet-Version");
        String partnerId = AppConfig.getInstance().getString("PARTNER-ID");
        String operationId = AppConfig.getInstance().getString("OPERATION-ID");
        String userId = AppConfig.getInstance().getString("USER-ID");

        if (TextUtils.isEmpty(partnerId) || partnerId.equals("0")) {
            partnerId = "tim";
        }

        // Throws on a non-numeric purchase id, exactly as in reportTracking.
        long post_purchaseId = Long.parseLong(purchaseId);
        int post_timeSpent = (int) (timeSpent / 1000);

        if (!isNotifyBackground) {
            if (session == null) {
                session = Connection.create(clientID, IGPCode, "0", EventSchemas.getEventSchema(), "", "alpha-tracking", partnerId);
            }

            if (session != null) {
                DebugLog.logInfo(TAG, "trackSession " + session.getSessionId() + " ClientID: " + clientID + " IGPCode: " + IGPCode
                        + "PurchaseId: " + purchaseId + " Interaction: " + iType + " timeSpent: " + timeSpent
                        + "  operationID: " + operationId + "    userID: " + userId);

                // The id 10001 is passed both as the event id and as the third field of the
                // payload.
                session.trackAlphaEvent(10001, new Object[]{
                            AppContextHolder.getTimestamp(),
                            UUID.randomUUID().toString(),
                            10001,
                            purchaseId,
                            iType,
                            session.getSessionId(),
                            post_timeSpent,
                            "valid",
                            "active",
                            subClientId,
                        }
                );

                DebugLog.logInfo(TAG, "End trackSession");
            } else {
                DebugLog.logInfo(TAG, "trackSession " + "Can not get GLOT instance");
            }

        } else {
            DebugLog.logInfo(TAG, "Start report tracking");

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                ComponentName serviceName = new ComponentName(context, GlotJobService.class);
                // The counter restarts at 0 whenever the process restarts, and JobScheduler
                // replaces any pending job that has the same id.
                JobInfo.Builder builder = new JobInfo.Builder(jobIdCounter++, serviceName);

                PersistableBundle extras = new PersistableBundle();
                extras.putString("clientId", clientID);
                extras.putString("igpCode", IGPCode);
                extras.putInt("iType", iType);
                extras.putLong("purchaseId", post_purchaseId);
                extras.putInt("playTime", post_timeSpent);

                extras.putString("ayceVersion", wrapperVersion);
                extras.putInt("ggi", ggi);
                extras.putInt("proId", proId);
                extras.putString("gameVersion", gameVersion);
                extras.putString("partnerID", partnerId);
                extras.putString("operationID", operationId);
                extras.putString("userID", userId);
                extras.putString("service", "alpha-tracking");

                builder.setExtras(extras);
                builder.setMinimumLatency(500);
                // The job runs no sooner than 0.5 s and no later than 1 s after it is scheduled.
                builder.setOverrideDeadline(1 * 1000);

                DebugLog.logInfo(TAG, "Scheduling job");
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            } else {
                // This intent carries no wrapperConfigVersion, and the version goes under
                // "ayceVersion", which GlotService falls back to.
                Intent intent = new Intent(context, GlotService.class);
                intent.putExtra("clientId", clientID);
                intent.putExtra("igpCode", IGPCode);
                intent.putExtra("iType", iType);
                intent.putExtra("purchaseId", post_purchaseId);
                intent.putExtra("playTime", post_timeSpent);

                intent.putExtra("ayceVersion", wrapperVersion);
                intent.putExtra("ggi", ggi);
                intent.putExtra("proId", proId);
                intent.putExtra("gameVersion", gameVersion);
                intent.putExtra("partnerID", partnerId);
                intent.putExtra("operationID", operationId);
                intent.putExtra("userID", userId);

                intent.putExtra("service", "alpha-tracking");

                context.startService(intent);
            }
        }
    }

    /**
     * Reads this process's own memory state. Any importance other than IMPORTANCE_FOREGROUND
     * counts as background, including a visible but unfocused state.
     */
    public static boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Returns true only when a process whose name equals the package name is at foreground
     * importance. Below API 21 it compares the package of the top activity in the most recent task
     * instead.
     */
    public static boolean isForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> appProcesses = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        int sdkVersionInt = Build.VERSION.SDK_INT;

        if (sdkVersionInt > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // If we are in foreground, we only care if our process is in foreground.
                    if (appProcess.processName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        } else {
            String packageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            // If we are in foreground get the active state
            if (packageName.equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock changes,
     * so stored start and pause times can be subtracted directly within one boot.
     */
    public static long currentElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Handles one poll. It makes sure AppConfig, the context holder and the session are ready.
     * Then, unless the broadcast is boot completed, it compares the stored times with the app's
     * current state, reports any change and re-arms or cancels the alarm.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver may run in a fresh process where nothing has been set up yet.
        if (!AppConfig.getInstance().isInitialized()) {
            AppConfig.getInstance().init(context.getApplicationContext());
        }

        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(context);
        }

        String clientID = AppConfig.getInstance().getClientId();
        String IGPCode = AppConfig.getInstance().getString("GAME-IGP-CODE");

        subClientId = AppConfig.getInstance().getString("SUB-CLIENT-ID");

        // The session is built with the partner id only when alpha tracking is enabled. Both
        // variants pass "0" where reportTracking passes "N/A".
        if (session == null) {
            if (FeatureConfig.isAlphaTrackingEnabled()) {
                String partnerId = AppConfig.getInstance().getString("PARTNER-ID");
                session = Connection.create(clientID, IGPCode, "0", EventSchemas.getEventSchema(), "", "", partnerId);
            } else {
                session = Connection.create(clientID, IGPCode, "0", EventSchemas.getEventSchema(), "");
            }
        }

        try {
            // A boot-completed broadcast does nothing here, so it neither reports nor re-arms
            // polling.
            if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                String packageName = context.getPackageName();
                DebugLog.logInfo(TAG, "onReceive: " + packageName);

                SharedPreferences preferences = context.getSharedPreferences("GL_AYCE", Context.MODE_PRIVATE);
                long startTimeAYCE = preferences.getLong("START_TIME_AYCE", 0);
                long pauseTimeAYCE = preferences.getLong("PAUSE_TIME_AYCE", 0);

                // Request code 1000 with an explicit intent rebuilds the same PendingIntent on
                // every poll, which is what lets cancel remove the previously set alarm. From API
                // 23 the flags add FLAG_IMMUTABLE; Android 12 requires every PendingIntent to
                // declare its mutability.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        1000,
                        new Intent(context, CheckTimeReceiver.class),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
                );

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // With both keys at zero there is nothing to track. No alarm is set, so polling
                // stops here.
                if (startTimeAYCE != 0 || pauseTimeAYCE != 0) {
                    if (AppContextHolder.isAppRunning()) {
                        if (!isInBackground()) {
                            DebugLog.logInfo(TAG, "Package name " + packageName + " is running foreground");

                            // If a pause time is stored, the app was paused before and is now resumed
                            if (pauseTimeAYCE != 0) {
                                if (FeatureConfig.isTrackingEnabled()) {
                                    final long current_time = currentElapsedTime();
                                    DebugLog.logInfo(TAG, "Resumed game at time:" + current_time);
                                    // Resets the start to now and clears the pause, so the next
                                    // background poll measures only the time since this resume.
                                    PrefsEditor.getInstance().put("START_TIME_AYCE", current_time).put("PAUSE_TIME_AYCE", 0L).commit();

                                    if (session != null) {
                                        session.resumeSession();
                                        if (FeatureConfig.isAlphaTrackingEnabled()) {
                                            // A resume is reported with a time spent of 0.
                                            reportAlphaTracking(context, AppConstants.productIdTwo, 0, true, "valid", "active", subClientId);
                                        } else {
                                            reportTracking(context, AppConstants.productIdTwo, 0, true, "valid", "active");
                                        }
                                    }
                                }
                            } else {
                                // This branch runs on every poll where the app is foreground and
                                // not paused; the launch is notified once, until the app closes.
                                DebugLog.logInfo(TAG, "First launch");

                                // Sends the launch notification only once until the closed branch
                                // resets the flag.
                                if (FeatureConfig.isLaunchNotifyEnabled() && !launchNotified) {
                                    UniversalWrapper.getInstance().getNotifier().notifyAppLaunch();
                                    launchNotified = true;
                                }
                            }
                        } else {
                            if (FeatureConfig.isTrackingEnabled()) {
                                DebugLog.logInfo(TAG, "Package name " + packageName + " is running background");
                                // Check if the game has been paused. If not, pause the game
                                if (pauseTimeAYCE == 0) {
                                    final long current_time = currentElapsedTime();
                                    DebugLog.logInfo(TAG, "Paused game at time:" + current_time);
                                    // The start is zeroed as well. If the app then closes while
                                    // paused, the closed branch finds start 0 and reports the 30 s
                                    // default.
                                    PrefsEditor.getInstance().put("PAUSE_TIME_AYCE", current_time).put("START_TIME_AYCE", 0L).commit();

                                    long time_spent;
                                    if (startTimeAYCE == 0) {
                                        DebugLog.logInfo(TAG, "START_TIME_AYCE is empty, use default time spent!");
                                        time_spent = 30 * 1000L; //default 30s
                                    } else {
                                        // For example, start 100 000 and now 145 000 give 45 000
                                        // ms. 45 s has remainder 15, so the value is rounded up to
                                        // 60 000.
                                        time_spent = current_time - startTimeAYCE;
                                    }

                                    DebugLog.logInfo(TAG, "Time spent: " + time_spent);
                                    final long roundedTimeSpent = roundToInterval(time_spent);

                                    if (session != null) {
                                        // The session is paused before the pause is reported.
                                        session.pauseSession();
                                    }

                                    if (FeatureConfig.isAlphaTrackingEnabled()) {
                                        reportAlphaTracking(context, AppConstants.productIdThree, roundedTimeSpent, true, "valid", "active", subClientId);
                                    } else {
                                        reportTracking(context, AppConstants.productIdThree, roundedTimeSpent, true, "valid", "active");
                                    }
                                } else {
                                    DebugLog.logInfo(TAG, "pauseTime: " + pauseTimeAYCE);
                                }
                            }
                        }

                        DebugLog.logInfo(TAG, "Package name " + packageName + " is living");
                        // The pending poll is cancelled before a new one is set, so only one is
                        // outstanding for this PendingIntent.
                        alarmManager.cancel(pendingIntent);

                        // Check again in 5 seconds
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 23, setAndAllowWhileIdle lets the poll fire during Doze,
                            // subject to the platform's rate limits for such alarms.
                            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5 * 1000, pendingIntent);
                        } else {
                            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5 * 1000, pendingIntent);
                        }

                    } else {
                        // The app is no longer running, so this final report closes the tracked
                        // period.
                        final long current_time = currentElapsedTime();
                        DebugLog.logInfo(TAG, "Package name " + packageName + " closed at time: " + current_time);

                        long time_spent;
                        // Start is 0 when the app closed while paused, because the pause step
                        // zeroed it. The report then uses 30 s.
                        if (startTimeAYCE == 0) {
                            DebugLog.logInfo(TAG, "START_TIME_AYCE is empty, use default time spent!");
                            time_spent = 30 * 1000L; //default 30s
                        } else {
                            time_spent = current_time - startTimeAYCE;
                        }

                        DebugLog.logInfo(TAG, "Time spent:" + time_spent);
                        final long roundedTimeSpent = roundToInterval(time_spent);

                        // Removing both keys makes later polls fail the non-zero check and stop.
                        // Resetting launchNotified lets the next launch notify again.
                        PrefsEditor.getInstance().remove(new String[]{"PAUSE_TIME_AYCE", "START_TIME_AYCE"});
                        launchNotified = false;

                        if (FeatureConfig.isAlphaTrackingEnabled()) {
                            reportAlphaTracking(context, AppConstants.productIdFour, roundedTimeSpent, true, "valid", "active", subClientId);
                        } else {
                            reportTracking(context, AppConstants.productIdFour, roundedTimeSpent, true, "valid", "active");
                        }

                        // The alarm is cancelled and not re-armed, which ends polling.
                        alarmManager.cancel(pendingIntent);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception ends this broadcast after being logged, including a failed purchase-id
            // parse. If the exception comes from a report made before the alarm is re-armed, no
            // further poll is scheduled.
            DebugLog.logInfo(TAG, e.getMessage());

        }

    }
}
