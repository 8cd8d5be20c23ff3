/*
 * Click handler that closes the prompt's activity with result code -2, the same code the dialog's
 * cancel button reports.
 */
package com.solsatra.android.wrapper;

import android.view.View;

class CancelViewListener implements View.OnClickListener {
    final PermissionPrompt prompt;

    CancelViewListener(PermissionPrompt permissionPrompt) {
        this.prompt = permissionPrompt;
    }

    @Override
    public void onClick(View view) {
        this.prompt.activity.setResult(-2);
        this.prompt.activity.finish();
    }
}
