package javax.microedition.c;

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
 * Plays one file through a MediaPlayer; aUK holds the state that wW() reports.
 */
public class d implements c {
    public static boolean aUI = false;
    public static boolean aUJ = false;
    public MediaPlayer aUL = null;
    public boolean aUO = false;
    public int aUN = 0;
    protected boolean aUM = false;
    public int aUK = 0;
    private String aUP;

    /**
     * Only sets the data source. The state stays 0, so the first start() prepares through Ei().
     */
    protected d(String fileName, InputStream stream) {
        this.aUP = fileName;
        aUL = new MediaPlayer();
        aUL.setOnCompletionListener(new e(this));
        FileInputStream fileInputStream;
        try {
            // eH returns null when the file cannot be opened; getFD() then throws, and the player
            // is left with no source.
            fileInputStream = eH(fileName);
            aUL.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("WRAPPER: Player error");
            sb.append(e.toString());
        }
    }

    /**
     * Deletes every file ending in .tmp from the directory picked by
     * AppSettings.useExternalStorage. Errors are printed, never thrown.
     */
    public static void ai(Context context) {
        try {
            String[] fileList;
            if (AppSettings.useExternalStorage) {
                fileList = context.getExternalFilesDir(null).list();
            } else {
                fileList = context.fileList();
            }
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("file found: ");
                    sb.append(fileList[i]);
                    String str = fileList[i];
                    if (str != null && str.endsWith(".tmp")) {
                        if (eI(str)) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("Cleaning temp file ");
                            sb2.append(str);
                        }
                    }
                }
            }
        } catch (Exception e) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Error while cleaning temp files: ");
            sb3.append(e);
            e.printStackTrace();
        }
    }

    /**
     * The stream is closed once setDataSource returns. Failures are swallowed and leave the player
     * without a source.
     */
    private void eG(String tmpFileName) {
        try {
            FileInputStream fileInputStream = eH(tmpFileName);
            aUL.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
        } catch (Exception ex) {
            if (PlatformBridge.loggingEnabled) {
            }
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened.
     */
    public static FileInputStream eH(String tmpFileName) {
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

    @Override
    public void Eh() {
    }

    @Override
    public void Ei() {
        try {
            // The state becomes 300 only after prepare() succeeds; on failure it keeps its old
            // value.
            aUL.prepare();
            aUK = 300;
        } catch (Exception e) {
            if (PlatformBridge.loggingEnabled) {
            }
        }
    }

    @Override
    public void Ej() {
        try {
            // Releases only from a nonzero state, so repeated calls release once.
            if (aUK != 0) {
                aUK = 0;
                aUL.release();
                aUM = false;
            }
        } catch (Exception e) {
            if (PlatformBridge.loggingEnabled) {
                StringBuilder e2 = new StringBuilder();
                e2.append("player.deallocate() FAILED->");
                e2.append(e.toString());
            }
            e.printStackTrace();
        }
    }

    @Override
    public void bo() {
        aUM = false;
        if (aUK != 300) {
            // A playing player is paused and rewound, which keeps it prepared.
            if (aUL.isPlaying()) {
                aUL.pause();
                aUL.seekTo(0);
            } else {
                // reset() puts the player back to idle, so the source must be set and prepared
                // again.
                aUL.reset();

                eG(aUP);
                try {
                    aUL.prepare();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            aUK = 300;
        }
    }

    @Override
    public void close() {
        try {
            if (aUK != 0) {
                aUM = false;
                aUK = 0;
            }
            aUL.release();
        } catch (Exception e) {
            if (PlatformBridge.loggingEnabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("player.close() FAILED->");
                sb.append(e.toString());
            }
            e.printStackTrace();
        }
    }

    @Override
    public void gD(int i) {
        // 0 and 1 clear the loop flag. Any other count turns looping on, and is ignored while
        // looping is already on.
        if (!aUM || (i <= 1 && i >= 0)) {
            if (i <= 1 && i >= 0) {
                aUM = false;
                aUL.setLooping(false);
            } else {
                aUM = true;
                aUL.setLooping(true);
            }
        }
    }

    @Override
    public void start() {
        if (!aUI) {
            if (aUL != null) {
                try {
                    // With aUJ set, every start reloads the file and plays from the beginning.
                    // Otherwise it prepares only below 300.
                    if (!aUJ) {
                        if (aUK < 300) {
                            Ei();
                        }
                    } else {
                        aUL.reset();
                        eG(aUP);
                        aUL.prepare();
                    }
                    // Reached even when Ei() failed, because Ei() swallows its own errors.
                    aUL.start();
                    aUK = 400;
                } catch (Exception e) {
                    if (PlatformBridge.loggingEnabled) {
                    }
                }
            } else if (PlatformBridge.loggingEnabled) {
            }
        }
    }

    @Override
    public int wW() {
        return aUL != null ? aUK : 0;
    }
}
