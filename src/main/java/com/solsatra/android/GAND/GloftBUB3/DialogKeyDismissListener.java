/*
 * Back-key handler tied to SmsModel.dialogShowing. While the flag is set, a Back event only clears
 * it; the next Back event dismisses the dialog and, if SMS sending is enabled, returns to the full
 * game.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyDismissListener implements DialogInterface.OnKeyListener {

    final SmsModel screen;

    DialogKeyDismissListener(SmsModel screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	
        if(keyCode != KeyEvent.KEYCODE_BACK)
        	return false;
        if(!SmsModel.dialogShowing) {
        	dialog.dismiss();
			if (SMS.smsSendEnabled)
	        	SmsModel.comeBackFullGame2();
        }
        else
        	SmsModel.dialogShowing = false;
        
        return false;
    }
}
