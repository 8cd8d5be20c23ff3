/*
 * On any button, finishes PlatformBridge's context, which must be an Activity for the cast, then
 * exits the process.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishClickListener implements
DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog,
			int which) {
		((Activity) PlatformBridge.getContext()).finish();
		System.exit(0);
	}
}
