package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener2 implements DialogInterface.OnKeyListener {

    final SmsModel screen;

    BackKeyDismissListener2(SmsModel screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	
        // The first Back key event after dialogShowing is set only clears the flag, and the next one
        // dismisses. Returning false leaves the key unconsumed.
        if(keyCode != KeyEvent.KEYCODE_BACK)
        	return false;
        if(!SmsModel.dialogShowing) {
        	dialog.dismiss();
        }
        else
        	SmsModel.dialogShowing = false;
        
        return false;
    }
}
