/*
 * Dialog key listener that shows the CANNOT_BACK toast when Back is pressed. It returns false for
 * every key, so the dialog's own key handling still runs.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyToastListener implements DialogInterface.OnKeyListener {

    final SmsModel screen;

    BackKeyToastListener(SmsModel screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    	
        // Requiring a repeat count of zero shows the toast once per press instead of once per
        // auto-repeat event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
			AppUtils.showToast(Start.instance.getString(R.string.CANNOT_BACK));
        
        return false;
    }
}
