package javax.microedition.c;

import android.media.MediaPlayer;

class e implements MediaPlayer.OnCompletionListener {
    final d aUQ;

    e(d player) {
        aUQ = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        // State 0 sends the next start() through the prepare path again.
        aUQ.aUK = 0;
    }
}
