package com.solsatra.android.GAND.GloftBUB3;

class SmsModelCreateTask extends Thread
{

	SmsModelCreateTask(SmsModelInitTask smsModelInitTask)
	{
		this.initTask = smsModelInitTask;
	}

	public void run()
	{
		Start.smsModel.onCreate();
	}

	final SmsModelInitTask initTask;
}
