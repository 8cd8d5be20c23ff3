package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

class ErrorDialogOkListener
	implements DialogInterface.OnClickListener
{

	ErrorDialogOkListener(Start start)
	{
		activity = start;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		Start.smsModel.setLayout2(R.layout.layout_sms_sent_failed);
	}

	final Start activity;
}
