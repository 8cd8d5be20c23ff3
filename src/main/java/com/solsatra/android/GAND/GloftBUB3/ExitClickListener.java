/*
 * Exits the game through Start.instance on any click in the dialog, whichever button is pressed.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		Start.instance.exitGame();
	}
}
