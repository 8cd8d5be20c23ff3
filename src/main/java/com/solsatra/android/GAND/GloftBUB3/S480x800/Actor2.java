package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * Fixed pool of 700 actors kept in 16 draw buckets; each bucket is a doubly linked list sorted by
 * computeSortKey. kind -1 marks a free pool slot.
 */
final class Actor2 {

    private static Actor2[] bucketHeads = new Actor2[16];
    static boolean onlyMarkedVisible = false;
    /**
     * A negative countdown marks a free scheduler slot; there are 5 slots, and each has 10 ints of
     * spawn arguments in scheduleData.
     */
    private static int[] scheduleCountdown = new int[5];
    private static int[][] scheduleData = new int[5][10];
    private static Actor2[] pool = new Actor2[700];
    /**
     * Shared scratch array passed to configureByKind, so it must be filled right before each call
     * and is not reentrant.
     */
    private static int[] argBuffer = new int[8];
    public static int poolSkips = 0;
    
    private int nextAnim;
    private int nextState;
    private Actor2 nextInBucket;
    private Actor2 prevInBucket;
    
    private int bucketIndex = -1;
    private GameCanvas overlay = null;
    
    private int kind;
    private int mode;
    int posX;
    int posY;
    int layer;
    private int extraA;
    private int extraB;
    private int extraC;
    private int drawX;
    private int drawY;
    int flags;
    int textId;
    private boolean floating;
    private int timer;
    private short cooldown;
    private int drawFrame;
    private int extraD;
    SoundPlayer animator;
    int seqA;
    int seqAEnd;
    private int seqB;
    private int seqBEnd;
    private int tagId;
    private int value;
    private byte soundSlot;

    /**
     * Spawns an animated effect (type 5).
     */
    public static Actor2 spawnAnimation(int x, int y, int posZ, int defaultAnim, int fps, int repeat, int frameIdx, int layer, int dur) {
        Actor2 actor = allocFromPool();
        argBuffer[0] = x;
        argBuffer[1] = y;
        argBuffer[2] = layer;
        argBuffer[3] = posZ;
        argBuffer[4] = defaultAnim;
        argBuffer[5] = fps;
        argBuffer[6] = repeat;
        // configureByKind stores these values as posX, posY, layer, extraA, extraB, drawFrame,
        // extraD and extraC in that order. extraC is always 32 here.
        argBuffer[7] = 32;
        actor.configureByKind(5, argBuffer);
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        linkIntoBucket(actor, 6);
        return actor;
    }

    /**
     * Spawns a pulse / flash effect (type 9).
     */
    public static Actor2 spawnPulse(int x, int y, int soundId, int bitmapId, int slot, int pri, boolean absolute) {
        Actor2 actor = allocFromPool();
        // configureByKind(9) reads a[0..4] as posX, posY, textId, drawFrame and soundSlot. So
        // bitmapId becomes posX, slot becomes posY, x becomes the drawn number, soundId becomes
        // the palette and y becomes the sprite index.
        argBuffer[0] = bitmapId;
        argBuffer[1] = slot;
        argBuffer[2] = x;
        argBuffer[3] = soundId;
        argBuffer[4] = y;
        actor.configureByKind(9, argBuffer); // type 9: pulse
        actor.floating = false;
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        actor.tagId = 0;
        linkIntoBucket(actor, pri);
        return actor;
    }

    /**
     * Spawns a looped animation effect (type 4).
     */
    public static Actor2 spawnLooped(int x, int anim, int scaleX, int bitmapId, int slot, int pri, boolean floating, int scaleY) {
        Actor2 actor = allocFromPool();
        // configureByKind(4) reads a[0..5] as posX, posY, textId, drawFrame (palette), value (cap
        // on characters drawn) and soundSlot (sprite index).
        argBuffer[0] = bitmapId;
        argBuffer[1] = slot;
        argBuffer[2] = x;
        argBuffer[3] = scaleX;
        argBuffer[4] = scaleY;
        argBuffer[5] = anim;
        actor.configureByKind(4, argBuffer); // type 4: seqPlayer
        // Set after configureByKind, because configureByKind always resets floating to false.
        actor.floating = floating;
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        linkIntoBucket(actor, pri);
        return actor;
    }

