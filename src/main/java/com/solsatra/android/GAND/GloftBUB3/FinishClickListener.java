/*
 * Turns the notice's OK press into the FinishRunnable listener's onCancel, whichever button fired,
 * without touching the dialog.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final FinishRunnable activity;

    FinishClickListener(final FinishRunnable activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.listener.onCancel();
    }
}
