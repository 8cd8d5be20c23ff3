package com.solsatra.android.GAND.GloftBUB3;

import android.Manifest;
import android.app.Activity;
import com.solsatra.android.wrapper.PlatformBridge;

class PhoneStatePermissionTask
    implements Runnable
{

    PhoneStatePermissionTask(Start start)
    {
        activity = start;
    }

    public void run()
    {
        try
        {
            Thread.sleep(200L);
        }
        catch(Exception e) {}

        AppUtils.log(" Start asking read phone state permission ");
        if(!SMS.smsSendPending){
    		PlatformBridge.requestPermissions(new String[] {
        			Manifest.permission.SEND_SMS,
        			Manifest.permission.READ_PHONE_STATE
        		}, Start.instance);
    	}
        else{
    		PlatformBridge.requestPermissions(new String[] {
        			Manifest.permission.SEND_SMS,
        			Manifest.permission.READ_PHONE_STATE
        		}, (Activity)PlatformBridge.getCurrentActivity());
        }
        
        if(DemoUtils.hasPhoneStatePermission())
        {
            AppUtils.log("Have permission Read Phone State");
        } else
        {
            AppUtils.log(" Dont Have permission Read Phone State");
        }

    }

    final Start activity;
}
