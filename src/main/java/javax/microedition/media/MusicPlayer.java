/*
 * Wraps an Android MediaPlayer behind the Player calls, reading audio from a named file in private
 * app storage or in the external files directory, as AppSettings.useExternalStorage picks. The
 * constructor sets the data source. start() prepares through prefetch() when state is below 300,
 * then plays and sets 400. stop() either rewinds or resets and re-prepares, leaving 300. close()
 * and deallocate() release the MediaPlayer and set 0. The static helpers open and delete files by
 * name in the same directory the constructor reads from.
 */
package javax.microedition.media;

import android.content.Context;
import android.media.MediaPlayer;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays one file through a MediaPlayer; state holds the state that getState() reports.
 */
public class MusicPlayer implements Player {
    /**
     * Shared by every instance; while true, start() returns without playing anything.
     */
    public static boolean muted = false;
    /**
     * Shared by every instance and read on each start().
     */
    public static boolean reloadOnStart = false;
    public MediaPlayer mediaPlayer = null;
    public boolean aUO = false;
    public int aUN = 0;
    /**
     * Set by setLoopCount, and cleared by stop(), close() and deallocate().
     */
    protected boolean looping = false;
    /**
     * 0 until prepared and after release, 300 once prepared or stopped, 400 after start().
     */
    public int state = 0;
    private String fileName;

    /**
     * Only sets the data source. The state stays 0, so the first start() prepares through
     * prefetch().
     */
    protected MusicPlayer(String fileName, InputStream stream) {
        this.fileName = fileName;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
        FileInputStream fileInputStream;
        try {
            // openTempFile returns null when the file cannot be opened; getFD() then throws, and the
            // player is left with no source.
            fileInputStream = openTempFile(fileName);
            mediaPlayer.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Lists whichever directory useExternalStorage selects and passes each name ending in ".tmp"
     * to deleteTempFile, which checks the same setting. A null list deletes nothing. Any exception
     * is printed and ends the loop early.
     */
    public static void deleteTempFiles(Context context) {
        try {
            String[] fileList;
            if (AppSettings.useExternalStorage) {
                fileList = context.getExternalFilesDir(null).list();
            } else {
                fileList = context.fileList();
            }
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    String str = fileList[i];
                    if (str != null && str.endsWith(".tmp")) {
                        deleteTempFile(str);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the constructor's source steps; any failure is swallowed, so the caller's later
     * prepare() is what fails.
     */
    private void setSource(String tmpFileName) {
        try {
            FileInputStream fileInputStream = openTempFile(tmpFileName);
            mediaPlayer.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null when the file cannot be opened, so callers must catch the resulting exception.
     */
    public static FileInputStream openTempFile(String tmpFileName) {
        FileInputStream tmpStream = null;
        if (AppSettings.useExternalStorage) {
            File tmpFile = new File(PlatformBridge.getContext().getExternalFilesDir(null), tmpFileName);
            try {
                tmpStream = new FileInputStream(tmpFile);
            } catch (IOException e) {
            }
        } else {
            try {
                tmpStream = PlatformBridge.getContext().openFileInput(tmpFileName);
            } catch (FileNotFoundException e2) {
            }
        }
        return tmpStream;
    }

    /**
     * Returns the result of File.delete, which is false for a missing file.
     */
    public static boolean deleteTempFile(String tmpFileName) {
        boolean flag = false;
        if (AppSettings.useExternalStorage) {
            File tmpFile = new File(PlatformBridge.getContext().getExternalFilesDir(null), tmpFileName);
            if (tmpFile != null) {
                flag = tmpFile.delete();
            }
        } else {
            flag = PlatformBridge.getContext().getFileStreamPath(tmpFileName).delete();
        }
        return flag;
    }

    /**
     * Does nothing; preparing happens only in prefetch().
     */
    @Override
    public void realize() {
    }

    @Override
    public void prefetch() {
        try {
            // If prepare throws, state keeps its old value, so a later start() calls prefetch()
            // again.
            mediaPlayer.prepare();
            state = 300;
        } catch (Exception e) {
        }
    }

    @Override
    public void deallocate() {
        try {
            // A player still at 0 is not released here, while close() releases in every state.
            if (state != 0) {
                state = 0;
                mediaPlayer.release();
                looping = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        looping = false;
        // At 300 nothing changes. At 400 while playing, the player pauses and rewinds to 0 and
        // keeps its prepared source. When it is not playing, for example after it finished, it is
        // reset, reloaded and prepared again, so the next start plays from the beginning.
        if (state != 300) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.reset();

                setSource(fileName);
                try {
                    mediaPlayer.prepare();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            state = 300;
        }
    }

    @Override
    public void close() {
        try {
            if (state != 0) {
                looping = false;
                state = 0;
            }
            // Runs in every state, including 0.
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoopCount(int i) {
        // A count of 0 or 1 turns looping off. Any other count, such as -1 or 5, turns on endless
        // looping. Once looping is on, other counts are ignored until a 0 or 1, or until stop()
        // clears the flag.
        if (!looping || (i <= 1 && i >= 0)) {
            if (i <= 1 && i >= 0) {
                looping = false;
                mediaPlayer.setLooping(false);
            } else {
                looping = true;
                mediaPlayer.setLooping(true);
            }
        }
    }

    @Override
    public void start() {
        if (!muted) {
            if (mediaPlayer != null) {
                try {
                    // With reloadOnStart set, every start reloads the file and plays from the
                    // beginning. Otherwise it prepares only below 300.
                    if (!reloadOnStart) {
                        if (state < 300) {
                            prefetch();
                        }
                    } else {
                        // reset clears the old source so that setSource can set it again before
                        // prepare.
                        mediaPlayer.reset();
                        setSource(fileName);
                        mediaPlayer.prepare();
                    }
                    // Reached even when prefetch() failed, because prefetch() swallows its own
                    // errors.
                    mediaPlayer.start();
                    state = 400;
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public int getState() {
        // A null player reports 0, whatever state holds.
        return mediaPlayer != null ? state : 0;
    }
}
