/*
 * Click handler that ends the prompt's activity with Activity.RESULT_OK (-1), the counterpart of
 * the -2 cancel code.
 */
package com.solsatra.android.wrapper;

import android.view.View;

class OkViewListener implements View.OnClickListener {
    final PermissionPrompt prompt;

    OkViewListener(PermissionPrompt permissionPrompt) {
        this.prompt = permissionPrompt;
    }

    @Override
    public void onClick(View view) {
        this.prompt.activity.setResult(-1);
        this.prompt.activity.finish();
    }
}
