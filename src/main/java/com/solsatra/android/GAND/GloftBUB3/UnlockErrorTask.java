package com.solsatra.android.GAND.GloftBUB3;

class UnlockErrorTask extends Thread
{

	UnlockErrorTask(UnlockVerifyTask unlockverifytask)
	{
		verifyTask = unlockverifytask;
	}

	public void run()
	{
		Start.smsModel.setLayout2(R.layout2.error_info);
	}

	final UnlockVerifyTask verifyTask;
}