    /**
     * Spawns a looped effect at a position taken from layout data; the arguments other than x are ignored.
     */
    public static Actor2 spawnDefaultBadge(int x, int y, int anim, int fps, boolean floating, int bitmapId) {
        // textId is x, palette and sprite index are 3, bucket is 1 and at most 70 characters are
        // drawn. The position is the centre of layout rect (3, 52): left + width/2, top +
        // height/2.
        return spawnLooped(x, 3, 3,
                GameEngine.getLayoutValue(3, 52, 2) + (GameEngine.getLayoutValue(3, 52, 5) >> 1),
                GameEngine.getLayoutValue(3, 52, 3) + (GameEngine.getLayoutValue(3, 52, 6) >> 1),
                1, true, 70);
    }

    /**
     * Spawns an overlay sprite painter — wrapper with tag=0.
     */
    public static Actor2 spawnOverlay(GameCanvas source, int drawFrame, int x, int y, int sequence, int layer, int mode, int bucket) {
        return spawnSprite(source, drawFrame, x, y, sequence, layer, mode, bucket, 0);
    }

    /**
     * Spawns a sprite with animation (kind 100).
     */
    public static Actor2 spawnSprite(GameCanvas source, int drawFrame, int x, int y, int sequence, int layer, int mode, int bucket, int tag) {
        Actor2 actor = allocFromPool();
        argBuffer[0] = x;
        argBuffer[1] = y;
        argBuffer[2] = layer;
        actor.configureByKind(100, argBuffer);
        actor.drawFrame = drawFrame;
        actor.mode = mode;
        // The animator is positioned from argBuffer, which configureByKind(100) left holding x and
        // y.
        actor.animator.setSource(source);
        SoundPlayer pcm = actor.animator;
        int x2 = argBuffer[0];
        int y2 = argBuffer[1];
        pcm.posX = x2;
        pcm.posY = y2;
        // Mode 20 plays the sequence with step -1; every other mode uses step 1.
        if (mode == 20) {
            actor.animator.setSequence(sequence, -1);
        } else {
            actor.animator.setSequence(sequence, 1);
        }
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        // With a negative bucket the actor is never updated or drawn by the bucket passes. It
        // still holds its pool slot until freeActor or freePool releases it.
        if (bucket >= 0) {
            linkIntoBucket(actor, bucket);
        }
        actor.tagId = tag;
        return actor;
    }

    /**
     * Spawns a sprite with an overlay canvas painter (overlay set).
     */
    public static Actor2 spawnSpriteWithOverlay(GameCanvas source, GameCanvas overlay, int hCoord, int x, int y, int sequence, int layer, int mode, int extra) {
        Actor2 actor = spawnSprite(source, 0, x, y, sequence, layer, mode, 1, 0);
        actor.overlay = overlay;
        return actor;
    }

    /**
     * Schedules a sprite spawn in the first free scheduler slot.
     * With timeMode 1 the delay counts down by frame time, otherwise by one per tick.
     */
    public static void spawnScheduleEvent(int spriteIndex, int drawFrame, int x, int y, int sequence, int slot,
                                          int soundId, int freq, int clipFirst, int delay, int timeMode) {
        // The first slot with a negative countdown is used. When all 5 are busy, the request is
        // dropped silently.
        for (int i = 0; i < 5; i++) {
            if (scheduleCountdown[i] >= 0) continue;
            // Found free slot
            scheduleCountdown[i] = delay;
            scheduleData[i][0] = spriteIndex;
            scheduleData[i][1] = drawFrame;
            scheduleData[i][2] = x;
            scheduleData[i][3] = y;
            scheduleData[i][4] = sequence;
            // Scheduled sprites always get layer 100, mode 10 (free once finished), bucket 7 and
            // tag 0.
            scheduleData[i][5] = 100;
            scheduleData[i][6] = 10;
            scheduleData[i][7] = 7;
            scheduleData[i][8] = 0;
            // Read by tickScheduled: 1 means the countdown drops by frame time, anything else
            // means it drops by one per tick.
            scheduleData[i][9] = timeMode;
            break;
        }
    }

