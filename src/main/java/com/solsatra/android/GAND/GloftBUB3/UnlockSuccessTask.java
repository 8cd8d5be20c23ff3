package com.solsatra.android.GAND.GloftBUB3;

class UnlockSuccessTask extends Thread
{

	UnlockSuccessTask(UnlockVerifyTask unlockverifytask)
	{
		verifyTask = unlockverifytask;
	}

	public void run()
	{
		AppUtils.setBooleanPref("PREFERENCES_GAME_UNLOCKED", true);
		Start.smsModel.setLayout2(2130968636);
		TrackingEvents.trackPriceEvent();
    }

	final UnlockVerifyTask verifyTask;
}
