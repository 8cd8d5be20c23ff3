/*
 * Worker that marks an SMS permission request as pending and asks PlatformBridge for SEND_SMS. It
 * sends the SMS only if smsPermissionGranted is then true; otherwise it just logs.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

final class SmsPermissionTask implements Runnable
{
    public void run()
    {
        Start.smsPermissionPending = true;
        PlatformBridge.requestPermission("android.permission.SEND_SMS", Start.instance, false);
        if (PlatformBridge.smsPermissionGranted)
        {
            AppUtils.log("Have permission SMS");
            Start.instance.sendSms();
        } else
        {
            AppUtils.log(" Dont Have permission SMS");
        }
        return;
    }
}
