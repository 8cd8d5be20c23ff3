/*
 * Runs the launcher's gate on a worker thread. It polls the wrapper's state and runs the step for
 * logo, update, DRM or subscription, moving forward only when a step reports done, until the state
 * reaches valid (4) or error (-1). On valid it checks time restrictions, schedules the first
 * CheckTimeReceiver broadcast, clears old jobs, records the start time and launches the game.
 * Whatever the outcome, it then sends the user and subscription states to tracking if that feature
 * is enabled.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.solsatra.android.GAND.GloftBUB3.GameInstance;
import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.LogoScreen;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.CheckTimeReceiver;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.Tracker;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.PrefsEditor;

class ValidationTask implements Runnable
{
  final UniversalWrapper wrapper;

  ValidationTask(UniversalWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public void run()
  {
    // A step that is not done yet is simply run again on the next pass.
    while (true)
    {
      if ((this.wrapper.state == 4) || (this.wrapper.state == -1)) {
        break;
      }
      switch (this.wrapper.state)
      {
        case UniversalWrapper.STATE_INIT:
          // LogoScreen.show runs on every pass until the logo's minimum display time has passed.
          LogoScreen.show(this.wrapper.activity);
          boolean logoElapsed = LogoScreen.isMinimumTimeElapsed();
          if (!logoElapsed)
            break;
          this.wrapper.advanceState();
          break;
        case UniversalWrapper.STATE_LICENSE:
          // When runUpdateFlow returns false the state stays at 1, so the flow is called again on
          // the next pass.
          if (!this.wrapper.updateManager.runUpdateFlow()) {
            break;
          }
          this.wrapper.advanceState();
          break;
        case UniversalWrapper.STATE_SUBSCRIPTION:
          // The checking dialog is shown on each pass while the DRM check is still pending.
          this.wrapper.showCheckingDialog();
          boolean drmChecked = this.wrapper.session.isCheckFinished();
          if (!drmChecked) {
            break;
          }
          // A finished, valid DRM check marks the user valid and advances; an invalid one sets
          // error, which ends the loop.
          boolean drmInvalid = this.wrapper.session.isInvalid();
          if (!drmInvalid)
          {
            this.wrapper.userState = "valid";
            this.wrapper.advanceState();
            break;
          }
          this.wrapper.setState(UniversalWrapper.STATE_ERROR);
          this.wrapper.userState = "invalid";
          break;
        case UniversalWrapper.STATE_USER:
          this.wrapper.userState = "valid";
          // validate blocks until the subscription check is done and returns true on every path,
          // so this branch runs once it returns.
          boolean checkDone = this.wrapper.subscriptionChecker.validate();
          if (checkDone)
          {
            // valid holds the result of isSubscriptionInvalid, so true takes the error branch.
            boolean valid = this.wrapper.subscriptionChecker.isSubscriptionInvalid();
            if (valid)
            {
              this.wrapper.setState(UniversalWrapper.STATE_ERROR);
              this.wrapper.subscriptionState = "expired";
            }
            else
            {
              this.wrapper.subscriptionState = "active";
              this.wrapper.advanceState();
            }
          }
          // Runs after the check whatever its outcome.
          this.wrapper.hideProgress();
          break;
        default:
          break;
      }
    }
    // The tracking client (the wrapper's and the game's) sends only with hasTracking and the
    // user's consent; the consent check may ask the consent API, so it runs here, off the UI thread.
    GameInstance.trackingHost = FeatureConfig.getTrackingHost();
    GameInstance.trackingEnabled = Tracker.isTrackingEnabled();
    // Only a valid gate launches the game; on error nothing here finishes the activity.
    if (this.wrapper.state == UniversalWrapper.STATE_VALID)
    {
      DebugLog.logInfo(UniversalWrapper.TAG, "VALID USER");
      this.wrapper.analytics.checkRestrictions();
      // 5000 ms: the first time-check broadcast fires five seconds after this point on the
      // elapsed-time clock.
      long firstScheuleTime = 5000;
      Context applicationContext = this.wrapper.activity.getApplicationContext();
      int requestCode = 1000;
      Intent intent = new Intent(applicationContext, CheckTimeReceiver.class);
      int flags;
      // FLAG_IMMUTABLE exists from API 23, so it is added only there; FLAG_UPDATE_CURRENT
      // refreshes the extras of an existing matching pending intent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
      }else{
          flags = PendingIntent.FLAG_UPDATE_CURRENT;
      }
      PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext,
																		requestCode,
																		intent,
																		flags);
      AlarmManager alarmManager = (AlarmManager)applicationContext.getSystemService("alarm");
      // Cancelling first removes any alarm left with the same request code 1000 and intent, so
      // only one pending first check remains.
      alarmManager.cancel(pendingIntent);

      // setAndAllowWhileIdle, available from API 23, may also fire while the device is idle in
      // Doze; older versions use set with the same time base.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME,
                                                 SystemClock.elapsedRealtime() + firstScheuleTime,
                                                 pendingIntent);
      }else{
          alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                                SystemClock.elapsedRealtime() + firstScheuleTime,pendingIntent);
      }
      long startTimeForCount;
      // On API levels above 25 all of this app's scheduled jobs are cancelled; the stored job id
      // is reset to 0 either way.
      if (Build.VERSION.SDK_INT > 25)
      {
          JobScheduler jobScheduler = (JobScheduler)applicationContext.getSystemService("jobscheduler");
          jobScheduler.cancelAll();
      }
      PrefsEditor.getInstance().put("JOB_ID_AYCE", Integer.valueOf(0)).commit();
      startTimeForCount = wrapper.getElapsedTime();
      DebugLog.logInfo(UniversalWrapper.TAG, "Start game at time:" + startTimeForCount);
      // START_TIME_AYCE holds a boot-relative time in ms, so it can only be compared with
      // elapsedRealtime from the same boot.
      PrefsEditor.getInstance().put("START_TIME_AYCE", Long.valueOf(startTimeForCount)).commit();
      // The launcher activity is finished before startGame, which still reads its intent's extras
      // to pass them on.
      this.wrapper.activity.finish();
      this.wrapper.startGame();
    }
    // Reached after either outcome, e.g. a failed subscription check reports "valid" with
    // "expired".
    if (FeatureConfig.hasTracking()) {
      AppConfig.getInstance().getTracker().trackLicenseStatus(this.wrapper.userState, this.wrapper.subscriptionState);
    }
  }
}