    /** Wrapper for freeActor. */
    public static void releaseActor(Actor2 actor) {
        freeActor(actor);
    }

    /** Inserts the actor into a bucket list, kept sorted by ascending sort key. */
    static void linkIntoBucket(Actor2 actor, int bucket) {
        actor.bucketIndex = bucket;
        Actor2 cur = bucketHeads[bucket];
        Actor2 prev = null;
        // The >= places the new actor after existing ones with an equal key, so ties keep
        // insertion order. The key is only evaluated here, so later moves do not re-sort the list.
        while (cur != null && actor.computeSortKey() >= cur.computeSortKey()) {
            prev = cur;
            cur = cur.nextInBucket;
        }
        actor.prevInBucket = prev;
        actor.nextInBucket = cur;
        if (prev == null) {
            bucketHeads[bucket] = actor;
        } else {
            prev.nextInBucket = actor;
        }
        if (cur != null) {
            cur.prevInBucket = actor;
        }
    }

    /** Switch the actor to kind 100 with a new sequence and cycle mode. */
    public static void retarget(Actor2 actor, int nextSeq, int cycleMode) {
        actor.kind = 100;
        actor.mode = cycleMode;
        // Moving the animator to sequence -1 first means the next setSequence sees a different
        // index, so the same sequence starts afresh.
        if (nextSeq == actor.animator.sequence) {
            actor.animator.setSequence(-1, 1);
        }
        if (cycleMode == 20) {
            actor.animator.setSequence(nextSeq, -1);
        } else {
            actor.animator.setSequence(nextSeq, 1);
        }
    }

    /** Attach a sequence with mode 30, chaining to sequence 19 in mode 20. */
    public static void attachDefault(Actor2 actor, int seq, int soundSlot, int bitmapId, int anim) {
        // Only actor and seq are used: mode 30, then chain to sequence 19 in mode 20, with tag 0.
        attachAndPlay(actor, seq, 30, 19, 20, 0);
    }

    /** Full attach-and-play: retarget, restart the sequence and set the follow-up chain. */
    public static void attachAndPlay(Actor2 actor, int seq, int cycleMode, int nextSeq, int nextState, int startFrame) {
        if (actor == null) {
            return;
        }
        // Resetting seqA here means an event armed through seqAEnd fires 0, not the old id.
        actor.seqA = 0;
        // startFrame is stored as the tag that the update fires when the sequence ends.
        actor.tagId = startFrame;
        retarget(actor, seq, cycleMode);
        // Must follow retarget, because playAnimAt picks the play direction from the mode that
        // retarget has just set.
        playAnimAt(actor, seq, 0);
        actor.mode = cycleMode;
        actor.nextAnim = nextSeq;
        actor.nextState = nextState;
        if (actor.nextAnim != -1) {
            // Kind 101 makes updateBucket switch to nextSeq/nextState when the last frame is
            // reached. With nextSeq -1 the actor stays kind 100.
            actor.kind = 0x65;
        }
        if (actor != null) {
            // Clears the freeze bit so that updateBucket advances the new sequence.
            actor.flags &= ~0x08;
        }
    }

    /** Toggle actor visibility (bit 2 of flags = hidden when set). */
    public static void setVisible(Actor2 actor, boolean visible) {
        if (actor != null) {
            if (visible) {
                // 0xFFFFFFFB clears bit 0x04, the hidden bit tested by draw and isVisible.
                actor.flags &= 0xFFFFFFFB;
            } else {
                actor.flags |= 4;
            }
        }
    }

    /** Free an actor back to pool, clear all fields. */
    public static void freeActor(Actor2 actor) {
        // The kind -1 check makes a second free a no-op.
        if (actor == null || actor.kind == -1) {
            return;
        }
        // Only overlay, kind, bucket links, animator state and cooldown are reset. flags, tagId,
        // timers and positions keep their values until the next spawn's configureByKind and
        // setters overwrite them.
        actor.overlay = null;
        actor.kind = -1;
        // Unlinking is required so that no bucket list keeps a freed slot that allocFromPool may
        // hand out again.
        actor.unlink();
        if (actor.animator != null) {
            actor.animator.reset();
        }
        actor.cooldown = 0;
    }

