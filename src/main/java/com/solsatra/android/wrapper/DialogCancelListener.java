/*
 * Dialog button handler that ends the prompt's activity with result code -2, matching the
 * view-based cancel button, so callers see one cancel code from either.
 */
package com.solsatra.android.wrapper;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PermissionPrompt prompt;

    DialogCancelListener(PermissionPrompt permissionPrompt) {
        this.prompt = permissionPrompt;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.prompt.activity.setResult(-2);
        this.prompt.activity.finish();
    }
}
