/*
 * Listens for progress reports and cancels the package download whenever one arrives while the
 * manager is DOWNLOADING and UpdateInfo is not yet ready. In any other state it does nothing.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

import com.solsatra.android.GAND.GloftBUB3.solsatra.util.progress.ProgressListener;

class UpdateProgressListener implements ProgressListener {
    final UpdateManager manager;

    UpdateProgressListener(UpdateManager updateManager) {
        super();
        manager = updateManager;
    }

    @Override
    public void onProgress(int progress, int max) {
        if (!manager.updateInfo.isReady() && manager.state == UpdateState.DOWNLOADING) {
            manager.updateInfo.cancelDownload();
        }
    }
}