    public static void setTagId(Actor2 actor, int tag) {
        actor.tagId = tag;
    }

    /** Set actor world position. */
    public static void setPosition(Actor2 actor, int x, int y) {
        actor.posX = x;
        actor.posY = y;
    }

    /** Clears flag 0x20 and sets animator direction 2 when active, otherwise sets the flag and direction 0. */
    public static void setPaused(Actor2 actor, boolean active) {
        if (actor != null) {
            if (active) {
                // 0xFFFFFFDF clears bit 0x20.
                actor.flags &= 0xFFFFFFDF;
                actor.animator.setDirection(2);
            } else {
                actor.flags |= 0x20;
                actor.animator.setDirection(0);
            }
        }
    }

    /**
     * Configure the actor properties based on kind.
     * Types:
     *  case 4: looped animation with text (drawX/drawY tracking)
     *  case 5: effect at position
     *  case 6: counter display
     *  case 7: timed event
     *  case 8: string counter display (text plus value)
     *  case 9: pulse (text display, 1000 timer)
     *  case 100: generic sprite with visibility flags
     */
    private void configureByKind(int newKind, int[] a) {
        kind = newKind;
        switch (kind) {
            case 4: // seqPlayer / looped text
                posX = a[0];
                posY = a[1];
                layer = 1100;
                textId = a[2];
                drawFrame = a[3];
                value = a[4];
                soundSlot = (byte) a[5];
                floating = false;
                drawX = posX;
                drawY = posY;
                // Measures the text so the clamp below can keep half its width plus marginX + 4
                // inside the screen. For example, with text width 100 and marginX 10, drawX stays
                // within [64, screenWidth - 64].
                GameEngine.sprites[soundSlot].measureString(GameEngine.getString(textId), null);
                int margin = (GameCanvas.textWidth >> 1) + GameEngine.marginX + 4;
                if (drawX < margin) {
                    drawX = margin;
                } else if (drawX > GameEngine.screenWidth - margin) {
                    drawX = GameEngine.screenWidth - margin;
                }
                timer = 2000;
                break;
            case 5: // animation at position
                posX = a[0];
                posY = a[1];
                layer = a[2];
                extraA = a[3];
                extraB = a[4];
                drawFrame = a[5];
                extraD = a[6];
                extraC = a[7];
                break;
            case 6: // HUD counter
                posX = a[0];
                posY = a[1];
                timer = a[2];
                value = a[3];
                layer = 0;
                break;
            case 7: // timed sequence
                timer = a[0];
                seqA = a[1];
                layer = 0;
                break;
            case 8: { // string/number display
                posX = a[0];
                posY = a[1];
                layer = 1100;
                textId = a[2];
                value = a[3];
                soundSlot = (byte) a[4];
                floating = false;
                drawX = posX;
                drawY = posY;
                // The measured text is the string plus the number, matching what draw renders for
                // kind 8.
                GameEngine.sprites[soundSlot].measureString(GameEngine.getString(textId) + value, null);
                int margin2 = (GameCanvas.textWidth >> 1) + GameEngine.marginX + 4;
                if (drawX < margin2) {
                    drawX = margin2;
                } else if (drawX > GameEngine.screenWidth - margin2) {
                    drawX = GameEngine.screenWidth - margin2;
                }
                timer = 0;
                break;
            }
            case 9: // pulse/flash
                posX = a[0];
                posY = a[1];
                layer = 1100;
                textId = a[2];
                drawFrame = a[3];
                soundSlot = (byte) a[4];
                floating = false;
                drawX = posX;
                drawY = posY;
                timer = 1000;
                break;
            case 100: // sprite
                posX = a[0];
                posY = a[1];
                layer = a[2];
                flags = 0;
                seqAEnd = -1;
                seqBEnd = -1;
                break;
            default:
                // An unknown kind leaves the slot marked free, but it is not unlinked.
                kind = -1;
                break;
        }
    }

    /** Free actor only if not null (special case of freeActor). */
    public static void freeIfPresent(Actor2 actor) {
        if (actor != null) {
            freeActor(actor);
        }
    }

