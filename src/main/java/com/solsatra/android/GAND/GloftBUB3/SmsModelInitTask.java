package com.solsatra.android.GAND.GloftBUB3;

import android.os.Looper;
import com.solsatra.android.wrapper.PlatformBridge;

class SmsModelInitTask implements Runnable
{
	SmsModelInitTask(Start mActivity)
	{
		activity = mActivity;
	}

	@Override
	public void run()
	{
		Looper.prepare();

		if (Start.smsModel == null)
		{
			AppUtils.log(" Start waiting permission before create SMSModle 1 ");

			try
			{
				Thread.sleep(100);

				while (PlatformBridge.showingPopUpPermission)
				{
					AppUtils.log(" Waiting permission Utils.showingPopUpPermission " + PlatformBridge.showingPopUpPermission);
					Thread.sleep(100);
				}

			}
			catch (Exception e)
			{

			}

			if(DemoUtils.hasPhoneStatePermission())
	        {
	            AppUtils.log("Have permission Read Phone State");
	        } else
	        {
	            AppUtils.log(" Dont Have permission Read Phone State");
	        }
			
			AppUtils.log(" Start waiting permission before create SMSModle 2 ");
			
			Start.smsModel = new SmsModel();

		}

		Start.instance.runOnUiThread(new SmsModelCreateTask(this));

		if (!AppUtils.getBooleanPref("PREFERENCES_GAME_UNLOCKED"))
		{
			Start.instance.runOnUiThread(new SmsModelResumeTask(this));
		}
		
		Looper.loop();
		
	}
	
	final Start activity;

}
