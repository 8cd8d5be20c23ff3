/*
 * Playback control calls a player implements; MusicPlayer backs each one with an Android
 * MediaPlayer.
 */
package javax.microedition.media;

public interface Player {
    void close();

    // Current state: 0 closed, 300 prepared, 400 started
    int getState();

    void stop();

    void prefetch();

    void deallocate();

    void realize();

    void setLoopCount(int count);

    void start();
}