    /** Set cycle mode on a kind-100 sprite (modes 10, 20 and 30 are handled in updateBucket). */
    public static void setCycleMode(Actor2 actor, int mode) {
        // Forces kind 100, so any pending kind-101 chain is cancelled.
        actor.kind = 100;
        actor.mode = mode;
    }

    /** Set next-animation chain for a type-101 sprite. */
    public static void setNextAnim(Actor2 actor, int nextIdx, int nextState) {
        actor.nextAnim = nextIdx;
        actor.nextState = nextState;
        actor.kind = 0x65;
    }

    /** Get the current animation sequence index. */
    public static int getAnimIndex(Actor2 actor) {
        return actor.animator.sequence;
    }

    /** Set the draw frame index. */
    public static void setDrawFrame(Actor2 actor, int frame) {
        if (actor != null) {
            actor.drawFrame = frame;
        }
    }

    /** Play a sequence (reversed in mode 20) and reset the animator position. */
    public static void playAnimAt(Actor2 actor, int seqIndex, int startFrame) {
        if (actor != null) {
            if (actor.mode == 20) {
                actor.animator.setSequence(seqIndex, -1);
            } else {
                actor.animator.setSequence(seqIndex, 1);
            }
            actor.animator.resetPosition(startFrame);
        }
    }

    /** Get actor X position. */
    public static int getPosX(Actor2 actor) {
        return actor.posX;
    }

    /** Set the cooldown during which the animator is not advanced. */
    public static void setCooldown(Actor2 actor, int time) {
        // Stored as a short, so values above 32767 wrap.
        actor.cooldown = (short) time;
    }

    /** Get actor Y position. */
    public static int getPosY(Actor2 actor) {
        return actor.posY;
    }

    /** Update all actors in a bucket. */
    static void updateBucket(int pri) {
        Actor2 actor = bucketHeads[pri];
        while (actor != null) {
            // Save next before any modification
            Actor2 nextActor = actor.nextInBucket;

            // Advance the animator unless cooling down, frozen, or filtered out
            if (actor.animator != null && actor.cooldown == 0
                    && (actor.flags & 0x08) == 0
                    && (!Actor2.onlyMarkedVisible || (Actor2.onlyMarkedVisible && (actor.flags & 0x10) != 0))) {
                actor.animator.advance(GameEngine.frameTime);
            } else if (actor.cooldown != 0) {
                actor.cooldown = (short) ((actor.cooldown - GameEngine.frameTime > 0) ? (actor.cooldown - GameEngine.frameTime) : 0);
            }

            switch (actor.kind) {
                case -1:
                    // Already dead — remove from list and move on
                    actor.unlink();
                    break;

                case 4:
                    // Looped seqPlayer text
                    actor.timer -= GameEngine.frameTime;
                    if (actor.floating) {
                        // Rises frameTime/16 pixels per update, so a 33 ms frame moves it up 2
                        // pixels.
                        actor.drawY -= (GameEngine.frameTime >> 4);
                    }
                    if (actor.timer <= 0) {
                        GameEngine.fireEvent(actor.tagId);
                        freeActor(actor);
                    }
                    break;

                case 6:
                    // Timer / HUD counter
                    actor.timer -= GameEngine.frameTime;
                    if (actor.timer <= 0) {
                        GameEngine.fireEvent(actor.tagId);
                        freeIfPresent(actor);
                    } else {
                        GameEngine.updateCounter(actor.value);
                    }
                    break;

                case 7:
                    // Timed sequence
                    actor.timer -= GameEngine.frameTime;
                    if (actor.timer <= 0) {
                        // Kind 7 fires the event id stored in seqA, not tagId.
                        GameEngine.fireEvent(actor.seqA);
                        freeActor(actor);
                    }
                    break;

                case 8:
                    // String counter
                    actor.timer += GameEngine.frameTime;
                    // Counts up from 0 and is freed on the first update past 1500 ms.
                    if (actor.timer > 1500) {
                        GameEngine.fireEvent(actor.tagId);
                        freeActor(actor);
                    }
                    break;

                case 9:
                    // Pulse / flash effect
                    actor.timer -= GameEngine.frameTime;
                    if (actor.timer <= 0) {
                        GameEngine.fireEvent(actor.tagId);
                        freeActor(actor);
                    }
                    break;

                case 100:
                    // Main sprite kind — mode-based management
                    if (actor.animator != null) {
                        switch (actor.mode) {
                            case 10:
                                // Fire the tag and free once the sequence is finished
                                actor.checkSequenceDone();
                                if (actor.animator.isFinished()) {
                                    GameEngine.fireEvent(actor.tagId);
                                    freeActor(actor);
                                }
                                break;

                            case 20:
                                // Fire the tag on the last frame
                                actor.checkSequenceDone();
                                // Fires on every update during which the last frame is shown, so a
                                // frame lasting several updates fires several times.
                                if (actor.animator.tileCount() - 1 == actor.animator.frameIndex) {
                                    GameEngine.fireEvent(actor.tagId);
                                }
                                break;

                            case 30:
                                // Fire the tag once on completion
                                actor.checkSequenceDone();
                                if (actor.animator.isFinished()) {
                                    GameEngine.fireEvent(actor.tagId);
                                    // isFinished may stay true on later updates, which then fire 0
                                    // instead of the original tag.
                                    actor.tagId = 0;
                                }
                                break;
                        }
                    }
                    break;

                case 101:
                    // Auto-chain sprite: check for reached end of animation
                    if (actor.animator != null) {
                        actor.checkSequenceDone();
                        if (actor.animator.tileCount() - 1 == actor.animator.frameIndex) {
                            GameEngine.fireEvent(actor.tagId);
                            actor.tagId = 0;
                            // Chain to next animation/state
                            actor.kind = 100;
                            actor.mode = actor.nextState;
                            if (actor.mode == 20) {
                                actor.animator.setSequence(actor.nextAnim, -1);
                            } else {
                                actor.animator.setSequence(actor.nextAnim, 1);
                            }
                        }
                    }
                    break;
            }

            actor = nextActor;
        }
    }

