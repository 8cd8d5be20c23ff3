/*
 * On cancel, finishes PlatformBridge's context, which must be an Activity, then exits the process.
 */
package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishCancelListener implements
DialogInterface.OnCancelListener {
	public void onCancel(DialogInterface dialog) {
		((Activity) PlatformBridge.getContext()).finish();
		System.exit(0);
	}
}
