package javax.microedition.media;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPlayer player;

    MusicCompletionListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        // State 0 sends the next start() through the prepare path again.
        player.state = 0;
    }
}
