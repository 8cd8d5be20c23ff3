/*
 * On Back, cancels the dialog and then calls onCancel on the owning DeferredRunnable's target. It
 * leaves every key unconsumed.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CancelKeyListener implements DialogInterface.OnKeyListener {

    final DeferredRunnable owner;

    CancelKeyListener(DeferredRunnable outerThis) {
    	owner = outerThis;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
            owner.target.onCancel();
        }
        
        return false;
    }
}
