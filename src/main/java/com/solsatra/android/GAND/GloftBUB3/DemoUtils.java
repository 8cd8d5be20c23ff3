/*
 * Static helpers and shared static state for the demo and SMS unlock flow. The demo state comes
 * from MIDlet.isDemo and a saved SMS-sent preference, while the timers and the unlock alarm are
 * driven through SmsModel and AlarmManager. Permission requests and SIM profile work run on new
 * threads through small Runnable tasks, and reInitSimcardProfile waits for its task by polling a
 * flag that the task sets. Language changes go through setLanguageForSms or setLanguage, which set
 * wrapperFlag; setLanguageForWrapper reads and clears that flag to decide whether SMS profiles are
 * initialised again.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;

import javax.microedition.midlet.MIDlet;

import com.solsatra.android.wrapper.PlatformBridge;

// DEMO CODE
public class DemoUtils
{
    public static boolean isDemoActive = false;
    public static boolean activityStarted = false;
    public static boolean unlockRequested = false;
    public static int lastDemoState = -1;
    /**
     * Alarm delay in seconds. scheduleDemoAlarm may overwrite it with cheatPromoSeconds or 1800,
     * and the new value stays in place for later calls.
     */
    public static int demoAlarmSeconds = 43200; // 12 hours
    public static int cheatPromoSeconds = 30;
    public static boolean simCheckPending = false;
    public static int selectedSimSlot = -1;
    public static int lastSimSlot = -1;
    public static int pendingSimSlot = -1;
    /** a view of the main menu the demo hides; -1: none */
    public static int demoViewId = -1;
    /**
     * Set by setLanguageForSms, then read and cleared by setLanguageForWrapper, so each request
     * triggers at most one profile initialisation.
     */
    public static boolean wrapperFlag = false;
    public static int demoStage = 0;
    /**
     * Values that getDemoState returns.
     */
    private final static int NO_DEMO = 0;
    private final static int UNLIMITED_DEMO = 1;
    private final static int TIMED_DEMO = 2;
    public static int smsLanguageMode = 1;
    public static int smsSendMode = 1;

    /**
     * Sets wrapperFlag from pReinitProfile. On the first demo launch with the SmsModel flow flag
     * checked here set, the flag is forced false instead, so no profile work happens.
     * setLanguageForWrapper then consumes the flag.
     */
    public static void setLanguageForSms(String sLang, boolean pReinitProfile)
    {
        AppUtils.log(" setLanguageForSMSModule = " + sLang);
        if(Start.isFirstDemoLaunch && SmsModel.samsungTnbFlow){
            setWrapperFlag(false);
        }else{
            setWrapperFlag(pReinitProfile);
        }
        setLanguageForWrapper(sLang);
    }

    /**
     * Writes the age to the shared store when SmsModel.listGameShareAge holds a real value. It
     * writes to the local store when the list is null, empty or the text "null" in any case. It
     * uses the list as last loaded, since only getGameShareAge reloads it from preferences.
     */
    public static void applyGameShareAge(int value)
    {
        if (SmsModel.listGameShareAge == null || SmsModel.listGameShareAge.equalsIgnoreCase("") || SmsModel.listGameShareAge.equalsIgnoreCase("null"))
        {
            PlatformBridge.setAge(value, false);
        } else
        {
            PlatformBridge.setSharedAge(value);
        }
        return;
    }

    public static void saveUserGender(int gender)
    {
        AppUtils.setPreference("PREFERENCES_GLADS_USER_GENDER", gender);
        return;
    }

    /**
     * Operator info takes precedence, using its property 4. Without it, a country whose property 2
     * is India in any case gives LayoutIds.indiaOperatorName; otherwise the result is the empty
     * string.
     */
    public static String getSimCarrierName(int sim)
    {
        String mnoname;
        if (SmsModel.getSmsProfileManager(sim).getOperatorInfo() != null)
        {
            mnoname = SmsModel.getSmsProfileManager(sim).getOperatorInfo().getProperty(4);
        } else if (SmsModel.getSmsProfileManager(sim).getCountryInfo() != null && SmsModel.getSmsProfileManager(sim).getCountryInfo().getProperty(2).equalsIgnoreCase("India"))
        {
            mnoname = LayoutIds.indiaOperatorName;
        } else
        {
            mnoname = "";
        }
        return mnoname;
    }

    /**
     * Does nothing once PREFERENCES_GAME_UNLOCKED is set.
     */
    public static void startDemoTimer()
    {
        AppUtils.log(" *************** startDemoTimer **************");
        if (!AppUtils.getPreferenceFlag("PREFERENCES_GAME_UNLOCKED"))
        {
            SmsModel.hasRemainTime = true;
            SmsModel.startDemo2();
        }
    }

    public static void stopDemoTimer()
    {
        AppUtils.log(" *************** stopDemoTimer **************");
        // Clearing the flag and removing the queued timeout task from demoHandler together stop
        // the countdown; removeCallbacks has no effect when no task is queued.
        SmsModel.hasRemainTime = false;
        SmsModel.demoHandler.removeCallbacks(SmsModel.demoTimeoutTask);
    }

    /**
     * For example, isDemo true with the SMS-sent preference true gives TIMED_DEMO (2), and with
     * the preference false gives UNLIMITED_DEMO (1). isDemo false gives NO_DEMO (0) whatever the
     * preference holds.
     */
    public static int getDemoState()
    {
        AppUtils.log(" javax.microedition.midlet.MIDlet.isDemo = " + javax.microedition.midlet.MIDlet.isDemo);
        AppUtils.log(" SMSUtils.getPreferenceBoolean(SMSUtils.PREFERENCES_SMS_WAS_SENT, false) = " + AppUtils.getPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", false));
        int state;
        if (javax.microedition.midlet.MIDlet.isDemo && AppUtils.getPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", false))
        {
            state = TIMED_DEMO;
        } else if (javax.microedition.midlet.MIDlet.isDemo)
        {
            state = UNLIMITED_DEMO;
        } else
        {
            state = NO_DEMO;
        }
        AppUtils.log(" getDemoState = " + state);
        return state;
    }

    /**
     * True only when both cheatPromoEnabled and promoState are set.
     */
    public static boolean isDemoTimerActive()
    {
        if (SmsModel.cheatPromoEnabled && SmsModel.promoState)
        {
            return true;
        }
        return false;
    }

    public static void scheduleDemoAlarm()
    {
        AppUtils.getContext().getPackageName();
        Intent intent = new Intent(AppUtils.getContext(), DemoUnlockReceiver.class);
        // The same request code with FLAG_UPDATE_CURRENT means each call reuses one PendingIntent,
        // so a new alarm replaces any earlier one aimed at DemoUnlockReceiver.
        PendingIntent sender = PendingIntent.getBroadcast(AppUtils.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) AppUtils.getContext().getSystemService(Context.ALARM_SERVICE);

        // The cheat-promo preference takes precedence over the specific-time one; with neither
        // set, the current demoAlarmSeconds is used.
        if (AppUtils.getPreferenceBoolean("PREFERENCES_CHEAT_PROMO_TIME", false))
        {
            demoAlarmSeconds = cheatPromoSeconds;
        } else if (AppUtils.getPreferenceBoolean("PREFERENCES_CHECKING_SPECIFIC_TIME", false))
        {
            demoAlarmSeconds = 1800;// 30 mins
        }
        // The first-launch clock value is saved only once, on the first call.
        if (!AppUtils.getPreferenceBoolean("PREFERENCES_FIRST_LAUNCH_TIME", false))
        {
            AppUtils.setPreference("PREFERENCES_FIRST_LAUNCH_TIME", true);
            AppUtils.setPreference("PREFERENCES_LAST_SAVE_CLOCK_TIME", SystemClock.elapsedRealtime());
        }

        // ELAPSED_REALTIME counts from boot including sleep, so wall-clock changes do not move the
        // alarm, and the alarm does not wake the device. The multiplication is int arithmetic:
        // 43200 gives 43200000 ms and 30 gives 30000 ms.
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + demoAlarmSeconds * 1000, sender);
    }

    public static boolean isWrapperFlagSet()
    {
        return wrapperFlag;
    }

    /**
     * Loads the device id. For a game not yet unlocked, it starts an anonymous tracking client
     * when the carrier is unmatched without alt pricing, or matched but requiring consent. For a
     * timed demo that is not exiting, it sets the description string and, outside alt pricing,
     * resets StateFlags.
     */
    public static void initSimCardValues()
    {
        Resources res = AppUtils.getContext().getResources();
        SmsModel.deviceId = DeviceIdGenerator.getDeviceId();
        acceptSimInfo(SmsModel.deviceId);

        if ((!SmsModel.carrierMatched && !SmsModel.altPriceMode) || (SmsModel.carrierMatched && SmsModel.consentRequired))
        {
            if (!AppUtils.getPreferenceFlag("PREFERENCES_GAME_UNLOCKED"))
            {
                TrackingEvents.initAnonymousClient();
            }
        }


        if (SmsModel.hasTimedDemo && !SmsModel.exitRequested)
        {
            Start.stringValueD = res.getString(R.string.MIDlet_Description);
            if (!SmsModel.altPriceMode)
            {
                StateFlags.reset();
            }
        }
    }

    public static int getGameShareAge()
    {
        SmsModel.listGameShareAge = AppUtils.getPreferenceString("PREFERENCES_LIST_GAME_SHARE_AGE");
        int actualAge;
        if (SmsModel.listGameShareAge == null || SmsModel.listGameShareAge.equalsIgnoreCase("") || SmsModel.listGameShareAge.equalsIgnoreCase("null"))
        {
            actualAge = PlatformBridge.getAge(false);
        } else
        {
            actualAge = PlatformBridge.getSharedAge();
        }
        return actualAge;
    }

    /**
     * At API 22 and below, permissions are granted at install, so only API 23 and above check at
     * runtime; 0 is PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasSmsPermission()
    {
        return ((Build.VERSION.SDK_INT <= 22) || Start.instance.checkSelfPermission("android.permission.SEND_SMS") == 0);
    }

    public static boolean hasPhoneStatePermission()
    {
        return ((Build.VERSION.SDK_INT <= 22) || AppUtils.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == 0);
    }

    public static void requestSmsPermission()
    {
        Thread smsReq = new Thread(new SmsPermissionTask());
        smsReq.start();
    }

    /**
     * Records any permission already held in PlatformBridge before the task asks for both, so the
     * task's grant check sees them.
     */
    public static void startCheckingSmsPermissions()
    {
        AppUtils.log(" StartCheckingPermissionForExampleVendor ");
        AppUtils.log(" DemoUnlock.hasPermissionSMS() " + hasSmsPermission());
        AppUtils.log(" DemoUnlock.hasPermissionReadPhoneState() " + hasPhoneStatePermission());
        if (hasSmsPermission())
        {
            PlatformBridge.smsPermissionGranted = true;
        }
        if (hasPhoneStatePermission())
        {
            PlatformBridge.phoneStatePermissionGranted = true;
        }
        Thread smsAndPhoneReq = new Thread(new SmsAndPhonePermissionTask());
        smsAndPhoneReq.start();
    }

    /**
     * Resets the age to 0, clears the age-event preference and launches the component named by
     * SmsModel.appPackage and SmsModel.promoButtonText. Single-top with reorder-to-front brings an
     * existing instance forward instead of stacking a new one. Billing is turned off afterwards.
     */
    public static void startDemoActivity()
    {
        DemoUtils.applyGameShareAge(0);
        AppUtils.setPreference("PREFERENCES_USER_SENT_EVENT_AGE", false);
        activityStarted = true;
        ComponentName className = new ComponentName(SmsModel.appPackage, SmsModel.promoButtonText);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setComponent(className);
        if (MIDlet.runningGame != null)
        {
            AppUtils.log(" Start activity from Game. ");
            MIDlet.runningGame.startActivity(intent);
        } else
        {
            AppUtils.log(" Start activity from Wrapper. ");
            Start.instance.startActivity(intent);
        }

        // The dialog task is posted only when the game intent lacks IS_FULL and the full game has
        // not returned; posting to the main looper makes startResetAgeLayout run on the UI thread.
        if (!MIDlet.runningGame.getIntent().hasExtra("IS_FULL") && !SmsModel.fullGameReturned)
        {
            Handler mainHto = new Handler(Looper.getMainLooper());
            mainHto.post(new DemoDialogTask());
        }
        Start.instance.smsModel.billingEnabled = false;
    }

    /**
     * True if any SIM profile has demoChecked or demoActive set, and false with a log when the map
     * is null. Each key must be a numeric string, because it is parsed as an int slot id.
     */
    public static boolean isParsingProfile2()
    {
        boolean parsing = false;
        if (SmsModel.simProfilesMap == null)
        {
            AppUtils.log("isParsingProfile(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
        } else
        {
            for (String key : (Set<String>) SmsModel.simProfilesMap.keySet())
            {
                int simId = Integer.parseInt(key);
                AppUtils.log("isParsingProfile slotID= " + simId);
                AppUtils.log(" DemoUnlock call isParsingProfile SMSModel.isinitProfileListForDIGP = " + SmsModel.getSimProfile(simId).demoChecked + " SMSModel.isinitProfileListForTnB = " + SmsModel.getSimProfile(simId).demoActive);
                parsing = parsing || SmsModel.getSimProfile(simId).demoChecked || SmsModel.getSimProfile(simId).demoActive;
            }
        }
        return parsing;
    }

    public static void noOpSetup()
    {
    }

    /**
     * Blocks the caller. It clears profileInitialized, starts SimProfileReinitTask, waits 500 ms,
     * then polls every 100 ms until the task sets the flag. There is no timeout, and an interrupt
     * returns early, possibly before the profiles are ready.
     */
    public static void reInitSimcardProfile()
    {
        AppUtils.log(" reInitSimcardProfile ");
        Start.instance.smsModel.profileInitialized = false;
        Thread simProfileReinit = new Thread(new SimProfileReinitTask());
        simProfileReinit.start();

        // Waits until the reinit thread has finished; an interrupt ends the wait
        try
        {
            Thread.sleep(500);
            while (!Start.instance.smsModel.profileInitialized)
            {
                Thread.sleep(100);
            }
        } catch (InterruptedException e)
        {
        }
    }

    /**
     * Requests a profile reinitialisation along with the language change, subject to the
     * first-launch rule in setLanguageForSms.
     */
    public static void setLanguage(String lang)
    {
        setLanguageForSms(lang, true);
        return;
    }

    public static void setLanguageForWrapper(String lang)
    {
        // The flag is read and cleared before anything else, so the request is used up even when
        // the code below returns early.
        boolean reInitProfile = isWrapperFlagSet();
        setWrapperFlag(false);
        AppUtils.log(" setLanguageForWrapper = " + lang + " SMSWrapperConfig.useNewLanguageDetectionRule true reInitProfile " + reInitProfile);
        // Maps game codes to wrapper codes: SP to es, LATAM or ES_LATAM to ec, SC to zh, TC to zt,
        // PT to br on a BR locale, and ES to ec on any locale country other than ES. For example,
        // ES on a device set to MX gives ec. All other codes are only lower-cased, so FR gives fr.
        if (lang.equalsIgnoreCase("SP"))
        {
            lang = "es";
        } else if (lang.equalsIgnoreCase("LATAM") || lang.equalsIgnoreCase("ES_LATAM"))
        {
            lang = "ec";
        } else if (lang.equalsIgnoreCase("SC"))
        {
            lang = "zh";
        } else if (lang.equalsIgnoreCase("TC"))
        {
            lang = "zt";
        } else if (lang.equalsIgnoreCase("PT") && SmsModel.appSettings != null && SmsModel.appSettings.getLocale().getCountry().equalsIgnoreCase("BR"))
        {
            lang = "br";
        } else if (lang.equalsIgnoreCase("ES") && SmsModel.appSettings != null && !SmsModel.appSettings.getLocale().getCountry().equalsIgnoreCase("ES"))
        {
            lang = "ec";
        }
        SmsModel.languageCode = lang.toLowerCase();

        LanguageHelper.getInstance(Start.instance);
        LanguageHelper.setLanguage(SmsModel.languageCode);

        AppUtils.log(" current wrapper language = " + SmsModel.languageCode);
        AppUtils.setPreference("PREFERENCES_GAME_LANGUAGE", SmsModel.languageCode);
        // With no profile yet, LanguageProfileTask initialises one on a new thread; otherwise
        // forceReinitProfile is set and reinitProfile runs on the current thread.
        if (reInitProfile)
        {
            if (!SmsModel.profileInitialized)
            {
                Thread initProfileThread = new Thread(new LanguageProfileTask());
                initProfileThread.start();
            } else
            {
                SmsModel.forceReinitProfile = true;
                AppUtils.log(" Reinitprofile in setLanguageForWrapper 1");
                Start.smsModel.reinitProfile();
                return;
            }
        }
        return;
    }

    public static void setWrapperFlag(boolean flag)
    {
        wrapperFlag = flag;
        return;
    }

    public static void acceptSimInfo(String info)
    {
        return;
    }

    /**
     * Checks the permissions the manifest requests, not whether they are granted. Any exception,
     * such as the package not being found, yields false.
     */
    public static boolean hasRequestedPermission(String permissionName)
    {
        boolean retval = false;
        try
        {
            PackageManager pManager = AppUtils.getContext().getPackageManager();
            PackageInfo packageInfo = pManager.getPackageInfo(AppUtils.getContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null)
            {
                for (String reqPerm : packageInfo.requestedPermissions)
                {
                    if (reqPerm.equals(permissionName))
                    {
                        retval = true;
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
        }
        return retval;
    }

    /**
     * A permission prompt is up: its answer initialises the profiles again
     * (SmsAndPhonePermissionTask), so the loading screen does not start its own.
     */
    public static boolean hasPhoneStatePermissionOrNot()
    {
        return PlatformBridge.showingPopUpPermission;
    }
}
