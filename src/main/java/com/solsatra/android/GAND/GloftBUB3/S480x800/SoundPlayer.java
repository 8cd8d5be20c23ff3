/*
 * Combines two roles. The static side is a three-channel sound system: play, stop, pause and
 * resume queue commands under the class lock into per-channel rings of seven commands. A worker
 * thread started by init calls processQueue every 40 ms; processQueue runs those commands and
 * builds media players from byte samples placed by storeSample. The static side does nothing until
 * init has allocated its arrays and set enabled. The instance side steps a frame sequence of a
 * GameCanvas: setSource, then setSequence, then advance on each tick, and commit to draw the
 * current frame.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

import java.io.ByteArrayInputStream;

final class SoundPlayer implements Runnable {

    /**
     * Per-slot sample bytes, 80 slots after init. startTrack feeds a slot's bytes to
     * Manager.createPlayer.
     */
    private static byte[][] sampleData;
    /**
     * Per slot, the value storeSample received, later passed to GameEngine.getContentType.
     */
    private static int[] sampleRates;
    private static javax.microedition.media.Player[] players;
    /**
     * Track loaded on each channel, or -1 when the channel is released.
     */
    private static int[] currentTrack;
    /**
     * Volume argument of the last PLAY that started on the channel. startTrack compares it against
     * a new request.
     */
    private static int[] trackVolume;
    /** Per channel: 0 = released, 1 = prefetched, 2 = playing, 3 = paused. */
    private static int[] playerState;
    private static int[] playerPriority;
    private static int[] playerLoops;
    private static Thread worker;
    private static SoundPlayer instance;
    /** Per channel a ring of 7 commands of 5 ints each: command, then four arguments. */
    private static int[] commandQueue;
    /**
     * Index (0-6) of the oldest queued command per channel; wrapIndex keeps it in range.
     */
    private static int[] queueHead;
    /**
     * Pending commands per channel, 0 to 7.
     */
    private static int[] queueSize;
    /**
     * Set while processQueue runs, so a call from stopAll and one from the worker never overlap.
     */
    private static volatile boolean processing;
    /** The popped command in slots 0-4, the queue size before popping in slot 5. */
    private static int[] currentCommand;
    private static short[] sfxTable;
    private static short[] musicTable;
    private static int maxSamples;
    private static int sampleSlots;
    /**
     * False until init. Methods that check it do nothing before then.
     */
    private static boolean enabled;
    /**
     * 40, the same as the worker's sleep. It multiplies each frame duration in advance.
     */
    private static int tickDelay = 800 / 20;
    /**
     * Sentinel -1, used both as "no track" and as "no animation sequence".
     */
    public static int noTrack = -1;
    /**
     * Three channels. This matches the length-3 arrays and the 105-int queue (3 × 7 × 5) built in
     * init.
     */
    private static final int channelCount;
    private static boolean started;

    /**
     * Command codes stored in queue slot 0. A slot holding 0 has been cancelled by enqueue and
     * falls through to the default case in processQueue.
     */
    private static final int START = 1;
    private static final int RELEASE = 2;
    private static final int PLAY = 3;
    private static final int STOP = 4;
    private static final int PAUSE = 5;
    private static final int RESUME = 6;

    static {
        channelCount = 3;
        started = false;
    }

    /**
     * Transform passed to paintFrame, set through setDirection.
     */
    private int facing;
    GameCanvas source;
    int sequence;
    int frameIndex;
    private int frameTicks;
    private int frameLength;
    /**
     * Passes still to play after the current one. A negative value means the sequence loops
     * forever.
     */
    private int repeatsLeft;
    private boolean ended;
    /**
     * When not -1, commit writes it into an effect parameter before drawing.
     */
    private int lastSelDepth;
    /**
     * Effect level for commit. The values -1 and 100 both skip effect 13.
     */
    private int lastTrack;
    /**
     * Palette to draw with in place of the canvas's own, or -1 for none.
     */
    private int lastSavedSequence;
    int posX;
    int posY;

    SoundPlayer() { reset(); }

    /**
     * setSource(dst) ends with sequence at -1, so a new player shows nothing until setSequence
     * picks a real sequence.
     */
    SoundPlayer(GameCanvas dst, int pal, int pal4)
    {
        reset();

        posX = 0;
        posY = 0;

        setSource(dst);
    }

    private static final void applyCommand(int player, int cmd)
    {
        enqueueInternal(player, cmd, -1, -1, -1, -1);
    }

    /**
     * Ignored before init and for null or empty data. A slot outside 0-79 throws.
     */
    static void storeSample(byte[] data, int bitDepth, int slot, boolean preload, int priority)
    {
        if (enabled && data != null && data.length > 0)
        {
            sampleData[slot] = data;
            sampleRates[slot] = bitDepth;
        }
    }

    /**
     * Takes the next queued command of a channel into outCmd.
     */
    private static synchronized void popCommand(int player, int[] outCmd)
    {
        outCmd[5] = queueSize[player];
        if (queueSize[player] > 0)
        {
            int offset = queueHead[player] * 5 + player * 7 * 5;
            System.arraycopy(commandQueue, offset, outCmd, 0, 5);
            queueHead[player] = wrapIndex(queueHead[player] + 1);
            --queueSize[player];
        }
    }

    /**
     * Folds any int into 0-6 by repeated steps, e.g. 9 → 2 and -1 → 6.
     */
    private static final int wrapIndex(int i)
    {
        while (i >= 7)
        {
            i -= 7;
        }

        while (i < 0)
        {
            i += 7;
        }

        return i;
    }

    /**
     * Must run before any other static member is used, because it allocates every array. It starts
     * the worker last, after all state is in place.
     */
    static void init(int size)
    {
        sfxTable = (short[]) GameEngine.loadResource(259);
        musicTable = (short[]) GameEngine.loadResource(277);
        players = new javax.microedition.media.Player[3];
        currentTrack = new int[3];
        trackVolume = new int[3];
        playerState = new int[3];
        playerPriority = new int[3];
        playerLoops = new int[3];
        commandQueue = new int[105];
        queueHead = new int[3];
        queueSize = new int[3];
        currentCommand = new int[6];

        for (int x = 0; x < channelCount; x++)
        {
            currentTrack[x] = -1;
            queueHead[x] = 0;
            queueSize[x] = 0;
        }

        sampleSlots = 80;
        sampleData = new byte[80][];
        sampleRates = new int[sampleSlots];
        maxSamples = 100;

        enabled = true;

        instance = new SoundPlayer();
        (worker = new Thread(instance)).start();
    }

    static boolean hasSample(int slot)
    {
        return sampleData != null && slot < sampleData.length && sampleData[slot] != null;
    }

    static void clearSample(int slot)
    {
        if (enabled && slot >= 0)
        {
            sampleData[slot] = null;
        }
    }

    static final void stop(int player)
    {
        applyCommand(player, STOP);
    }

    static final void pause(int player)
    {
        applyCommand(player, PAUSE);
    }

    static final void resume(int player)
    {
        applyCommand(player, RESUME);
    }

    /**
     * The only lasting effect is setting maxSamples back to 100. The loop reads each channel's
     * fields and changes nothing.
     */
    static void reset(int player)
    {
        if (enabled)
        {
            maxSamples = 100;
            int i = 0;
            while (i < channelCount)
            {
                try
                {
                    int priority = playerPriority[i];
                    if (enabled)
                    {
                        javax.microedition.media.Player channelPlayer = players[i];
                    }
                    i++;
                } catch (Exception e)
                {
                    return;
                }
            }
            return;
        }
    }

    /**
     * Returns the channel that has a queued command for the track, or -1.
     */
    public static final int findTrack(int track)
    {
        int index = -1;

        for (int offset = 0; offset < commandQueue.length; offset += 5)
        {
            if (commandQueue[offset] != 0 && commandQueue[offset + 1] == track)
            {
                index = offset / 35;
            }
        }

        return index;
    }

    /**
     * Queues a command for a channel. Pending commands of the same kind are
     * cancelled; for START and PLAY only those whose second argument is not
     * below the new one.
     */
    private static synchronized void enqueue(int player, int cmd, int arg1, int arg2, int arg3, int arg4) {
        if (!enabled)
            return;
        int head = queueHead[player];
        int size = queueSize[player];
        int tail = wrapIndex(head + size);
        for (int i = 0; i < size; i++) {
            int idx = wrapIndex(tail - i - 1) * 5 + player * 7 * 5;
            // For PLAY the second argument is the volume, so a new PLAY at volume 30 cancels
            // pending PLAYs at 30 or above and keeps any at 20.
            if (commandQueue[idx] == cmd && (cmd != PLAY && cmd != START || commandQueue[idx + 2] >= arg2))
                commandQueue[idx] = 0;
        }

        int offset = player * 7 * 5 + tail * 5;
        commandQueue[offset] = cmd;
        commandQueue[offset + 1] = arg1;
        commandQueue[offset + 2] = arg2;
        commandQueue[offset + 3] = arg3;
        commandQueue[offset + 4] = arg4;
        if (size < 7)
            ++queueSize[player];
        else
            queueHead[player] = wrapIndex(head + 1);
    }

    /**
     * 400 is Player.STARTED.
     */
    protected static boolean isPlaying(int player)
    {
        return enabled
                && player < 3
                && players[player] != null
                && players[player].getState() == 400;
    }

    /**
     * The state and track are reset even when no player exists.
     */
    private static void releasePlayer(int player)
    {
        if (enabled)
        {
            if (players[player] != null)
            {
                players[player].stop();
                players[player].deallocate();
                players[player].close();
                players[player] = null;
            }
            playerState[player] = 0;
            currentTrack[player] = -1;
        }
    }

    static int currentTrackOf(int player)
    {
        return enabled && currentTrack != null ? currentTrack[player] : -1;
    }

    private static void enqueueInternal(int player, int command, int arg1, int arg2, int arg3, int arg4)
    {
        enqueue(player, command, arg1, arg2, arg3, arg4);
    }

    /**
     * Negative tracks are ignored. The fixed 100 lands in the priority argument, and loops in the
     * fourth argument.
     */
    static void play(int player, int track, int loops, int type, int volume)
    {
        if (track >= 0)
        {
            enqueueInternal(player, PLAY, track, volume, 100, loops);
        }
    }

    static void ensureRunning()
    {
        if (worker != null && !worker.isAlive()) {
            worker.start();
        }
    }

    /**
     * Runs all queued commands of every channel.
     */
    private static void processQueue() {
        synchronized (SoundPlayer.class) {
            if (!enabled || processing)
                return;
            processing = true;
        }
        for (int player = 0; player < channelCount; player++)
        {
            popCommand(player, currentCommand);
            if (currentCommand[5] <= 0)
                continue;
            // A channel that finished playing on its own goes back to prefetched
            if (playerState[player] == 2) {
                boolean isPlaying = false;
                try {
                    isPlaying = isPlaying(player);
                } catch (Exception e) { }
                if (!isPlaying)
                    playerState[player] = 1;
            }
            while (currentCommand[5] > 0)
            {
                try {
                    switch (currentCommand[0]) {
                        case START:
                            startTrack(player, currentCommand[1], currentCommand[2]);
                            break;
                        case RELEASE:
                            releasePlayer(player);
                            break;
                        case PLAY: {
                            int track = currentCommand[1];
                            int volume = currentCommand[2];
                            int loops = currentCommand[4];
                            int priority = currentCommand[3];

                            // While GameEngine.suspended is set, the PLAY is dropped, not
                            // requeued.
                            if (!GameEngine.suspended)
                            {
                                startTrack(player, track, volume);
                                if (!GameEngine.suspended && playerState[player] == 1 && players[player] != null)
                                {
                                    // A loop count of 0 means endless play (-1 for the player);
                                    // any other value is passed through as given.
                                    if (loops == 0) {
                                        players[player].setLoopCount(-1);
                                    } else {
                                        players[player].setLoopCount(loops);
                                    }
                                    players[player].start();
                                    playerState[player] = 2;
                                    playerPriority[player] = priority;
                                    playerLoops[player] = loops;
                                    trackVolume[player] = volume;
                                    currentTrack[player] = track;
                                }
                            }
                            break;
                        }
                        case STOP:
                            if (players[player] != null)
                            {
                                players[player].stop();
                                // releasePlayer then sets the state back to 0.
                                playerState[player] = 1;
                                releasePlayer(player);
                            }
                            break;
                        case PAUSE:
                            if (playerState[player] == 2 && players[player] != null)
                            {
                                players[player].stop();
                                playerState[player] = 3;
                            }
                            break;
                        case RESUME:
                            if (playerState[player] == 3 && players[player] != null)
                            {
                                players[player].start();
                                playerState[player] = 2;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) { }
                popCommand(player, currentCommand);
            }
        }
        processing = false;
    }

    /**
     * When suspended, the queue runs at once on this thread. If the worker is already processing,
     * this call returns and the worker runs the STOPs.
     */
    static void stopAll()
    {
        for (int player = 0; player < channelCount; player++)
        {
            applyCommand(player, STOP);
        }

        if (GameEngine.suspended)
        {
            processQueue();
        }
    }

    static void stopAllSafe()
    {
        try
        {
            stopAll();
            if (GameEngine.suspended)
            {
                processQueue();
            }
        } catch (Exception e) { }
    }

    /**
     * Proceeds only if the channel is not playing or its stored volume is at least the new one,
     * and the track differs or the channel is released. Example: playing at volume 50, a request
     * at 80 does nothing, while one at 30 releases the player and loads the new track. The same
     * track already prefetched is left as is. A missing sample leaves the channel released. A
     * track at 80 or above throws, and processQueue swallows the exception.
     */
    private static void startTrack(int player, int track, int volume)
    {
        if ((playerState[player] != 2 || trackVolume[player] >= volume) && (currentTrack[player] != track || playerState[player] == 0)) {
            releasePlayer(player);
            if (players[player] == null) {
                if (sampleData[track] == null) {
                    return;
                }
                players[player] = javax.microedition.media.Manager.createPlayer(new ByteArrayInputStream(sampleData[track]), GameEngine.getContentType(sampleRates[track]));
            }
            if (players[player] != null) {
                players[player].realize();
                players[player].prefetch();
                playerState[player] = 1;
                currentTrack[player] = track;
            }
        }
    }

    /**
     * Calls GameEngine.raiseError when there is no source, when the sequence is at or past the
     * count (taken from the wide table if flag 0x80000 is set), or when repeats is 0. It restarts
     * only when the animation has ended or the sequence differs, so asking again for the running
     * sequence does not rewind it. A repeats value of 3 leaves repeatsLeft at 2; a value of -1
     * gives -2, which loops forever.
     */
    final void setSequence(int sequence, int remainingRepeats)
    {
        if (source == null)
        {
            GameEngine.raiseError();
        }

        GameCanvas canvas = source;
        int seqCount = (canvas.flags & 0x80000) != 0 ? (canvas.sequenceTableWide == null ? 0 : canvas.sequenceTableWide.length) : (canvas.sequenceTable == null ? 0 : canvas.sequenceTable.length);
        if (sequence >= seqCount)
        {
            GameEngine.raiseError();
        }

        if (remainingRepeats == 0)
        {
            GameEngine.raiseError();
        }

        if (ended || sequence != this.sequence)
        {
            this.sequence = sequence;
            frameLength = tickDelay;

            resetPosition(0);

            repeatsLeft = remainingRepeats - 1;
            ended = false;
        }
    }

    /**
     * A non-null source goes through setSequence(-1, -1), which leaves sequence at -1 and
     * frameLength at 40.
     */
    final void setSource(GameCanvas source)
    {
        this.source = source;
        if (source != null) {
            setSequence(noTrack, -1);
        }
        else
        {
            this.sequence = noTrack;
        }
    }

    /**
     * Wraps the frame by subtracting the frame count; with 4 frames, 9 becomes 5 and then 1.
     */
    final int resetPosition(int frame)
    {
        if (sequence < 0)
            return -1;

        int aY = tileCount();
        while (frame > aY)
            frame -= aY;
        frameIndex = frame;
        frameTicks = 0;

        return frame;
    }

    /**
     * Swaps the inputs 1↔2, 4↔5 and 6↔7. Values outside 0-7 keep the previous facing.
     */
    final void setDirection(int direction)
    {
        switch (direction)
        {
            case 0:
                facing = 0;
                break;
            case 1:
                facing = 2;
                break;
            case 2:
                facing = 1;
                break;
            case 3:
                facing = 3;
                break;
            case 4:
                facing = 5;
                break;
            case 5:
                facing = 4;
                break;
            case 6:
                facing = 7;
                break;
            case 7:
                facing = 6;
                break;
            default:
                break;
        }
    }

    /**
     * Advances the animation by the given number of ticks.
     */
    final void advance(int ticks)
    {
        if (ended || sequence < 0)
        {
            return;
        }

        int frameDur = sequence >= 0 ? source.getFrameDuration(sequence, frameIndex) * frameLength : 0;
        if (frameDur == 0)
        {
            return;
        }

        if (frameTicks >= frameDur)
        {
            frameTicks -= frameDur;
            if (frameIndex < source.getFrameCount(sequence) - 1)
            {
                frameIndex++;
            }
            else if (repeatsLeft == 0)
            {
                ended = true;
            }
            else
            {
                if (repeatsLeft > 0)
                {
                    repeatsLeft--;
                }
                frameIndex = 0;
            }
        }

        frameTicks += ticks;
    }

    /**
     * Leaving ended true makes the next setSequence always take effect.
     */
    final void reset()
    {
        posX         = 0;
        posY         = 0;
        sequence     = noTrack;
        frameIndex   = 0;
        source       = (GameCanvas)null;

        facing       = 0;

        frameTicks   = 0;
        repeatsLeft  = 1;
        lastSavedSequence = -1;
        ended        = true;
        lastTrack    = -1;
        lastSelDepth = -1;
    }

    final int tileCount()
    {
        if (source == null)
            GameEngine.raiseError();
        return sequence >= 0 ? source.getFrameCount(sequence) : -1;
    }

    /**
     * Returns the frame shown for the current sequence position, or -1.
     */
    final int currentTile()
    {
        int tile = -1;

        if (source != null && sequence != noTrack)
        {
            GameCanvas dca = source;

            int index = (dca.sequenceOffsets[sequence] + frameIndex);

            if ((dca.flags & 0x200000) != 0)
                tile = dca.frameIndicesWide[index];
            else
                tile = dca.frameIndices[index] & 0xFF;

            if ((dca.flags & 0x200000) == 0)
                tile |= (dca.frameFlags[index] & 0xC0) << 2;
        }

        return tile;
    }

    /**
     * True with no sequence and false while looping forever. Otherwise it reports whether the last
     * pass ended.
     */
    final boolean isFinished() { return sequence < 0 ? true : (repeatsLeft < 0 ? false : ended); }

    /**
     * Draws the current frame, applying the optional effect and palette override.
     */
    final void commit() {

        if (sequence >= 0)
        {
            if (lastTrack != -1 && lastTrack != 100)
            {
                GameEngine.enableEffect(13, false);
                GameEngine.setEffectLevel(lastTrack);

                if (lastSelDepth != -1)
                {
                    GameEngine.effectParams[13][2] = lastSelDepth;
                }
            }
            else if (lastSelDepth != -1)
            {
                GameEngine.enableEffect(12, false);
                GameEngine.effectParams[12][1] = lastSelDepth;
            }

            if (lastSavedSequence != -1)
            {
                int oldPalette = source.palette;
                source.setPalette(lastSavedSequence);
                source.paintFrame(GameEngine.graphics, sequence, frameIndex, posX, posY, facing, 0, 0);
                source.setPalette(oldPalette);
            } else {
                source.paintFrame(GameEngine.graphics, sequence, frameIndex, posX, posY, facing, 0, 0);
            }
            GameEngine.effectFlags &= ~0x3f7e0;
        }
    }

    @Override
    public final void run()
    {
        while (worker != null)
        {
            processQueue();
            try {
                Thread.sleep(40L);
            } catch (Exception e) { }
        }
    }
}
