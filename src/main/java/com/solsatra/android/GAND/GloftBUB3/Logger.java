package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.util.Log;

import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

/**
 * Log and file helper of the tracking client (GameInstance and its queue, the Hestia config, the
 * wire writer) and of the wrapper's tracking classes. Files live in the app's private files dir.
 */
public class Logger
{
    private static final String TAG = "GLOT";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The game's activity; in the wrapper (launcher, alarm receiver, job service) the app's context. */
    private static Context context()
    {
        Context context = PlatformBridge.getContext();
        return (context != null) ? context : AppConfig.getInstance().getContext();
    }

    /** The file's bytes, or null when it is missing or unreadable. */
    public static byte[] readFile(String name)
    {
        try
        {
            FileInputStream in = context().openFileInput(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static boolean writeFile(String name, byte[] data)
    {
        try
        {
            FileOutputStream out = context().openFileOutput(name, Context.MODE_PRIVATE);
            try
            {
                out.write(data);
            }
            finally
            {
                out.close();
            }
            return true;
        }
        catch (Exception e)
        {
            logException(e);
            return false;
        }
    }

    public static boolean saveFile(String name, byte[] data)
    {
        return writeFile(name, data);
    }

    public static boolean deleteFile(String name)
    {
        return context().deleteFile(name);
    }

    public static boolean fileExists(String name)
    {
        return context().getFileStreamPath(name).exists();
    }

    public static String bytesToString(byte[] data, int offset)
    {
        return new String(data, offset, data.length - offset, UTF8);
    }

    /** True when the text holds a character below 0x20 or DEL, which no saved package contains. */
    public static boolean hasControlCharacter(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c < 0x20 || c == 0x7f)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The form in which queued packages, the Hestia config and encrypted params are stored and sent.
     * The cipher of the "JavaGLOTv3Encrypted" files is not part of this build (CryptoBase.enabled
     * stays off), so the text is kept as it is.
     */
    public static String encode(String text)
    {
        return text;
    }

    public static void logDebug(String message)
    {
        debug(TAG, message);
    }

    public static void logWarning(String message)
    {
        warn(TAG, message);
    }

    public static void logError(String message)
    {
        error(TAG, message);
    }

    public static void logException(Throwable e)
    {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void debug(String tag, String message)
    {
        if (PlatformBridge.loggingEnabled)
        {
            Log.d(tag, message);
        }
    }

    public static void verbose(String tag, String message)
    {
        if (PlatformBridge.loggingEnabled)
        {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message)
    {
        Log.w(tag, message);
    }

    public static void error(String tag, String message)
    {
        Log.e(tag, message);
    }
}
