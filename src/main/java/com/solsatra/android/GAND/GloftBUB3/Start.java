package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.solsatra.android.wrapper.PlatformBridge;

/**
 * The SMS wrapper's activity (config_wrapper_activity): the launcher screens of the demo and the
 * purchase. Its one model, smsModel, is made on a thread of its own (SmsModelInitTask) and shows
 * every screen in this activity; the activity hands its lifecycle, keys and dialogs to it.
 */
public class Start extends Activity {
    public static Start instance;
    public static SmsModel smsModel;

    // Set by SmsModel.onCreate and applyResourceFlags from the config resources.
    public static boolean resourceFlagT;
    public static boolean resourceFlagU;
    public static boolean resourceFlagV;
    public static boolean flagY;
    public static String stringValueW;
    public static String stringValueX;
    public static String stringValueZ;
    public static String stringValueA;
    public static String stringValueD;
    public static boolean isPortrait;
    public static boolean useSmallScreenLayout;
    public static boolean useResourceFlagS;

    /** the demo was not yet started from this process */
    public static boolean isFirstDemoLaunch = true;
    public static boolean purchaseWarningEnabled;
    public static boolean startReady;
    public static boolean isDigpRequest;
    public static boolean isOfflineSms;
    public static boolean smsAttempted;
    public static boolean smsPermissionPending;
    /** the first Back on dialog 0 is let through (DialogKeyListener) */
    public static boolean backKeyEnabled;
    public static boolean backKeyPressed;

    /** the time the wrapper waits for the unlock SMS (its logs: loadingTime) */
    public static int smsTimeoutMs = 60000;
    public static String smsContent;
    public static BroadcastReceiver smsReceiver;
    public static BroadcastReceiver unlockReceiver;
    public static boolean receiverRegistered;

    // The server check of an unlock code (UnlockVerifyTask).
    public static ProfileManager2 dialogHelper;
    public static SimProfile deviceInfoHelper;
    long lastTimeMs;
    long timeoutMs = 30000;
    boolean dataSwitchActive;
    ProgressDialog progressDialog;

    /** the devices DeviceSupportChecker accepts (config_hep_supported_model / _manufacture) */
    String supportedModels = "";
    String supportedManufacturers = "";

    /** "0": the screens take the texts of the current profile (TrackingEvents reports it) */
    public static String getProfileType() {
        return "0";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AppUtils.init(this);
        PlatformBridge.setActivity(this);
        // On the first start no language was chosen yet: the language selection comes first. It
        // offers the languages of the SIM operator's profiles, so it needs a SIM with an operator.
        String operator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
        if (AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE").length() == 0
                && operator != null && operator.length() > 0) {
            SmsModel.showSpecialScreen = true;
        }
        supportedModels = getString(R.string.config_hep_supported_model);
        supportedManufacturers = getString(R.string.config_hep_supported_manufacture);
        new Thread(new SmsModelInitTask(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        PlatformBridge.setActivity(this);
        if (smsModel != null && SmsModel.active) {
            runOnUiThread(new SmsModelStartThread(this));
        }
    }

    @Override
    protected void onPause() {
        if (smsModel != null) {
            smsModel.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (smsModel != null && instance == this) {
            smsModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (smsModel != null) {
            smsModel.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (smsModel != null) {
            return smsModel.handleKeyPress(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (smsModel != null) {
            smsModel.handleNewIntent();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (smsModel != null) {
            smsModel.handleConfigChange();
        }
    }

    /**
     * 0: an SMS error; 8: the age given is under the minimum, the game can't be played;
     * 9: no connection for the unlock check.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new AlertDialog.Builder(this)
                        .setMessage(R.string.MAINTEXT_SMS_FAILED)
                        .setPositiveButton(R.string.COMMAND_OK, new ErrorOkListener(this))
                        .setOnCancelListener(new ResetFlagCancelListener(this))
                        .setOnKeyListener(new DialogKeyListener(this))
                        .create();
            case 8: {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.MAINTEXT_BLOCK_ACCESS_GAME_NEW)
                        .setPositiveButton(R.string.COMMAND_EXIT, new ExitClickListener())
                        .setOnCancelListener(new ExitCancelListener())
                        .setOnKeyListener(new ExitKeyListener())
                        .create();
                dialog.setOnShowListener(new DialogShowListener());
                return dialog;
            }
            case 9: {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.ERROR_NETWORK_TITLE)
                        .setMessage(R.string.ERROR_NETWORK_CONTENT)
                        .setPositiveButton(R.string.COMMAND_OK, new ErrorDialogOkListener(this))
                        .setNegativeButton(R.string.MENUITEM_UNLOCK_TRY_AGAIN, new ErrorDialogRetryListener(this))
                        .create();
                dialog.setOnShowListener(new DialogButtonColorListener(this, dialog));
                return dialog;
            }
            default:
                return super.onCreateDialog(id);
        }
    }

    /** Leaves the wrapper; its model's onDestroy ends the demo game with it once the demo is over. */
    public void exitGame() {
        AppUtils.log("Start: exitGame()");
        runOnUiThread(new FinishActivityTask(this));
    }

    /** Starts the launcher again from the beginning. */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public boolean isPackageEnabled(String packageName) {
        try {
            return getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the billing page of the current profile (field 19). */
    public void openBillingPage() {
        SmsModel.openUrl(SmsModel.getProfileField(19));
    }

    /** Sends text to number through SMSSender. */
    public void launchSmsSender(String number, String text) {
        Intent intent = new Intent(this, SMSSender.class);
        intent.putExtra("SMS_SERVER_NUMBER", number);
        intent.putExtra("SMS_TEXT", text);
        startActivity(intent);
    }

    /**
     * Buys the game by SMS with the current profile: one SMS to its short code (field 12) with its
     * text (field 13, the keyword) and the phone's unique number, through SMSSender. The billing
     * side's reply comes to smsReceiver while the sending screen counts down. Without the SMS
     * permission it is asked first, and the SMS goes once it is granted.
     */
    public void sendSms() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    sendSms();
                }
            });
            return;
        }
        if (!DemoUtils.hasSmsPermission()) {
            DemoUtils.requestSmsPermission();
            return;
        }
        String number = SmsModel.getProfileField(12);
        smsContent = SmsModel.getProfileField(13) + " " + AppUtils.getString("PREFERENCES_UNIQUE_CODE");
        AppUtils.log("Start: sendSms() to " + number + ": " + smsContent);
        smsAttempted = true;
        smsPermissionPending = false;
        AppUtils.saveString(AppUtils.smsTextKey, smsContent);
        if (!receiverRegistered) {
            smsReceiver = new SMSReceiver();
            IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsReceiver, filter);
            }
            receiverRegistered = true;
        }
        SmsModel.waitingTime = smsTimeoutMs;
        smsModel.setLayout2(R.layout.layout_sms_sending);
        launchSmsSender(number, smsContent);
    }

    public void continueLaunch() {
        sendSms();
    }

    public void showStartupMessage() {
        AppUtils.log("Start: showStartupMessage()");
    }

    /**
     * The server's confirmation of an unlock code (UnlockVerifyTask): "code signature", the code the
     * billing side issued for this phone and its billing key's signature. A confirmed code is kept
     * as the phone's unlock code.
     */
    public boolean validateUnlockCode(String confirmation) {
        String[] parts = confirmation == null ? new String[0] : confirmation.trim().split("\\s+");
        return parts.length == 2 && AppUtils.keepIssuedCode(parts[0], parts[1]);
    }
}
