/*
 * Click handler that asks the system for the prompt's permissions with request code 0; the answer
 * comes back through the activity's permission result callback.
 */
package com.solsatra.android.wrapper;

import android.view.View;

class PermissionRequestListener implements View.OnClickListener {
    final PermissionPrompt prompt;

    PermissionRequestListener(PermissionPrompt permissionPrompt) {
        this.prompt = permissionPrompt;
    }

    @Override
    public void onClick(View view) {
        this.prompt.activity.requestPermissions(this.prompt.permissions, 0);
    }
}
