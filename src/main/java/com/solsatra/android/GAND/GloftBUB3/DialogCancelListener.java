package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	DialogCancelListener(Start start)
	{
		activity = start;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.cancel();
	}

	final Start activity;
}
