package com.solsatra.android.GAND.GloftBUB3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The result of the purchase SMS that SMSSender sends. Sending it belongs to the purchase
 * (issue 7), so no result comes yet.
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
        AppUtils.log("SmsSentReceiver: " + action + " result " + getResultCode() + " (issue 7)");
    }
}
