/*
 * Ends the process with exit status 0 when any dialog button is clicked.
 */
package com.solsatra.android.wrapper;

import android.content.DialogInterface;

final class ExitClickListener implements
DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog,
			int which) {
		System.exit(0);
	}
}
