/*
 * Forwards Back key presses on a permission dialog to PlatformBridge.handleBackKey with the
 * dialog's tag, then returns false so the dialog still runs its own key handling.
 */
package com.solsatra.android.wrapper;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final PermissionPrompt prompt;
    final String dialogTag;

    BackKeyListener(PermissionPrompt permissionPrompt, String str) {
        this.prompt = permissionPrompt;
        this.dialogTag = str;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK
        if (i == 4) {
            PlatformBridge.handleBackKey(this.dialogTag);
        }
        return false;
    }
}
