package com.solsatra.android.GAND.GloftBUB3;

class StartupUiTask extends Thread
{
	StartupUiTask(StartupWaitTask parentTask)
	{
		this.parentTask = parentTask;
	}

	public void run()
	{
		try
		{
			if(Start.smsModel.canPurchaseWithDualSim())
				Start.smsModel.setLayout2(R.layout.layout_sms_change_sim);
			else
				Start.smsModel.handlePurchase();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	final StartupWaitTask parentTask;
}
