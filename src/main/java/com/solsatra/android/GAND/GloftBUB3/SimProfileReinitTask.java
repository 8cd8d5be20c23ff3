/*
 * Worker that waits 200 ms, drops the SIM profile map, reloads the SIM values and the profile,
 * then sets profileInitialized and refreshes the double-confirm state. Setting the flag ends the
 * polling wait in DemoUtils.reInitSimcardProfile, so it must follow initProfile.
 */
package com.solsatra.android.GAND.GloftBUB3;

final class SimProfileReinitTask implements Runnable
{
    public void run()
    {
        try
        {
            Thread.sleep(200);
        } catch (InterruptedException e)
        {
        }
        Start.instance.smsModel.simProfilesMap = null;
        Start.instance.smsModel.initSimCardValues();
        AppUtils.log(" initprofile when send sms ");
        Start.instance.smsModel.initProfile();
        Start.instance.smsModel.profileInitialized = true;
        Start.instance.smsModel.refreshDoubleConfirmState();
        return;
    }
}
