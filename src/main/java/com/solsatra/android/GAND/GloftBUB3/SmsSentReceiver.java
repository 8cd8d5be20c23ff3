package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The result of the purchase SMS that SMSSender sends. Sent: the purchase is recorded (buy time,
 * SMS sent, bill type), the sending pop-up closes and the sending screen goes on waiting for the
 * billing side's reply. Not sent: the failure pop-up shows.
 * Either way SMSSender closes with the result.
 */
class SmsSentReceiver extends BroadcastReceiver {
    final SMSSender sender;
    final String action;

    SmsSentReceiver(SMSSender sender, String action) {
        this.sender = sender;
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int result = getResultCode();
        AppUtils.log("SmsSentReceiver: " + action + " result " + result);
        try {
            sender.unregisterReceiver(this);
        } catch (Exception e) {
            AppUtils.log("SmsSentReceiver: " + e);
        }
        sender.cancelTimeout();
        if (result == Activity.RESULT_OK) {
            SMS.smsSent = true;
            AppUtils.saveLong("PREFERENCES_BUY_TIME", System.currentTimeMillis());
            AppUtils.saveBoolean("PREFERENCES_SMS_WAS_SENT", true);
            AppUtils.saveString("PREFERENCES_BILL_TYPE", SmsModel.getProfileField(7));
            if (SmsModel.confirmDialog != null) {
                SmsModel.confirmDialog.dismiss();
            }
        } else {
            SMS.smsFailed = true;
            Start.smsModel.setLayout2(R.layout.layout_sms_sent_failed);
        }
        sender.setResult(result);
        sender.finish();
    }
}
