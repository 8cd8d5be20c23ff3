/*
 * Reads and writes a single Message per slot file, with three synchronous slots and three async
 * slots chosen by fileNo 0 (stream), 1 (priority) or 2 (batched). Messages are stored as
 * connection.encode of their text and, on reading, passed to connection.decode when they start
 * with the encrypted marker, then rejected if they hold control characters. take moves a message
 * from a synchronous slot to the matching async slot, where it stays until deleteAsync removes it.
 * Only the async files are guarded, each by its own lock object; the synchronous files are
 * accessed without locking.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

public class MessageQueue {
    private static String priorityFile = "GLOT_Priority";
    private static String streamFile = "GLOT_Stream";
    private static String batchedFile = "GLOT_Batched";
    private static String priorityAsyncFile = "GLOT_Priority_Async";
    private static String streamAsyncFile = "GLOT_Stream_Async";
    private static String batchedAsyncFile = "GLOT_Batched_Async";
    /**
     * Shared instance created by the first getInstance call.
     */
    private static MessageQueue instance = null;
    private Connection connection;
    /**
     * One lock per async file, so saves, reads, existence checks and deletes of the same async
     * file don't interleave while different files proceed independently.
     */
    private final Object priorityAsyncLock = new Object();
    private final Object streamAsyncLock = new Object();
    private final Object batchedAsyncLock = new Object();

    public MessageQueue(Connection conn) {
        connection = conn;
    }

    /**
     * Lazy singleton: the first caller's conn is kept and conn arguments on later calls are
     * ignored.
     */
    public static MessageQueue getInstance(Connection conn) {
        if (instance == null) {
            instance = new MessageQueue(conn);
        }

        return instance;
    }

    /**
     * Removes the synchronous file for fileNo 0, 1 or 2; other numbers do nothing, and any storage
     * exception is swallowed, so callers get no failure signal.
     */
    private void deleteFile(int fileNo) {
        try {
            switch (fileNo) {
            case 0:
                StorageUtil.deleteFile(streamFile);
                break;

            case 1:
                StorageUtil.deleteFile(priorityFile);
                break;

            case 2:
                StorageUtil.deleteFile(batchedFile);
                break;
            }
        } catch (Exception lE) {
        }
    }

    private void deleteAsyncFile(int fileNo) {
        try {
            switch (fileNo) {
            case 0:
                synchronized (streamAsyncLock) {
                    StorageUtil.deleteFile(streamAsyncFile);
                }

                break;

            case 1:
                synchronized (priorityAsyncLock) {
                    StorageUtil.deleteFile(priorityAsyncFile);
                }

                break;

            case 2:
                synchronized (batchedAsyncLock) {
                    StorageUtil.deleteFile(batchedAsyncFile);
                }

                break;
            }
        } catch (Exception lE) {
        }
    }

    /**
     * Returns null when fileNo is out of range, readFile gives null, parsing throws, or the text
     * has control characters; in that last case an error is reported through the connection and
     * the synchronous file is deleted so the same package is not read again.
     */
    private Message readMessage(int fileNo) {
        Message result = null;
        byte[] data = null;

        switch (fileNo) {
        case 0:
            data = StorageUtil.readFile(streamFile);
            break;

        case 1:
            data = StorageUtil.readFile(priorityFile);
            break;

        case 2:
            data = StorageUtil.readFile(batchedFile);
            break;
        }

        if (data != null) {
            try {
                String tmp = StorageUtil.decodeString(data, 0);

                // Text without this prefix is parsed as stored.
                if (tmp.startsWith("JavaGLOTv3Encrypted")) {
                    tmp = connection.decode(tmp);
                }

                if (!StorageUtil.hasControlChars(tmp)) {
                    result = new Message(tmp);
                } else {
                    StorageUtil.logMessage(
                        "Data read on GetMessage from file " + fileNo +
                        " have control character!");
                    connection.reportError(162005,
                        "[Manager]: (!) Sending isolated invalid package over the network!",
                        "N/A");

                    switch (fileNo) {
                    case 0:
                        deleteFile(0);
                        break;

                    case 1:
                        deleteFile(1);
                        break;

                    case 2:
                        deleteFile(2);
                        break;
                    }
                }
            } catch (Exception e) {
                StorageUtil.logException(e);
            }
        }

        return result;
    }

    /**
     * Same steps as readMessage, but the async file is read under its lock, which is released
     * before decoding, and a file with control characters is reported but kept rather than
     * deleted.
     */
    private Message readAsyncMessage(int fileNo) {
        Message result = null;
        byte[] data = null;

        switch (fileNo) {
        case 0:
            synchronized (streamAsyncLock) {
                data = StorageUtil.readFile(streamAsyncFile);
            }

            break;

        case 1:
            synchronized (priorityAsyncLock) {
                data = StorageUtil.readFile(priorityAsyncFile);
            }

            break;

        case 2:
            synchronized (batchedAsyncLock) {
                data = StorageUtil.readFile(batchedAsyncFile);
            }

            break;
        }

        if (data != null) {
            try {
                String tmp = StorageUtil.decodeString(data, 0);

                if (tmp.startsWith("JavaGLOTv3Encrypted")) {
                    tmp = connection.decode(tmp);
                }

                if (!StorageUtil.hasControlChars(tmp)) {
                    result = new Message(tmp);
                } else {
                    StorageUtil.logMessage(
                        "Data read on GetMessageAsync from file " + fileNo +
                        " have control character!");
                    connection.reportError(162005,
                        "[Manager]: (!) Sending isolated invalid package over the network!",
                        "N/A");
                }
            } catch (Exception e) {
                StorageUtil.logException(e);
            }
        }

        return result;
    }

    /**
     * Inspects the first message found, trying stream, then priority, then batched; if its kind
     * differs from hash, all six files are deleted and false is returned. With no readable
     * message, or a matching kind, nothing more is touched and the result is true, though
     * readMessage may itself delete a file holding control characters.
     */
    public boolean discardMismatched(int hash) {
        boolean result = true;
        Message tmp = readMessage(0);

        if (tmp == null) {
            tmp = readMessage(1);
        }

        if (tmp == null) {
            tmp = readMessage(2);
        }

        if ((tmp != null) && (hash != tmp.getKind())) {
            deleteFile(0);
            deleteFile(1);
            deleteFile(2);
            deleteAsyncFile(0);
            deleteAsyncFile(1);
            deleteAsyncFile(2);
            result = false;
        }

        return result;
    }

    /**
     * value must not be null, since toString and encode run before the try. A failed write is
     * logged and gives false; an out-of-range fileNo writes nothing yet returns true.
     */
    public boolean save(Message value, int fileNo) {
        boolean success = false;
        String sign = value.toString();

        // The encoded text is what gets stored; readMessage decodes it only when it starts with
        // the encrypted marker.
        StringBuffer sb = new StringBuffer(connection.encode(sign));
        byte[] data = sb.toString().getBytes();

        try {
            switch (fileNo) {
            case 0:

                // This break leaves the switch with success still false.
                if (!StorageUtil.writeFile(streamFile, data)) {
                    StorageUtil.logWarning(
                        "CircularSynchronizer.serialize: cannot save '" +
                        streamFile + "' file!!!");
                    break;
                }

                success = true;
                break;

            case 1:

                if (!StorageUtil.writeFile(priorityFile, data)) {
                    StorageUtil.logWarning(
                        "CircularSynchronizer.serialize: cannot save '" +
                        priorityFile + "' file!!!");
                    break;
                }

                success = true;
                break;

            case 2:

                if (!StorageUtil.writeFile(batchedFile, data)) {
                    StorageUtil.logWarning(
                        "CircularSynchronizer.serialize: cannot save '" +
                        batchedFile + "' file!!!");
                    break;
                }

                success = true;
                break;

            default:
                success = true;
            }
        } catch (Exception lE) {
            StorageUtil.logException(lE);
        }

        return success;
    }

    public Message read(int fileNo) {
        return readMessage(fileNo);
    }

    public boolean saveAsync(Message value, int fileNo) {
        boolean success = false;
        String sign = value.toString();

        StringBuffer sb = new StringBuffer(connection.encode(sign));
        byte[] data = sb.toString().getBytes();

        try {
            switch (fileNo) {
            case 0:
                // The break inside the synchronized block exits the switch and releases the lock,
                // leaving success false.
                synchronized (streamAsyncLock) {

                    if (!StorageUtil.writeFile(streamAsyncFile, data)) {
                        StorageUtil.logWarning(
                            "CircularSynchronizer.serialize: cannot save '" +
                            streamAsyncFile + "' file!!!");
                        break;
                    }

                    success = true;
                }

                break;

            case 1:
                synchronized (priorityAsyncLock) {

                    if (!StorageUtil.writeFile(priorityAsyncFile, data)) {
                        StorageUtil.logWarning(
                            "CircularSynchronizer.serialize: cannot save '" +
                            priorityAsyncFile + "' file!!!");
                        break;
                    }

                    success = true;
                }

                break;

            case 2:
                synchronized (batchedAsyncLock) {

                    if (!StorageUtil.writeFile(batchedAsyncFile, data)) {
                        StorageUtil.logWarning(
                            "CircularSynchronizer.serialize: cannot save '" +
                            batchedAsyncFile + "' file!!!");
                        break;
                    }

                    success = true;
                }

                break;

            default:
                success = true;
            }
        } catch (Exception lE) {
            StorageUtil.logException(lE);
        }

        return success;
    }

    /**
     * Checks only the synchronous file, without a lock; an out-of-range fileNo gives false.
     */
    public boolean exists(int fileNo) {
        boolean result = false;

        switch (fileNo) {
        case 0:
            result = StorageUtil.fileExists(streamFile);
            break;

        case 1:
            result = StorageUtil.fileExists(priorityFile);
            break;

        case 2:
            result = StorageUtil.fileExists(batchedFile);
            break;
        }

        return result;
    }

    public boolean existsAsync(int fileNo) {
        boolean result = false;

        switch (fileNo) {
        case 0:
            synchronized (streamAsyncLock) {
                result = StorageUtil.fileExists(streamAsyncFile);
            }

            break;

        case 1:
            synchronized (priorityAsyncLock) {
                result = StorageUtil.fileExists(priorityAsyncFile);
            }

            break;

        case 2:
            synchronized (batchedAsyncLock) {
                result = StorageUtil.fileExists(batchedAsyncFile);
            }

            break;
        }

        return result;
    }

    /**
     * True only if the async file exists and its content reads back as a valid Message; a file
     * that fails to parse or holds control characters gives false but stays in place.
     */
    public boolean hasAsyncMessage(int fileNo) {
        boolean result = false;

        if (existsAsync(fileNo)) {
            Message value = readAsyncMessage(fileNo);

            if (value != null) {
                result = true;
            }
        }

        return result;
    }

    public void deleteAsync(int fileNo) {
        deleteAsyncFile(fileNo);
    }

    public void delete(int fileNo) {
        deleteFile(fileNo);
    }

    /**
     * The synchronous file is deleted only after the async write succeeds, so a failed write keeps
     * it and returns null. E.g. take(1) reads GLOT_Priority, writes it to GLOT_Priority_Async,
     * then deletes GLOT_Priority.
     */
    public Message take(int fileNo) {
        Message result = readMessage(fileNo);

        if (result != null) {
            if (saveAsync(result, fileNo)) {
                delete(fileNo);
            } else {
                result = null;
            }
        }

        return result;
    }

    public Message readAsync(int fileNo) {
        return readAsyncMessage(fileNo);
    }
}