    /** Draw all actors in a bucket. */
    static void drawBucket(int pri) {
        Actor2 actor = bucketHeads[pri];
        // Lists are in ascending key order, so later actors are painted over earlier ones.
        while (actor != null) {
            actor.draw();
            actor = actor.nextInBucket;
        }
    }

    /** Free all actors in a bucket. */
    static void freeBucket(int pri) {
        // Ends only because freeActor unlinks the head. A linked actor with kind -1 would make
        // this loop forever.
        while (bucketHeads[pri] != null) {
            freeActor(bucketHeads[pri]);
        }
    }

    /** Shift all actors in a bucket vertically by dy; dx is not applied. */
    static void shiftBucket(int pri, int dx, int dy) {
        // Sort keys are not recomputed, so the list order stays as it was before the shift.
        for (Actor2 actor = bucketHeads[pri]; actor != null; actor = actor.nextInBucket) {
            actor.posX = actor.posX;
            actor.posY += dy;
        }
    }
    /** Spawns a timer/counter element (type 6). */
    public static Actor2 spawnTimer(int value, int timer, int x, int y, int bucket, int tag) {
        Actor2 actor = allocFromPool();
        argBuffer[0] = x;
        argBuffer[1] = y;
        argBuffer[2] = timer;
        argBuffer[3] = value;
        actor.configureByKind(6, argBuffer);
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        linkIntoBucket(actor, bucket);
        actor.tagId = tag;
        return actor;
    }

    /** Spawns a type-7 element that fires eventId after duration. */
    public static Actor2 spawnCounter(int eventId, int duration, int param) {
        Actor2 actor = allocFromPool();
        argBuffer[0] = duration;
        argBuffer[1] = eventId;
        actor.configureByKind(7, argBuffer);
        actor.bucketIndex = -1;
        actor.nextInBucket = null;
        actor.prevInBucket = null;
        // Always bucket 12. eventId is fired when duration ms have elapsed.
        linkIntoBucket(actor, 12);
        return actor;
    }

    /** Returns true unless the hidden flag (0x04) is set. */
    public static boolean isVisible(Actor2 actor) {
        return (actor.flags & 4) == 0;
    }

    /** Spawns a counter at the origin in bucket 1 (wrapper for spawnTimer). */
    public static Actor2 spawnDefault(int value, int timer, int dx, int dy, int param) {
        return spawnTimer(value, timer, 0, 0, 1, 0);
    }

