package com.solsatra.android.GAND.GloftBUB3;

class SmsModelResumeTask extends Thread
{

	SmsModelResumeTask(SmsModelInitTask smsModelInitTask)
	{
		this.initTask = smsModelInitTask;
	}

	public void run()
	{

		if (SmsModel.altPriceMode == true || SmsModel.carrierMatched == true)
		{

		}
		else
		{
			Start.smsModel.onStart();
			SmsModel.hasWindowFocus = true;
			Start.smsModel.onResume();
			SmsModel.hasWindowFocus = false;
		}

	}

	final SmsModelInitTask initTask;
}
