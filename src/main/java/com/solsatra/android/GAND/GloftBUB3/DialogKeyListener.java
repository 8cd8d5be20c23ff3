package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener
	implements android.content.DialogInterface.OnKeyListener
{

	DialogKeyListener(Start start)
	{
		activity = start;
	}

	public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
	{
		if(keyevent.getAction() == 0)
			if(i == KeyEvent.KEYCODE_BACK && !Start.backKeyPressed && Start.backKeyEnabled)
			{
				// The first back press is only recorded and not consumed
				Start.backKeyPressed = true;
				return false;
			}
			else
			if(i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
			{
				SmsModel.debugEnabled = false;
				dialoginterface.cancel();
			}
		return true;
	}

	final Start activity;
}
