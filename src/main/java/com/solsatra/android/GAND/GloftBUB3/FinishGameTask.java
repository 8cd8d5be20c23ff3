/*
 * Runnable that logs and then finishes the Start activity; Start.instance must already be set when
 * it runs.
 */
package com.solsatra.android.GAND.GloftBUB3;

final class FinishGameTask implements Runnable {
    FinishGameTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        AppUtils.log("SMSModel: ***** comeBackFullGame() ***** finish ");
        Start.instance.finish();
    }
}
