package javax.microedition.media;

import android.media.AudioManager;
import android.media.SoundPool;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Plays one sample through a SoundPool shared by every instance. Each start() adds a stream id to
 * streamIds.
 */
public class SamplePlayer implements SoundPool.OnLoadCompleteListener, Player {
    public static int maxStreams = 100;
    public static int srcQuality = 100;
    public static long loadTimeoutMs = 1000L;//loading time out in millisecond
    /**
     * Lists live players so that the shared load callback can find the player that owns a sample
     * id.
     */
    public static ArrayList players = new ArrayList();
    /**
     * Built once at class load, so later changes to maxStreams or srcQuality do not affect it.
     */
    public static SoundPool soundPool = new SoundPool(SamplePlayer.maxStreams, AudioManager.STREAM_MUSIC, SamplePlayer.srcQuality);
    public static boolean muted = false;
    public static boolean reloadOnStart = false;
    public boolean listenerRegistered = false;
    public static int aUR = 0;
    private static final byte[] aUG = new byte[4096];
    public volatile int state = 0;
    public int sampleId = 0;
    public ArrayList streamIds = new ArrayList();
    public int aVa = 0;
    public boolean aUO = false;
    public int aUN = 0;
    protected boolean looping = false;
    private String fileName;


    protected SamplePlayer(String fileName, InputStream stream) {
        // listenerRegistered is per instance and starts false, so every new player registers
        // itself. The handler searches players, so whichever one is registered serves all players.
        if (!listenerRegistered) {
            soundPool.setOnLoadCompleteListener(this);
            listenerRegistered = true;
        }

        this.fileName = fileName;
        // An id of 0 is read as no sample by start() and getState().
        sampleId = soundPool.load(SamplePlayer.tempFilePath(fileName), 1);//this id will be retrieved to play/pause/resume sound
        players.add(this);
    }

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
     * Absolute path in the same directory that deleteTempFile deletes from.
     */
    public static String tempFilePath(String fileName) {
        if (AppSettings.useExternalStorage) {
            return PlatformBridge.getContext().getExternalFilesDir(null).getAbsolutePath() + "/" + fileName;
        } else {
            return PlatformBridge.getContext().getFilesDir().getAbsolutePath() + "/" + fileName;
        }
    }

    @Override
    public void realize() {
    }

    @Override
    public void prefetch() {
    }

    /**
     * Unloads the sample like close(), but leaves the file on disk.
     */
    @Override
    public void deallocate() {
        try {
            SamplePlayer.soundPool.unload(sampleId);
            sampleId = 0;
            streamIds.clear();
            looping = false;
            state = 0;
            players.remove(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void stop() {
        looping = false;
        // Stops every stream this player started; state is left unchanged.
        for (int i = 0; i < streamIds.size(); i++) {
            int id = ((Integer) streamIds.get(i)).intValue();
            SamplePlayer.soundPool.stop(id);
        }
    }

    @Override
    public void close() {
        try {
            looping = false;
            SamplePlayer.soundPool.unload(sampleId);
            sampleId = 0;
            streamIds.clear();
            deleteTempFile(fileName);
            state = 0;
            players.remove(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void setLoopCount(int i) {
        // Only the flag changes. It takes effect at the next start(), not on streams already
        // playing.
        if (!looping || (i <= 1 && i >= 0)) {
            if (i <= 1 && i >= 0) {
                looping = false;
            } else {
                looping = true;
            }
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
        for (int i = 0; i < players.size(); i++) {
            if (((SamplePlayer) players.get(i)).sampleId == sampleId) {
                // Load status 0 marks the player prepared; any other status sets it back to 0.
                if (status == 0) {
                    ((SamplePlayer) players.get(i)).state = 300;
                } else {
                    ((SamplePlayer) players.get(i)).state = 0;
                }
            }
        }
    }

    @Override
    public void start() {
        if (!muted) {
            if (sampleId != 0) {
                try {
                    int streamID = 0;
                    // Blocks the calling thread for up to loadTimeoutMs milliseconds, 1000 by
                    // default.
                    long times = System.currentTimeMillis();
                    // Wait until the sample is loaded or the timeout passes
                    while (state < 300 && System.currentTimeMillis() - times < SamplePlayer.loadTimeoutMs) {
                    }

                    // On timeout the exception is caught below, so nothing plays and state stays
                    // below 300.
                    if (state < 300) {
                        throw new Exception("error for loading");
                    }

                    // A loop count of -1 repeats without end; 0 plays once.
                    streamID = soundPool.play(sampleId, 1f, 1f, 1, looping ? -1 : 0, 1f);//returnId to stop sound
                    streamIds.add(new Integer(streamID));
                    state = 400;
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public int getState() {
        return sampleId != 0 ? state : 0;
    }
}
