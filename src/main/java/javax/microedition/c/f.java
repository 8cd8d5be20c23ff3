package javax.microedition.c;

import android.media.AudioManager;
import android.media.SoundPool;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Plays one sample through a SoundPool shared by every instance. Each start() adds a stream id to
 * aUZ.
 */
public class f implements SoundPool.OnLoadCompleteListener, c {
    public static int aUS = 100;
    public static int aUT = 100;
    public static long aUU = 1000L;//loading time out in millisecond
    /**
     * Lists live players so that the shared load callback can find the player that owns a sample
     * id.
     */
    public static ArrayList aUV = new ArrayList();
    /**
     * Built once at class load, so later changes to aUS or aUT do not affect it.
     */
    public static SoundPool aUW = new SoundPool(f.aUS, AudioManager.STREAM_MUSIC, f.aUT);
    public static boolean aUI = false;
    public static boolean aUJ = false;
    public boolean aUX = false;
    public static int aUR = 0;
    private static final byte[] aUG = new byte[4096];
    public volatile int aUK = 0;
    public int aUY = 0;
    public ArrayList aUZ = new ArrayList();
    public int aVa = 0;
    public boolean aUO = false;
    public int aUN = 0;
    protected boolean aUM = false;
    private String aUP;


    protected f(String fileName, InputStream stream) {
        // aUX is per instance and starts false, so every new player registers itself. The handler
        // searches aUV, so whichever one is registered serves all players.
        if (!aUX) {
            aUW.setOnLoadCompleteListener(this);
            aUX = true;
        }

        this.aUP = fileName;
        // An id of 0 is read as no sample by start() and wW().
        aUY = aUW.load(f.eJ(fileName), 1);//this id will be retrieved to play/pause/resume sound
        aUV.add(this);
    }

    public static boolean eI(String tmpFileName) {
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
     * Absolute path in the same directory that eI deletes from.
     */
    public static String eJ(String fileName) {
        if (AppSettings.useExternalStorage) {
            return PlatformBridge.getContext().getExternalFilesDir(null).getAbsolutePath() + "/" + fileName;
        } else {
            return PlatformBridge.getContext().getFilesDir().getAbsolutePath() + "/" + fileName;
        }
    }

    @Override
    public void Eh() {
    }

    @Override
    public void Ei() {
    }

    /**
     * Unloads the sample like close(), but leaves the file on disk.
     */
    @Override
    public void Ej() {
        try {
            f.aUW.unload(aUY);
            aUY = 0;
            aUZ.clear();
            aUM = false;
            aUK = 0;
            aUV.remove(this);
        } catch (Exception ex) {
            if (PlatformBridge.loggingEnabled) {
            }
        }
    }

    @Override
    public void bo() {
        aUM = false;
        // Stops every stream this player started; aUK is left unchanged.
        for (int i = 0; i < aUZ.size(); i++) {
            int id = (int) ((Integer) aUZ.get(i)).intValue();
            f.aUW.stop(id);
        }
    }

    @Override
    public void close() {
        try {
            aUM = false;
            f.aUW.unload(aUY);
            aUY = 0;
            aUZ.clear();
            eI(aUP);
            if (PlatformBridge.loggingEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("Deleted temp file ");
                sb.append(this.aUP);
            }
            aUK = 0;
            aUV.remove(this);
        } catch (Exception ex) {
            if (PlatformBridge.loggingEnabled) {
            }
        }
    }

    @Override
    public void gD(int i) {
        // Only the flag changes. It takes effect at the next start(), not on streams already
        // playing.
        if (!aUM || (i <= 1 && i >= 0)) {
            if (i <= 1 && i >= 0) {
                aUM = false;
            } else {
                aUM = true;
            }
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
        for (int i = 0; i < aUV.size(); i++) {
            if (((f) aUV.get(i)).aUY == sampleId) {
                StringBuilder sb = new StringBuilder();
                sb.append("LoadCompleted sampleId:");
                sb.append(sampleId);
                sb.append(" current player:");
                sb.append(((f) aUV.get(i)).aUY);
                sb.append(" status:");
                sb.append(status);
                // Load status 0 marks the player prepared; any other status sets it back to 0.
                if (status == 0) {
                    ((f) aUV.get(i)).aUK = 300;
                } else {
                    ((f) aUV.get(i)).aUK = 0;
                }
            }
        }
    }

    @Override
    public void start() {
        if (!aUI) {
            if (aUY != 0) {
                try {
                    int streamID = 0;
                    // Blocks the calling thread for up to aUU milliseconds, 1000 by default.
                    long times = System.currentTimeMillis();
                    // Wait until the sample is loaded or the timeout passes
                    while (aUK < 300 && System.currentTimeMillis() - times < f.aUU) {
                    }

                    // On timeout the exception is caught below, so nothing plays and aUK stays
                    // below 300.
                    if (aUK < 300) {
                        throw new Exception("error for loading");
                    }

                    // A loop count of -1 repeats without end; 0 plays once.
                    streamID = aUW.play(aUY, 1f, 1f, 1, aUM ? -1 : 0, 1f);//returnId to stop sound
                    aUZ.add(new Integer(streamID));
                    aUK = 400;
                } catch (Exception e) {
                    if (PlatformBridge.loggingEnabled) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Player has not been Prefetched at ");
                        sb.append(e.toString());
                    }
                }
            } else if (PlatformBridge.loggingEnabled) {

            }
        }
    }

    @Override
    public int wW() {
        return aUY != 0 ? aUK : 0;
    }
}
