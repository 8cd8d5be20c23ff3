package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import com.solsatra.android.wrapper.SystemUiHelper;

final class DialogShowListener
	implements android.content.DialogInterface.OnShowListener
{

	DialogShowListener()
	{
	}

	public void onShow(DialogInterface dialoginterface)
	{
		SystemUiHelper.hideSystemUiOnUiThread(Start.instance);
	}
}
