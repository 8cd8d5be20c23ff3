/*
 * On its own thread, it forces landscape once if settings ask for it and builds a GameActivity,
 * which brings up the progress dialog. It then picks the link and hands it to download with an
 * UpdateCheckListener.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.AppSettings;

import javax.microedition.midlet.MIDlet;

final class UpdateCheckRunnable implements Runnable {
    final String link;

    @Override
    public void run() {
        try {
            if (!MIDlet.landscapeForced && AppSettings.forceLandscape) {
                MIDlet.runningGame.setOrientation("SCREEN_ORIENTATION_USER_LANDSCAPE");
                MIDlet.landscapeForced = true;
            }
        } catch (Exception ex) {}
        GameActivity gameActivity = new GameActivity(MIDlet.runningGame, true);

        String downloadLink;
        // A blank link, including the text "null", falls back to the link saved by the last
        // version request.
        if (GameState.isBlank(link)) {
            downloadLink = GameState.getDownloadLink();
        } else {
            downloadLink = link;
        }

        // Drops any text before the first "http"; with no "http", substring(-1) throws, and a null
        // saved link throws earlier.
        downloadLink = downloadLink.substring(downloadLink.indexOf("http"));

        gameActivity.download(downloadLink, new UpdateCheckListener(this));
    }

    UpdateCheckRunnable(final String link) {
        this.link = link;
    }
}
