package com.solsatra.android.GAND.GloftBUB3;

import android.Manifest;
import com.solsatra.android.wrapper.PlatformBridge;

class SmsPermissionTask2
    implements Runnable
{

    SmsPermissionTask2(Start start)
    {
        activity = start;
    }

    public void run()
    {
        AppUtils.log(" Start asking SMS permission ");
        PlatformBridge.requestPermissions(new String[] {Manifest.permission.SEND_SMS}, Start.instance, false);
    }

    final Start activity;
}