    /** Freeze actor — sets flag 0x08. */
    public static void freeze(Actor2 actor) {
        if (actor != null) {
            actor.flags |= 0x08;
        }
    }

    /** Mark actor as always-update — sets bit 0x10 in flags. */
    public static void markAlwaysUpdate(Actor2 actor) {
        if (actor != null) {
            actor.flags |= 0x10;
        }
    }

    /** Returns true if the actor has an animator whose animation is on its last frame. */
    public static boolean isAnimFinished(Actor2 actor) {
        // Unlike animator.isFinished, this only checks that the current frame is the last tile.
        return actor.animator != null && actor.animator.tileCount() - 1 == actor.animator.frameIndex;
    }

    /** Restart animation: switch away, then re-set the same sequence. */
    public static void restartAnim(Actor2 actor) {
        if (actor.animator != null) {
            int seq = actor.animator.sequence;
            SoundPlayer snd = actor.animator;
            // Moving to noTrack first lets the second setSequence restart seq instead of keeping
            // its current frame.
            snd.setSequence(SoundPlayer.noTrack, 1);
            snd.setSequence(seq, 1);
        }
    }

    /** Update the actors in every bucket. */
    static void updateAllBuckets() {
        for (int i = 0; i < 16; i++) {
            updateBucket(i);
        }
    }

    static void freeAllBuckets() {
        for (int i = 0; i < 16; i++) {
            freeBucket(i);
        }
    }

    /** Fire the pending events whose trigger frame has been reached. */
    private void checkSequenceDone() {
        // A trigger of -1 is disarmed. Each trigger fires at most once, then disarms itself.
        if (seqAEnd == animator.frameIndex) {
            GameEngine.fireEvent(seqA);
            seqA = 0;
            seqAEnd = -1;
        }
        if (seqBEnd == animator.frameIndex) {
            // The seqB trigger always fires event 0.
            GameEngine.fireEvent(0);
            seqB = 0;
            seqBEnd = -1;
        }
    }

    /** Compute bucket sort key: higher = drawn last (in front). */
    private int computeSortKey() {
        // Layer dominates, then row, then column, with coordinates rounded to the nearest multiple
        // of 256. For example, layer 1, posY 600, posX 300 gives 1048576 + (728>>8=2)<<10 +
        // (428>>8=1) = 1050625. A column value of 1024 or more overlaps the row bits.
        return (this.layer << 20) + ((this.posY + 128) >> 8 << 10) + ((this.posX + 128) >> 8);
    }

    // -----------------------------------------------------------------------
    // Pool lifecycle
    // -----------------------------------------------------------------------

    /**
     * Pre-allocate the actor pool.
     * Initializes all pool entries and clears scheduler state.
     */
    public static void initPool() {
        // Clear all pool slots
        for (int i = 0; i < 700; i++) {
            // Must run before any spawn: allocFromPool dereferences every slot.
            pool[i] = new Actor2();
            pool[i].animator = new SoundPlayer();
            pool[i].seqA = 0;
            pool[i].seqB = 0;
            pool[i].bucketIndex = -1;
            pool[i].nextInBucket = null;
            pool[i].prevInBucket = null;
            pool[i].kind = -1;
        }
        // Reset all scheduler countdown slots to a far-past negative value
        for (int i = 0; i < 5; i++) {
            // Marks every scheduler slot as free.
            scheduleCountdown[i] = -10000;
        }
    }

    /**
     * Frees every active actor back to the pool.
     */
    public static void freePool() {
        // Walk every pool slot and release any still-active actor
        for (int i = 0; i < 700; i++) {
            // Unlike freeAllBuckets, this also frees actors that were spawned with a negative
            // bucket and never linked.
            freeActor(pool[i]);
        }
    }

