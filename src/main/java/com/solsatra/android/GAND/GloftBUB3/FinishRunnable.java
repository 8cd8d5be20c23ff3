package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

/**
 * Posted when the download ended without the file: a notice gives the reason (statusText); its
 * OK or Back cancels the update (FinishClickListener, FinishCancelListener).
 */
class FinishRunnable implements Runnable {
    final GameActivity activity;
    final UpdateListener listener;

    @Override
    public void run() {
        javax.microedition.lcdui.Alert notice = new javax.microedition.lcdui.Alert(GameActivity.activity);
        notice.setTitle(GameActivity.textTitle);
        notice.setMessage(this.activity.statusText);
        notice.setOnCancelListener(new FinishCancelListener(this));
        notice.setButton(DialogInterface.BUTTON_POSITIVE, GameActivity.activity.getString(R.string.ok), new FinishClickListener(this));
        notice.show();
    }

    FinishRunnable(final GameActivity activity, final UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
