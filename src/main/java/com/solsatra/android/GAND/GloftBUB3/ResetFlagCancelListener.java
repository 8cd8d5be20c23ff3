package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ResetFlagCancelListener
	implements android.content.DialogInterface.OnCancelListener
{

	ResetFlagCancelListener(Start start)
	{
		activity = start;
	}

	public void onCancel(DialogInterface dialoginterface)
	{
		SmsModel.debugEnabled = false;

	}

	final Start activity;
}
