/*
 * Drives the launcher's gate before starting the game: an integer state steps through logo,
 * update, DRM and subscription checks, skipping any stage the feature config disables. start3 must
 * run first; it binds the activity and builds the update manager, DRM checker, subscription
 * checker, time-limit controller and progress dialog that the other methods use. startValidation
 * hands the state machine to ValidationTask on a new thread, which polls state and calls
 * advanceState or setState. The instance is a process-wide singleton, so SubscriptionChecker
 * reaches its progress dialog through getInstance.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.LoadingDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.drm.DrmChecker;
import com.solsatra.android.GAND.GloftBUB3.solsatra.drm.DrmHandler;
import com.solsatra.android.GAND.GloftBUB3.solsatra.subscription.SubscriptionChecker;
import com.solsatra.android.GAND.GloftBUB3.solsatra.timelimit.TimeLimitController;
import com.solsatra.android.GAND.GloftBUB3.solsatra.update.UpdateManager;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppEnvironment;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.LaunchNotifier;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.Wrapper;

public class UniversalWrapper extends Wrapper
{
  public static String TAG = "AYCE - UniversalWrapper";
  /**
   * ValidationTask stops polling at -1 or 4; its handlers for 1 to 3 run the update flow, the DRM
   * check and the subscription check in that order.
   */
  public static final int STATE_ERROR = -1;
  public static final int STATE_INIT = 0;
  public static final int STATE_LICENSE = 1;
  public static final int STATE_SUBSCRIPTION = 2;
  public static final int STATE_USER = 3;
  public static final int STATE_VALID = 4;
  /**
   * Shared with ValidationTask, which reads and changes it directly on its worker thread.
   */
  int state;
  Activity activity;
  UpdateManager updateManager;
  DrmChecker session;
  SubscriptionChecker subscriptionChecker;
  TimeLimitController analytics;
  protected DrmHandler delegate = null;
  /**
   * Reported to tracking; both keep these defaults unless the DRM state or the subscription state
   * in ValidationTask overwrites them.
   */
  String userState = "invalid";
  String subscriptionState = "expired";
  private LoadingDialog progressDialog = null;
  private final LaunchNotifier notifier = new LaunchNotifier();

  void setState(int state)
  {
    this.state = state;
    DebugLog.logInfo(TAG, "Change state: " + this.state);
  }

  /**
   * The holder class is initialized on the first call, so the instance is created lazily and only
   * once, even under concurrent first calls.
   */
  public static UniversalWrapper getInstance()
  {
    return SingletonHolder.INSTANCE;
  }

  private void initialize()
  {
    DebugLog.logInfo(TAG, "UniversalWrapper");
    initEnvironment();
    state = STATE_INIT;
    // With time control on, the state moves past init here, so ValidationTask skips the logo
    // screen; advanceState reads only FeatureConfig, so it can run before the fields below exist.
    if (FeatureConfig.hasTimeControl())
    {
      advanceState();
    }
    updateManager = new UpdateManager(activity);
    session = new DrmChecker(activity);
    subscriptionChecker = new SubscriptionChecker(activity);
    analytics = new TimeLimitController(activity);
    progressDialog = new LoadingDialog();
  }

  private void initEnvironment()
  {
    AppEnvironment.getInstance().init(this.activity);
  }

  /**
   * Increments state and recurses past each disabled stage, e.g. with updating off and DRM on it
   * goes from 0 to 1, sees no updating, recurses to 2 and stops there.
   */
  final void advanceState()
  {
    this.state += 1;
    switch (this.state)
    {
      case 1:
        if (!FeatureConfig.hasUpdating())
        {
          advanceState();
          break;
        }
        break;
      case 2:
        if (!FeatureConfig.hasDrm())
        {
          advanceState();
          break;
        }
        break;
      // With subscription enabled, state 3 falls through to default and stops; with it disabled
      // the recursion reaches 4, which no case handles, so it stops at valid.
      case 3:
        if (!FeatureConfig.hasSubscription())
        {
          advanceState();
          break;
        }
      default:
      case 0:
        break;
    }
  }

  /**
   * Launches the game's Start activity in its package, forwarding the extras of the launcher's own
   * intent.
   */
  final void startGame()
  {
    Intent intent = new Intent();
    DebugLog.logInfo(TAG, "Package: com.solsatra.android.GAND.GloftBUB3");
    DebugLog.logInfo(TAG, "Activity: com.solsatra.android.GAND.GloftBUB3.Start");
    intent.setFlags(268435456 | 0x8000000);
    intent.setClassName("com.solsatra.android.GAND.GloftBUB3", "com.solsatra.android.GAND.GloftBUB3.Start");
    intent.putExtras(this.activity.getIntent());
    this.activity.startActivity(intent);
  }

  @Override
  public void checkForcedUpdate()
  {
    // Only before the valid state: a mandatory update then stops time tracking and ends the app
    // without launching the game.
    if (this.state != 4) {
      if (this.updateManager.isMandatory())
      {
        this.analytics.unregisterObserver();
        this.activity.finish();
        Process.killProcess(Process.myPid());
      }
    }
  }

  /**
   * Must be called before any other instance method, since they use the fields created in
   * initialize.
   */
  public void start3(Activity activity)
  {
    this.activity = activity;
    initialize();
  }

  @Override
  public void onResume()
  {
    this.analytics.resume();
  }

  @Override
  public void onPause() {}

  @Override
  public void startValidation()
  {
    // Each call starts a new thread running its own ValidationTask over this same instance.
    new Thread(new ValidationTask(this)).start();
  }

  @Override
  public LaunchNotifier getNotifier()
  {
    return this.notifier;
  }

  public TimeLimitController getAnalytics()
  {
    return this.analytics;
  }

  /**
   * Milliseconds since boot, counting deep sleep; ValidationTask stores it as the game's start
   * time.
   */
  public long getElapsedTime()
  {
    return SystemClock.elapsedRealtime();
  }

  public void showCheckingDialog()
  {
    // Called on every pass of ValidationTask's DRM state, from its worker thread.
    this.progressDialog.show(this.activity, LocalizedText.getInstance().getString("CHECKING_LICENSE"));
  }

  public void hideProgress()
  {
    this.progressDialog.hide();
  }
}
