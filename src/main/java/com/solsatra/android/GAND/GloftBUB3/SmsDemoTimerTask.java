/*
 * When the timer fires, posts work to Start.instance's UI thread that shows the sender's start
 * layout, so sender must be assigned first.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.util.TimerTask;

public class SmsDemoTimerTask extends TimerTask {
    SmsModel sender;
    public SmsDemoTimerTask( )
    {

    }

    @Override
    public void run()
    {
        AppUtils.log("SMSDemoTimerTask: run() begin");
        SmsDemoUiThread uiThread = new SmsDemoUiThread(this);
        Start.instance.runOnUiThread(uiThread);
        AppUtils.log("SMSDemoTimerTask: run() end");
    }
}
