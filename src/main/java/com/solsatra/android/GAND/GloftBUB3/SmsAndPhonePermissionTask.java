/*
 * Worker that marks an SMS permission request as pending on Start and asks PlatformBridge for the
 * SMS and phone-state permissions. If both granted flags are then set, it sends the SMS and
 * initialises the SIM profiles again. That last call blocks this worker thread, not the thread
 * that started the task.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

final class SmsAndPhonePermissionTask implements Runnable
{
    public void run()
    {
        Start.smsPermissionPending = true;
        PlatformBridge.requestPermissions((new String[]{
                "android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE"
        }), Start.instance);
        if (PlatformBridge.smsPermissionGranted && PlatformBridge.phoneStatePermissionGranted)
        {
            AppUtils.log("Have permission SMS");
            AppUtils.log("Have permission Phone");
            Start.instance.sendSms();
            DemoUtils.reInitSimcardProfile();
        } else
        {
            AppUtils.log("StartCheckingPermissionForExampleVendor Dont have enough permission to send sms");
        }
        return;
    }
}
