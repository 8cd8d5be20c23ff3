/*
 * Closes the loading dialog and clears the field; if loadingDialog is null, the resulting
 * exception is swallowed.
 */
package com.solsatra.android.GAND.GloftBUB3;

class DismissDialogRunnable implements Runnable {
    final GameActivity activity;

    @Override
    public void run() {
        try {
            this.activity.loadingDialog.dismiss();
            this.activity.loadingDialog = null;
        } catch (Exception ex) {}
    }

    DismissDialogRunnable(final GameActivity activity) {
        this.activity = activity;
    }
}