    /**
     * Allocate the next free actor from the pool.
     * Returns the first inactive slot with its overlay and cooldown cleared,
     * counting the active slots skipped in poolSkips.
     * Returns null when the pool is exhausted.
     */
    private static Actor2 allocFromPool() {
        // After the scan, poolSkips holds the number of live slots before the returned one, or 700
        // when none is free.
        poolSkips = 0;
        Actor2 result = null;
        for (int i = 0; i < 700 && result == null; i++) {
            Actor2 candidate = pool[i];
            if (candidate.kind == -1) {
                result = candidate;
                result.overlay = null;
                result.cooldown = 0;
            } else {
                poolSkips++;
            }
        }
        return result;
    }

    /**
     * Tick the scheduler slots.
     * Active slots (non-negative) count down by frame time or by one per tick;
     * when a slot drops below zero the stored sprite is spawned.
     */
    public static void tickScheduled() {
        for (int i = 0; i < 5; i++) {
            if (scheduleCountdown[i] >= 0) {
                if (scheduleData[i][9] == 1) {
                    scheduleCountdown[i] -= GameEngine.frameTime;
                } else {
                    scheduleCountdown[i]--;
                }
                // A slot fires exactly once, because a negative countdown turns it back into a
                // free slot. For example, delay 100 in frame-time mode at 33 ms goes 67, 34, 1,
                // then -32 and spawns on the fourth tick.
                if (scheduleCountdown[i] < 0) {
                    spawnSprite(
                        GameEngine.sprites[scheduleData[i][0]],
                        scheduleData[i][1],
                        scheduleData[i][2],
                        scheduleData[i][3],
                        scheduleData[i][4],
                        scheduleData[i][5],
                        scheduleData[i][6],
                        scheduleData[i][7],
                        scheduleData[i][8]
                    );
                }
            }
        }
    }

    public final void draw() {
        switch (kind) {
            case 4: {
                GameEngine.sprites[soundSlot].setPalette(drawFrame);
                // The character limit is timer/15 capped at value. With value 70 the full cap
                // holds until the timer drops below 1050 ms.
                int val = timer / 15;
                int show = val > this.value ? this.value : val;
                GameEngine.sprites[soundSlot].drawStringLimited(GameEngine.graphics, GameEngine.getString(textId), drawX, drawY, 3, show);
                break;
            }
            case 5:
                GameEngine.drawEffect(posX, posY, extraA, extraB, drawFrame, extraD, extraC);
                break;
            case 6:
                GameEngine.drawNumber(value, false, posX, posY);
                break;
            case 8:
                GameEngine.sprites[soundSlot].setPalette(4);
                GameEngine.sprites[soundSlot].drawString(GameEngine.graphics, GameEngine.getString(textId) + value, drawX, drawY, 3);
                break;
            case 9: {
                GameEngine.sprites[soundSlot].setPalette(drawFrame);
                // The limit drops from 100 to 0 as the 1000 ms timer runs down.
                int val2 = timer / 10;
                GameEngine.sprites[soundSlot].drawStringLimited(GameEngine.graphics, "" + textId, drawX, drawY, 3, val2);
                break;
            }
            case 100:
            case 101:
                // The hidden bit suppresses both the overlay and the sprite.
                if ((flags & 0x04) == 0) {
                    // The overlay is painted first, so the sprite draws over it at the same
                    // sequence and frame.
                    if (overlay != null) {
                        int seqNum = animator.sequence;
                        int frameNum = animator.frameIndex;
                        overlay.paintFrame(GameEngine.graphics, seqNum, frameNum, posX, posY, 0, 0, 0);
                    }
                    SoundPlayer snd = animator;
                    animator.source.setPalette(drawFrame);
                    // The position is copied on every draw, so setPosition and shiftBucket show up
                    // without touching the animator.
                    snd.posX = posX;
                    snd.posY = posY;
                    animator.commit();
                }
                break;
        }
    }

    /** Unlink actor from its drawing bucket linked-list. */
    final void unlink() {
        // Calling this on an unlinked actor only clears the links, so repeated calls are harmless.
        if (bucketIndex >= 0) {
            if (prevInBucket != null) {
                prevInBucket.nextInBucket = nextInBucket;
            } else {
                bucketHeads[bucketIndex] = nextInBucket;
            }
            if (nextInBucket != null) {
                nextInBucket.prevInBucket = prevInBucket;
            }
        }
        bucketIndex = -1;
        nextInBucket = null;
        prevInBucket = null;
    }
}
