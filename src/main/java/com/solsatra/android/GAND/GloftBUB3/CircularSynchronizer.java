/*
 * Stores EventPackages in files in two stages per channel: a pending ("sync") file and a taken
 * ("async") file, for channels 0, 1 and 2. saveSync writes a package encrypted through
 * GameInstance, and peekSync reads it back. takeSync copies it to the async file before deleting
 * the sync one, and takeAsync, hasAsync and clearAsync then work on that copy. Reads decrypt text
 * carrying the "JavaGLOTv3Encrypted" prefix and turn away text with control characters. Async file
 * access is serialized per channel by three lock objects, while sync file access takes no lock.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.nio.charset.Charset;

// Channels: 0 = stream, 1 = priority, 2 = batched
public class CircularSynchronizer
{
    private GameInstance gameInstance;

    /**
     * Shared instance handed out by getInstance; the public constructors build separate instances
     * that never set it.
     */
    private static CircularSynchronizer instance = null;

    /**
     * Builds the shared instance on the first call only; a GameInstance passed on later calls is
     * ignored, so every caller gets the first one's encrypt, decrypt and error reporting.
     */
    public static CircularSynchronizer getInstance(GameInstance gameInstance)
    {
        if (instance == null)
        {
            instance = new CircularSynchronizer(gameInstance);
        }

        return instance;
    }

    public CircularSynchronizer(GameInstance g)
    {
        this.gameInstance = g;
    }

    /** A queue in files of its own: prefix goes before each of the six file names. */
    public CircularSynchronizer(GameInstance g, String prefix)
    {
        // Delegating first runs the field initializers, so the six default names below already
        // exist when the prefix is prepended; "A_" makes "A_GLOT_Stream", "A_GLOT_Priority_Async"
        // and so on.
        this(g);
        priorityKey = prefix + priorityKey;
        streamKey = prefix + streamKey;
        batchedKey = prefix + batchedKey;
        priorityAsyncKey = prefix + priorityAsyncKey;
        streamAsyncKey = prefix + streamAsyncKey;
        batchedAsyncKey = prefix + batchedAsyncKey;
    }

    /**
     * Not final so the prefixing constructor can rewrite them; a channel's sync and async names
     * must differ, or takeSync would delete the copy it just wrote.
     */
    private String priorityKey = "GLOT_Priority";
    private String streamKey = "GLOT_Stream";
    private String batchedKey = "GLOT_Batched";

    private String priorityAsyncKey = "GLOT_Priority_Async";
    private String streamAsyncKey = "GLOT_Stream_Async";
    private String batchedAsyncKey = "GLOT_Batched_Async";

    /**
     * One lock per channel, held around every read, write, existence check and delete of that
     * channel's async file.
     */
    private final Object priorityLock = new Object();
    private final Object streamLock = new Object();
    private final Object batchedLock = new Object();

    /**
     * Deletes the channel's sync file; a channel other than 0 to 2 does nothing, and any failure
     * is dropped without a log.
     */
    private void clearSyncFile(int channel)
    {
        try
        {
            switch (channel)
            {
                case 0:
                    Logger.deleteFile(streamKey);
                    break;
                case 1:
                    Logger.deleteFile(priorityKey);
                    break;
                case 2:
                    Logger.deleteFile(batchedKey);
                    break;
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Like clearSyncFile for the async file, but under the channel's lock, so no readAsync,
     * hasAsync or saveAsync on that channel runs during the delete.
     */
    private void clearAsyncFile(int channel)
    {
        try
        {
            switch (channel)
            {
                case 0:
                    synchronized (streamLock)
                    {
                        Logger.deleteFile(streamAsyncKey);
                    }
                    break;
                case 1:
                    synchronized (priorityLock)
                    {
                        Logger.deleteFile(priorityAsyncKey);
                    }
                    break;
                case 2:
                    synchronized (batchedLock)
                    {
                        Logger.deleteFile(batchedAsyncKey);
                    }
                    break;
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns the package in the channel's sync file, or null when the file is absent, the channel
     * is not 0 to 2, decoding throws, or the text is turned away.
     */
    private EventPackage readSync(int channel)
    {
        EventPackage result = null;
        byte[] buffer = null;
        switch (channel)
        {
            case 0:
                buffer = Logger.readFile(streamKey);
                break;
            case 1:
                buffer = Logger.readFile(priorityKey);
                break;
            case 2:
                buffer = Logger.readFile(batchedKey);
                break;
        }
        if (buffer != null)
        {
            try
            {
                String str = Logger.bytesToString(buffer, 0);

                // Text starting with the marker goes through GameInstance.decrypt; anything else
                // is parsed as it is.
                if (str.startsWith("JavaGLOTv3Encrypted"))
                {
                    str = this.gameInstance.decrypt(str);
                }

                // Text with a control character is reported as error 162005 and its sync file
                // deleted, so the next peek returns null instead of the same package.
                if (Logger.hasControlCharacter(str))
                {
                    Logger.logWarning("Data read on GetMessage from file " + channel + " have control character!");
                    this.gameInstance.reportError(162005, "[Manager]: (!) Sending isolated invalid package over the network!", "N/A");

                    switch (channel)
                    {
                        case 0:
                            clearSyncFile(0);
                            break;
                        case 1:
                            clearSyncFile(1);
                            break;
                        case 2:
                            clearSyncFile(2);
                            break;
                    }
                }
                else
                {
                    result = new EventPackage(str);
                }
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }

        return result;
    }

    /**
     * Like readSync for the async file, read under the channel's lock; the file stays after
     * reading, and turned-away text is reported but its file is kept.
     */
    private EventPackage readAsync(int channel)
    {
        EventPackage result = null;
        byte[] buffer = null;
        switch (channel)
        {
            case 0:
                synchronized (streamLock)
                {
                    buffer = Logger.readFile(streamAsyncKey);
                }
                break;
            case 1:
                synchronized (priorityLock)
                {
                    buffer = Logger.readFile(priorityAsyncKey);
                }
                break;
            case 2:
                synchronized (batchedLock)
                {
                    buffer = Logger.readFile(batchedAsyncKey);
                }
                break;
        }
        if (buffer != null)
        {
            try
            {
                String str = Logger.bytesToString(buffer, 0);

                if (str.startsWith("JavaGLOTv3Encrypted"))
                {
                    str = this.gameInstance.decrypt(str);
                }

                if (Logger.hasControlCharacter(str))
                {
                    Logger.logWarning("Data read on GetMessageAsync from file " + channel + " have control character!");
                    this.gameInstance.reportError(162005, "[Manager]: (!) Sending isolated invalid package over the network!", "N/A");
                }
                else
                {
                    result = new EventPackage(str);
                }
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }

        return result;
    }

    /**
     * Checks the first package found, in the order stream, priority, batched, against ggid, and
     * returns true when there is none. On a mismatch all six files are deleted and false returned;
     * e.g. with no stream file, priority holding ggid 7 and a call with 9, everything is cleared
     * and the result is false.
     */
    public boolean validateGgid(int ggid)
    {
        boolean integrityFailed = false;
        EventPackage streamEventPackage = readSync(0);
        if (streamEventPackage == null)
        {
            streamEventPackage = readSync(1);
        }
        if (streamEventPackage == null)
        {
            streamEventPackage = readSync(2);
        }

        if (streamEventPackage != null && ggid != streamEventPackage.getGgid())
        {
            integrityFailed = true;

            clearSyncFile(0);
            clearSyncFile(1);
            clearSyncFile(2);

            // also clear async
            clearAsyncFile(0);
            clearAsyncFile(1);
            clearAsyncFile(2);
        }

        return !integrityFailed;
    }

    /**
     * Reads without removing, so repeated calls return the same package until clearSync or
     * takeSync deletes the file.
     */
    public EventPackage peekSync(int channel)
    {
        return readSync(channel);
    }

    /**
     * Reads the async copy without deleting it; only clearAsync or validateGgid removes that file,
     * so repeated calls return the same package.
     */
    public EventPackage takeAsync(int channel)
    {
        return readAsync(channel);
    }

    /**
     * True when the channel's async file exists, checked under its lock; false for a channel
     * outside 0 to 2.
     */
    public boolean hasAsync(int channel)
    {
        boolean result = false;
        switch (channel)
        {
            case 0:
                synchronized (streamLock)
                {
                    result = Logger.fileExists(streamAsyncKey);
                }
                break;
            case 1:
                synchronized (priorityLock)
                {
                    result = Logger.fileExists(priorityAsyncKey);
                }
                break;
            case 2:
                synchronized (batchedLock)
                {
                    result = Logger.fileExists(batchedAsyncKey);
                }
                break;
        }

        return result;
    }

    /**
     * Stricter than hasAsync: the file must also decode into a package, which reads and parses all
     * of it.
     */
    public boolean hasAsyncMessage(int channel)
    {
        boolean result = hasAsync(channel);

        if (result)
        {
            EventPackage asyncMessage = takeAsync(channel);

            result = asyncMessage != null;
        }

        return result;
    }

    public void clearAsync(int channel)
    {
        clearAsyncFile(channel);
    }

    public void clearSync(int channel)
    {
        clearSyncFile(channel);
    }

    /**
     * Writes pack.toString(), encrypted by GameInstance and encoded as UTF-8, to the channel's
     * sync file. Returns false when Logger.saveFile reports failure or throws. A null pack or a
     * failing encrypt throws out of the method, because those steps run before the try. A channel
     * outside 0 to 2 writes nothing and returns true.
     */
    public boolean saveSync(EventPackage pack, int channel)
    {
        boolean result = true;
        String text = pack.toString();
        byte[] buffer = gameInstance.encrypt(text).getBytes(Charset.forName("UTF-8"));

        try
        {
            switch (channel)
            {
                case 0:
                    if (!Logger.saveFile(streamKey, buffer))
                    {
                        Logger.logError("CircularSynchronizer.serialize: cannot save '" + streamKey + "' file!!!");
                        result = false;
                    }
                    break;
                case 1:
                    if (!Logger.saveFile(priorityKey, buffer))
                    {
                        Logger.logError("CircularSynchronizer.serialize: cannot save '" + priorityKey + "' file!!!");
                        result = false;
                    }
                    break;
                case 2:
                    if (!Logger.saveFile(batchedKey, buffer))
                    {
                        Logger.logError("CircularSynchronizer.serialize: cannot save '" + batchedKey + "' file!!!");
                        result = false;
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            Logger.logException(e);
            result = false;
        }

        return result;
    }

    /**
     * Writes the copy first and deletes the sync file only if that write succeeded, so a failed
     * save returns null but keeps the package for the next call; null is also returned when
     * nothing is pending.
     */
    public EventPackage takeSync(int channel)
    {
        EventPackage peekResult = peekSync(channel);
        EventPackage result = peekResult;
        if (peekResult != null)
        {
            // save package to be retrieved later
            if (saveAsync(peekResult, channel))
            {
                clearSync(channel);
            }
            else
            {
                result = null;
            }
        }

        return result;
    }

    /**
     * Writes the async file the way saveSync writes the sync file, holding the channel's lock
     * during the write.
     */
    public boolean saveAsync(EventPackage pack, int channel)
    {
        boolean result = true;
        String text = pack.toString();
        byte[] buffer = gameInstance.encrypt(text).getBytes(Charset.forName("UTF-8"));

        try
        {
            switch (channel)
            {
                case 0:
                    synchronized (streamLock)
                    {
                        if (!Logger.saveFile(streamAsyncKey, buffer))
                        {
                            Logger.logError("CircularSynchronizer.serialize: cannot save '" + streamAsyncKey + "' file!!!");
                            result = false;
                        }
                    }
                    break;
                case 1:
                    synchronized (priorityLock)
                    {
                        if (!Logger.saveFile(priorityAsyncKey, buffer))
                        {
                            Logger.logError("CircularSynchronizer.serialize: cannot save '" + priorityAsyncKey + "' file!!!");
                            result = false;
                        }
                    }
                    break;
                case 2:
                    synchronized (batchedLock)
                    {
                        if (!Logger.saveFile(batchedAsyncKey, buffer))
                        {
                            Logger.logError("CircularSynchronizer.serialize: cannot save '" + batchedAsyncKey + "' file!!!");
                            result = false;
                        }
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            Logger.logException(e);
            result = false;
        }

        return result;
    }
}
