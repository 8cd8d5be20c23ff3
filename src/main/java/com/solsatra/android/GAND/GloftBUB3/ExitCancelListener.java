/*
 * Exits the game through Start.instance whenever the dialog is cancelled.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialoginterface) {
		Start.instance.exitGame();
	}
}
