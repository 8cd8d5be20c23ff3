/*
 * Runnable that calls SmsModel.startResetAgeLayout; startDemoActivity posts it to the main looper.
 */
package com.solsatra.android.GAND.GloftBUB3;

final class DemoDialogTask implements Runnable
{
    public void run()
    {
        SmsModel.startResetAgeLayout();
    }
}
