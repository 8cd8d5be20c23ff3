/*
 * Ends the update started by UpdateCheckRunnable: a downloaded file always closes the game through
 * closeAfterUpdate, while a cancel clears GameState.updating and closes only when the stored
 * status is 2, 3 or 5.
 */
package com.solsatra.android.GAND.GloftBUB3;

import javax.microedition.midlet.MIDlet;

class UpdateCheckListener implements UpdateListener {
    final UpdateCheckRunnable runnable;

    @Override
    public void onCancel() {
        GameState.updating = false;
        if (GameState.getUpdateStatus() == 2 || GameState.getUpdateStatus() == 3 || GameState.getUpdateStatus() == 5) {
            MIDlet.runningGame.closeAfterUpdate();
        }
    }

    @Override
    public void onResult(final String fileName) {
        MIDlet.runningGame.closeAfterUpdate();
    }

    UpdateCheckListener(final UpdateCheckRunnable runnable) {
        this.runnable = runnable;
    }
}
