package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;

class ResetFlagRetryListener
	implements android.view.View.OnClickListener
{

	ResetFlagRetryListener(Start start)
	{
		activity = start;
	}

	public void onClick(View view)
	{
		SmsModel.debugEnabled = false;
		activity.exitGame();
	}

	final Start activity;
}
