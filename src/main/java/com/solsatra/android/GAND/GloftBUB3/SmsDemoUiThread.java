/*
 * Passed to runOnUiThread as a Runnable, so run executes on the UI thread and needs the owner's
 * sender set.
 */
package com.solsatra.android.GAND.GloftBUB3;

class SmsDemoUiThread extends Thread
{
    final SmsDemoTimerTask owner;

    SmsDemoUiThread(SmsDemoTimerTask smsdemotimertask)
    {
        super();
        owner = smsdemotimertask;
    }

    @Override
    public void run()
    {
        AppUtils.log("SMSDemoTimerTask runOnUiThread(): run()");
        owner.sender.showStartLayout();
    }


}
