/*
 * A Runnable that reads the session id into GameActivity.sessionId, creates the LoadingDialog into
 * owner.loadingDialog, applies the screen offset layout and shows it.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.Gravity;
import android.view.WindowManager;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

class ProgressDialogLauncher implements Runnable {
    final GameActivity owner;

    ProgressDialogLauncher(GameActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GameActivity.sessionId = PlatformBridge.getSessionId();

        owner.loadingDialog = new LoadingDialog(GameActivity.activity, GameActivity.showMessage);
        // This runs before show(), so only the field is stored, because the progress bar is looked
        // up in onCreate.
        owner.loadingDialog.setMaxProgress(100);
        // Shift the full-screen dialog by half of the configured screen offset
        if (AppSettings.screenOffsetX != 0 || AppSettings.screenOffsetY != 0) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            owner.loadingDialog.getWindow().setGravity(Gravity.CENTER);
            lp.copyFrom(owner.loadingDialog.getWindow().getAttributes());
            lp.width = -1;
            lp.height = -1;
            if (AppSettings.screenOffsetX > 0) {
                lp.x = AppSettings.screenOffsetX / 2;
            } else if (AppSettings.screenOffsetY > 0) {
                lp.y = AppSettings.screenOffsetY / 2;
            }
            owner.loadingDialog.getWindow().setAttributes(lp);
        }

        // show() sets GameState.running. The dismiss listener, built around this launcher, is
        // attached only after the dialog is already showing.
        owner.loadingDialog.show();
        owner.loadingDialog.setOnDismissListener(new DismissListener(this));
    }
}
