/*
 * On the back key, finishes PlatformBridge's context, which must be an Activity, and exits the
 * process. Returning false leaves every other key to the dialog's default handling.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class FinishKeyListener implements DialogInterface.OnKeyListener
{
	public boolean onKey(DialogInterface dialog,
			int keyCode, KeyEvent event) {
		// 4 is the back key
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) PlatformBridge.getContext()).finish();
			System.exit(0);
		}
		return false;
	}
}
