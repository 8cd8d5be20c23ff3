package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2
	implements android.view.View.OnClickListener
{

	DialogDismissListener2(Dialog dialog1)
	{
		dialog = dialog1;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}

	final Dialog dialog;
}
