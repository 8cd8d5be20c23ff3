package com.solsatra.android.GAND.GloftBUB3;

class UnlockErrorTask extends Thread
{

	UnlockErrorTask(UnlockVerifyTask unlockverifytask)
	{
		verifyTask = unlockverifytask;
	}

	public void run()
	{
		Start.smsModel.setLayout2(R.layout.layout_sms_sent_failed);
	}

	final UnlockVerifyTask verifyTask;
}
