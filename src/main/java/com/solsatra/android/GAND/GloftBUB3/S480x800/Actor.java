/*
 * Pools up to 200 game pieces and runs their life each frame: pieces fixed to stage grids, shots
 * flying with sub-stepped collision, detached pieces falling, homing or arcing into a basket, and
 * timed pops. load fills the pool from a level byte stream through acquire. updateAll recycles
 * pieces flagged for removal, refreshes the coarse spatial grid, calls update on each live piece
 * in a rotating order, then recount; renderAll draws in three layers. Live pieces always occupy
 * active[0..entityCount). Statics such as projectedX/Y, nearby, target, heading and hitX/hitY hold
 * one call's result for the next call, so that call order matters.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * Each instance is one pooled piece; initPool creates all of them once and they are reused through
 * acquire and recycle.
 */
public final class Actor {
    /**
     * Kind of piece; values below 7 are the colors that isFriendly treats as matchable while the
     * piece is not frozen (flag 1).
     */
    int type;
    /**
     * Frame index the piece last drew as; render writes it on each draw, and startEffect copies it
     * into baseType so the old look shows during the first flash steps.
     */
    int shownType;
    /**
     * Index into GameEngine.stageStates of the stage this piece is fixed to; -1 (the value reset
     * leaves) marks a flying shot and -2 a detached piece that moves by its own velocity.
     */
    int dataIndex;
    /**
     * Stage index saved at the start of update, so refreshSlot can update that stage even after
     * the piece has been detached this frame.
     */
    private int prevDataIndex;
    /**
     * Cell coordinates inside the stage; projectPosition turns them into a screen position.
     */
    int offX;
    int offY;
    /**
     * Milliseconds until the piece pops: negative means nothing pending, scheduleMove only ever
     * lowers it, and update pops the piece on the update after it reaches exactly zero.
     */
    int timer;
    /**
     * Bit set that drives most behaviour; for example 0x10000 marks the piece for recycling in the
     * next updateAll, 1 marks it frozen, and 0x40000 asks updateAll to refresh its previous pixels
     * and grid cell.
     */
    int flags;
    int extraFlags;
    /**
     * Delay step advance uses when it schedules this piece's pop: spawnLevel + 1 steps of 62.5 ms.
     */
    int spawnLevel;
    private int baseType;
    /**
     * Flash effect state: effectLeft counts the nine steps down to 0 and effectDelay is the number
     * of updates to wait before counting starts.
     */
    private int effectLeft;
    private int effectDelay;
    /**
     * When the flash ends with this set, update runs doAttack(0) for the piece instead of
     * restoring its overlay.
     */
    boolean pendingReset;
    /**
     * Read only by the debug overlay in render, which picks a marker frame from it.
     */
    int distance;
    /**
     * startEffect, scheduleMove and randomizeHeading act on the root of this chain rather than on
     * the piece itself.
     */
    Actor parent;
    /**
     * Arc flight parameters for pieces with flag 0x8000000: vertical rise, horizontal span, and
     * the anchor point the arc is measured from, in whole pixels.
     */
    private int fallStartY;
    private int spanW;
    private int anchorX;
    private int anchorY;
    /**
     * Bounces left during which showStun damps the speed and may start the dizzy animation.
     */
    int stunTimer;
    /**
     * Position and velocity are 16.16 fixed point; velocity is per second in most states, since
     * update adds velX / 1000 * frameTime each frame.
     */
    int posX;
    int posY;
    int velX;
    int velY;
    /**
     * Heading sector 0..5 from updateDirection, -1 after reset; arc flight reads 5 as rightward
     * and 4 as leftward.
     */
    int direction;
    /**
     * Impact velocity of a shot, or a neighbour's offset from a bomb; pops of types 21..27 read it
     * to aim their recolor.
     */
    int formationDx;
    int formationDy;
    /**
     * Whole-pixel copy of posX/posY, refreshed by syncPixels.
     */
    int pixelX;
    int pixelY;
    /**
     * Pixel position at the last dirty refresh; update compares against it to count moved pieces.
     */
    private int prevPixelX;
    private int prevPixelY;
    /**
     * Wobble state set by randomizeHeading and used by render; angle uses 1024 units per turn.
     */
    private int angle;
    private int wobbleAmp;
    private int wobbleTime;
    private int wobbleDuration;
    /**
     * Counter written by markFed.
     */
    byte subState;
    /**
     * Overlay animation standing in for the piece; while it is non-null render draws nothing for
     * the piece.
     */
    Actor2 sprite;
    private int slowTimer;
    /**
     * Milliseconds to the next trail particle while the piece falls after onEscape; reset to 150
     * each time a particle is due.
     */
    private int respawnTimer;
    /**
     * For type 51 only: the low byte and the bits from 16 up hold the two link bytes read by load,
     * returned by getFlagA and getFlagB.
     */
    private int packedFlags;
    /**
     * Fixed index in pool; recycle looks the piece up by it.
     */
    private short spawnIndex;
    /**
     * Six neighbours by direction; links are kept on both sides, slotOpposite giving the reverse
     * direction.
     */
    Actor[] slots;
    /**
     * Grid cell this piece occupies, or -1 when it is not in the grid.
     */
    private int cellX;
    private int cellY;
    /**
     * Constants in explode's count formula.
     */
    private static int horizonBase = 57;
    private static int horizonScale = 1650;
    /**
     * For each of six impact sectors, five (dx, dy) cell offsets that a popping piece of types
     * 21..27 recolors.
     */
    private static int[][] neighborOffsets = new int[][]{{1, 0, 1, -1, 2, -1, 2, 0, 2, -2},{0, -1, 1, -1, 1, -2, 0, -2, 2, -2},{-1, 0, 0, -1, -1, -1, -2, 0, 0, -2},{-1, 0, -1, 1, -2, 1, -2, 0, -2, 2},{-1, 1, 0, 1, -1, 2, -2, 2, 0, 2},{0, 1, 1, 0, 1, 1, 0, 2, 2, 0}};
    /**
     * Output of projectPosition in 16.16; callers read it right after the call, before another
     * projection overwrites it.
     */
    static int projectedX;
    static int projectedY;
    public static byte[] slotOpposite;
    public static byte[] slotMirror;
    /**
     * One column per 8 pixels of width plus one, since a cell index is a 16.16 coordinate shifted
     * right by 19; a 480-pixel screen gives 61 columns, and the 81 rows cover 648 pixels.
     */
    private static int gridColumns = (GameEngine.screenWidth >> 3) + 1;
    private static Actor[][] grid = new Actor[gridColumns][81];
    /**
     * Filled by gatherNearby, with nearCount entries valid until the next gather.
     */
    private static Actor[] nearby = new Actor[25];
    private static int nearCount;
    /**
     * One bit per friendly color placed by load.
     */
    static int typeMask;
    /**
     * Side-wall bounces counted in update; advance records a bank shot when it is 2 or more.
     */
    static int bounceCount;
    static boolean pendingFlag;
    public static SpriteSheet spriteSheetA;
    public static SpriteSheet spriteSheetB;
    public static SpriteSheet spriteSheetC;
    /**
     * Piece hit by the last successful castRay; update and doAttack read it afterwards.
     */
    public static Actor target;
    /**
     * Sector 0..5 around target where the shot touched, set by castRay and possibly turned by one
     * in update.
     */
    private static int heading;
    /**
     * Shot position in 16.16 at the first touch found by castRay.
     */
    private static int hitX;
    private static int hitY;
    static boolean shakeFlag = false;
    public static int hitCount;
    public static int spawnCountA;
    public static int spawnCountB;
    private static boolean iconShown = false;
    /**
     * Live pieces per color 0..6, rebuilt by recount.
     */
    static int[] countByType = new int[7];
    /**
     * Bit per color with at least one unfrozen, non-escaping piece with no pop pending.
     */
    public static int availableTypeMask;
    public static int idleCount;
    static boolean anyActive;
    public static byte[] dirOffsetX;
    public static byte[] dirOffsetY;
    public static byte[][] pathTable = new byte[][]{{-1, 3, 4},{2, -1, 5},{1, 0, -1}};
    public static int statTotal;
    public static int statCurrent;
    public static int statPeak;
    public static boolean hasNonPlayer;
    public static boolean modeTwo;
    private static boolean bounced;
    public static boolean escaped;
    public static int escapeCount;
    public static int lastType;
    public static int facing;
    /**
     * Piece hit in the previous sub-step, so a deflecting piece does not bounce the same shot on
     * consecutive sub-steps.
     */
    private static Actor lastTarget;
    public static int savedX;
    public static int savedY;
    public static int restX;
    public static int restY;
    public static int streak;
    public static int stallCount;
    private static int prevActiveCount;
    public static boolean attackPending;
    public static int shotsLanded;
    /**
     * Set by every scheduleMove that passes its guard; update clears it before resolving an attach
     * to tell whether anything was queued to pop.
     */
    public static boolean moveDone;
    /**
     * pool keeps each piece at its spawnIndex; active holds the same pieces reordered so the first
     * entityCount are live.
     */
    private static Actor[] pool = new Actor[200];
    static Actor[] active = new Actor[200];
    static Actor[] spare = new Actor[200];
    static short[] poolShortA = new short[200];
    static short[] poolShortB = new short[200];
    static int[] poolInts = new int[200];
    static short[] poolShortC = new short[200];
    static short[] poolShortD = new short[200];
    static Actor2[] effects = new Actor2[200];
    /**
     * Number of live pieces, which occupy active[0..entityCount).
     */
    public static int entityCount;
    private static int movedCount;
    /**
     * Start index of the rotating update order; bumped for each piece that moves.
     */
    private static int updateOffset;
    private static int leftBound;
    private static int rightMargin;
    /**
     * Wall limits for a piece centre in 16.16, set by computeBounds.
     */
    public static int leftLimit;
    public static int rightLimit;
    /**
     * Milliseconds after an attach during which the dead-line checks in update stay off; updateAll
     * subtracts the frame time each frame.
     */
    private static int cooldown;
    /**
     * Weighted zone count from recount.
     */
    private static int pressureScore;
    /**
     * Stage pieces per vertical zone, split by the engine's zone lines.
     */
    private static int zone0Count;
    private static int zone1Count;
    private static int zone2Count;
    private static int zone3Count;
    public static int farCount;
    /**
     * True after recount when every stage piece other than type 39 sits on row 0.
     */
    public static boolean allStill;
    public static boolean rebuildPending;
    /**
     * Smallest pixelY among stage pieces, starting from the screen bottom.
     */
    private static int topMostY;
    /**
     * Counter cycling through 0..4, advanced once per updateAll.
     */
    private static int frameSlot;

    /**
     * cellX and cellY start at -1 so the updateGridCell inside reset finds no old cell to clear.
     */
    private Actor(short spawnIndex) {
        this.spawnIndex = spawnIndex;
        this.slots = new Actor[6];
        this.cellX = -1;
        this.cellY = -1;
        this.reset();
    }

    /**
     * Manhattan distance between two pieces in 16.16 units; pieces 3 px apart in x and 4 px in y
     * give 7 << 16.
     */
    public static final int distanceBetween(Actor actor, Actor actor2) {
        int n = actor2.posX - actor.posX;
        int n2 = actor2.posY - actor.posY;
        return (n2 < 0 ? -n2 : n2) + (n < 0 ? -n : n);
    }

    /**
     * Converts stage cell (n2, n3) of stage n to a 16.16 position in projectedX/Y, applying the
     * stage's rotation when it has one and, with bl, adding the stage's spawnDelay and spawnRate,
     * which the code uses as the stage origin.
     */
    static final void projectPosition(int n, int n2, int n3, boolean bl, boolean bl2) {
        StageState dcEntry = GameEngine.stageStates[n];
        // Hex layout: each column is 37 px to the right (2424832 is 37 << 16), each row 33 px
        // upward (2162688), and each row shifts half a column (18.5 px) right; cell (2, 1) lands
        // at x 92.5 px, y -33 px from the origin.
        Actor.projectedX = n2 * 2424832 + n3 * 1212416;
        Actor.projectedY = 0 - n3 * 2162688;
        if (dcEntry.pathIndex != 0) {
            int n5 = 0;
            // On stages with clipRight 19 the rotation pivots 18 px (1179648) above the origin;
            // the offset is taken off here and added back after rotating.
            if (dcEntry.clipRight == 19) {
                n5 = 1179648;
            }
            Actor.projectedX = Actor.projectedX;
            Actor.projectedY -= n5;
            // Drops to 8 fractional bits so the rotation below works in 24.8; each product is
            // rounded by adding 128 before its shift, and the result is shifted back to 16.16
            // afterwards.
            Actor.projectedX >>= 8;
            Actor.projectedY >>= 8;
            // rotate the offset by the stage angle (fixed point)
            int n6 = (int)((long)Actor.projectedX * dcEntry.pathEnd + 128L >> 8) - (int)((long)dcEntry.pathStart * Actor.projectedY + 128L >> 8);
            int n7 = (int)((long)dcEntry.pathStart * Actor.projectedX + 128L >> 8) + (int)((long)dcEntry.pathEnd * Actor.projectedY + 128L >> 8);
            Actor.projectedX = n6 << 8;
            Actor.projectedY = n7 << 8;
            Actor.projectedX = Actor.projectedX;
            Actor.projectedY = n5 + Actor.projectedY;
        }
        // Clears the fractional part so projected positions are whole pixels.
        Actor.projectedX &= 0xFFFF0000;
        Actor.projectedY &= 0xFFFF0000;
        // With bl the stage origin is added, turning the stage-relative offset into a screen
        // position.
        if (bl) {
            Actor.projectedX += dcEntry.spawnDelay;
            Actor.projectedY += dcEntry.spawnRate;
        }
    }

    /**
     * Starts the escape fall of a piece: it is detached (dataIndex -2) with flag 0x2000000, which
     * makes update move it down at a fixed rate and pop it at the dead line. escapeTick holds the
     * current tick so the fall starts on the next tick, and respawnTimer spaces trail particles
     * 150 ms apart. On theme 9 or in bonus mode one particle spawns here at a random offset of up
     * to 23 px, unless poolSkips is 350 or more.
     */
    public static void onEscape(Actor actor) {
        actor.dataIndex = -2;
        actor.velX = 0;
        actor.velY = 0;
        actor.flags |= 33554432;
        GameEngine.escapeTick = GameEngine.tickCount;
        actor.respawnTimer = 150;
        boolean bl = GameEngine.levelTheme == 9 || GameEngine.bonusMode;
        if (bl && Actor2.poolSkips < 350) {
            Actor2 actor2 = Actor2.spawnOverlay(GameEngine.spriteSheets[9], 0, actor.pixelX + GameEngine.randomRange(-23, 23), actor.pixelY + GameEngine.randomRange(-23, 23), 0, 600, 10, 15);
            Actor2.markAlwaysUpdate(actor2);
        }
    }

    /**
     * Plays the pop of a piece: picks a sound (n2, -1 for none), a sheet (n3) and an animation
     * index n, spawns the pop overlay, and awards or shows score. The caller's n selects the pop
     * style; 2 takes the sheet 9 branch and 3 becomes a per-color index. It does not remove the
     * piece; callers flag or schedule that separately.
     */
    public static final void chooseSprite(Actor actor, int n) {
        int n2 = -1;
        // Bombs (7..9), types 14..20, types 83 and up and pieces with extraFlags 0x800 get sound
        // 33 with a 300 ms shake, except rescue types (46..50, 86); types 21..27 get sound 34;
        // others get no sound from this test.
        if (actor.type != 7 && actor.type != 8 && actor.type != 9 && (actor.type < 14 || actor.type > 20) && actor.type < 83 && (actor.extraFlags & 0x800) == 0) {
            if (actor.type >= 21 && actor.type <= 27) {
                n2 = 34;
            } else {
                int theme = GameEngine.levelTheme;
            }
        } else {
            boolean bl = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
            if (!bl) {
                n2 = 33;
                GameEngine.startShake(300);
            }
        }
        // Flag 0x4000000, set by advance on matched pieces, overrides the sound with 32.
        if ((actor.flags & 0x4000000) != 0) {
            n2 = 32;
        }
        // A piece with flag 0x100000 always pops in style 3, or 0 for rescue types; the two
        // counters tell apart pieces that still had stun bounces left.
        if ((actor.flags & 0x100000) != 0) {
            if (actor.type >= 46 && actor.type <= 50 || actor.type == 86) {
                n = 0;
            } else if (actor.stunTimer > 0) {
                n = 3;
                ++GameEngine.stunFriendlyPops;
            } else {
                n = 3;
                ++GameEngine.stunOtherPops;
            }
        }
        if ((actor.flags & 0x200) != 0) {
            n = 0;
        }
        // Style 3 becomes a per-color animation: friendly color 2 gives index 5, any other piece
        // gives 10.
        if (n == 3) {
            if (actor.isFriendly()) {
                n += actor.type;
            } else {
                n = 10;
            }
        }
        // Sheet 38 is the default; type 52 and types 40 and 55 (outside style 2) switch to sheet
        // 28 with their own animations, types 10 and 42 use animation 37, and types 21..27 use
        // 30..36.
        int n3 = 38;
        if (actor.type == 52) {
            n = 106;
            n3 = 28;
        } else if (actor.type != 55 && actor.type != 40 || n == 2) {
            if (actor.type != 10 && actor.type != 42) {
                if (actor.type >= 21 && actor.type <= 27) {
                    n = actor.type - 21 + 30;
                    n3 = 38;
                }
            } else {
                n = 37;
                n3 = 38;
            }
        } else {
            n = 130;
            GameEngine.startShake(100);
            n3 = 28;
        }
        if (actor.type == 55) {
            n2 = 36;
            GameEngine.startShake(100);
        }
        // Overlay lifetime argument: 100 for styles 0..2, 200 for the rest.
        int n5 = n < 3 ? 100 : 200;
        boolean bl = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
        // Rescue types always use animation 26 on sheet 38; once the level has ended outside bonus
        // mode, every other piece uses style 0 roughly a third of the time and style 1 otherwise.
        if (bl) {
            n3 = 38;
            n = 26;
        } else if (GameEngine.levelEnded && !GameEngine.bonusMode) {
            n3 = 38;
            n = GameEngine.randomRange(0, 100) < 33 ? 0 : 1;
        }
        Actor2 actor2;
        // Style 2 uses the splash animation on sheet 9 and sound 30, replacing any sound chosen
        // earlier.
        if (n == 2) {
            actor2 = Actor2.spawnSprite(GameEngine.spriteSheets[9], 0, actor.pixelX, actor.pixelY, 1, n5, 10, 1, 282);
            n2 = 30;
        } else {
            actor2 = Actor2.spawnSprite(GameEngine.spriteSheets[n3], 0, actor.pixelX, actor.pixelY, n, n5, 10, 4, 282);
        }
        // hitCount counts only pops whose overlay was actually spawned.
        if (actor2 != null) {
            ++hitCount;
            Actor2.markAlwaysUpdate(actor2);
        }
        // A gift (type 53) popped on theme 9 spawns a looping effect at the layout slot, placed 70
        // px higher for each step of bonusIndex % 3, and sets sound 46.
        if (actor.type == 53 && n != 2 && GameEngine.levelTheme == 9) {
            Actor2.spawnLooped(125, 3, 0, GameEngine.getLayoutValue(3, 52, 2) + (GameEngine.getLayoutValue(3, 52, 5) >> 1), GameEngine.getLayoutValue(3, 52, 3) + (GameEngine.getLayoutValue(3, 52, 6) >> 1) - GameEngine.bonusIndex % 3 * 70, 1, false, 100);
            GameEngine.triggerEvent(101);
            shakeFlag = true;
            n2 = 46;
            ++GameEngine.bonusIndex;
        }
        if (GameEngine.levelTheme == 9 && actor.type == 41 && (GameEngine.gameMode != 11 || !GameEngine.hintDismissed)) {
            GameEngine.onKeyPopped();
            n2 = 40;
        }
        // Friendly pops in styles 3 and up show a score pulse; on theme 17 only while the piece is
        // more than 18 px above the dead line, and with a different pulse style. extraFlags 0x800
        // adds specialScore, 0x1000 shows dropScore, and 0x8000 suppresses the plain popScore
        // pulse; 0x800 and 0x1000 also count as pops.
        if (actor.isFriendly() && n != 2 && n != 1 && n != 0) {
            int n6 = 0;
            if (GameEngine.levelTheme == 17) {
                n6 = 3;
            }
            if (GameEngine.levelTheme != 17 || GameEngine.levelTheme == 17 && actor.pixelY < GameEngine.deadLineY - 18) {
                if ((actor.extraFlags & 0x800) != 0) {
                    ++GameEngine.popCount;
                    ++GameEngine.totalPopCount;
                    GameEngine.addScore(GameEngine.specialScore, 0);
                    Actor2.spawnPulse(GameEngine.specialScore, 3, 0, actor.pixelX, actor.pixelY, 1, false);
                } else if ((actor.extraFlags & 0x1000) != 0) {
                    ++GameEngine.popCount;
                    ++GameEngine.totalPopCount;
                    Actor2.spawnPulse(GameEngine.dropScore, 3, n6, actor.pixelX, actor.pixelY, 1, false);
                } else if ((actor.extraFlags & 0x8000) == 0) {
                    Actor2.spawnPulse(GameEngine.popScore, 3, n6, actor.pixelX, actor.pixelY, 1, false);
                }
            }
        } else if (n == 0) {
            // Style 0 pops show a -1000 pulse for extraFlags 0x200, award specialScore for 0x800,
            // or show dropScore unless the piece is escaping (0x2000000), and set sound 33 in
            // every case.
            if ((actor.extraFlags & 0x200) != 0) {
                Actor2.spawnPulse(-1000, 3, 1, actor.pixelX, actor.pixelY, 1, false);
            } else if ((actor.extraFlags & 0x800) != 0) {
                GameEngine.addScore(GameEngine.specialScore, 0);
                Actor2.spawnPulse(GameEngine.specialScore, 3, 0, actor.pixelX, actor.pixelY, 1, false);
            } else if ((actor.flags & 0x2000000) == 0) {
                Actor2.spawnPulse(GameEngine.dropScore, 3, 0, actor.pixelX, actor.pixelY, 1, false);
            }
            n2 = 33;
        }
        // Style 2 pops count toward popCount outside theme 17 unless extraFlags 0x200 is set.
        if (GameEngine.levelTheme != 17 && (actor.extraFlags & 0x200) == 0 && n == 2) {
            ++GameEngine.popCount;
            ++GameEngine.totalPopCount;
        }
        if (GameEngine.gameMode == 11 && !GameEngine.hintShown && !GameEngine.hintDismissed) {
            Actor2.spawnCounter(95, 800, 12);
            GameEngine.hintShown = true;
        }
        // In collect mode only the first 20 entries of collectTypes are checked; a match hands the
        // piece to the engine.
        if (GameEngine.collectMode) {
            int n7 = actor.type;
            int[] types = GameEngine.collectTypes;
            boolean found = false;
            for (int n8 = 0; n8 < 20; ++n8) {
                if (n7 == GameEngine.collectTypes[n8]) {
                    found = true;
                    break;
                }
            }
            if (found) {
                GameEngine.collectActor(actor);
            }
        }
        // The sound is decided last, so later branches win; a bomb popped in style 2 plays 30
        // rather than 33.
        if (n2 >= 0) {
            GameEngine.playSound(n2);
        }
    }

    /**
     * Queues a pop on the root of the piece's parent chain after n steps of 62.5 ms (n * 1000 /
     * 16; n = 3 gives 187 ms). The loop exits at once for flag 4, or in control mode 1 for flag
     * 0x4000 or type 39, checked again at each ancestor. The timer is only shortened, so the
     * earliest request wins; with bl the piece is also stopped and its gravity flag 0x80000
     * cleared. moveDone is set for each accepted request.
     */
    public static final void scheduleMove(Actor actor, int n, boolean bl) {
        while ((actor.flags & 4) == 0 && (GameEngine.controlMode != 1 || (actor.flags & 16384) == 0 && actor.type != 39)) {
            if (actor.parent != null) {
                actor = actor.parent;
                continue;
            }
            int n2 = n * 1000 / 16;
            moveDone = true;
            // A piece with flag 2 gets shownType 57 and a fresh flash, and the flag is cleared,
            // before its timer is set.
            if ((actor.flags & 2) != 0) {
                actor.shownType = 57;
                actor.startEffect(0);
                actor.flags &= 0xFFFFFFFD;
            }
            if (actor.timer < 0 || actor.timer > n2) {
                actor.timer = n2;
                if (bl) {
                    actor.velX = 0;
                    actor.velY = 0;
                    actor.flags &= 0xFFF7FFFF;
                }
            }
            break;
        }
    }

    /**
     * Takes a rescue piece out of play: stops and detaches it, swaps its sprite for a capture
     * overlay, adds type - 85 to rescuedCount (1 for type 86), and flags it for recycling. With bl
     * the overlay and basketScore pulse sit at the top centre of the basket's frame rectangle 0
     * and a bonus starts; otherwise captureScore is awarded only when the piece is more than 37 px
     * above the dead line.
     */
    static final void capture(Actor actor, boolean bl) {
        actor.dataIndex = -2;
        actor.velX = 0;
        actor.velY = 0;
        actor.flags &= 0xFFF7FFFF;
        Actor2.freeActor(actor.sprite);
        actor.sprite = null;
        Actor2 actor2;
        if (bl) {
            // rectBuffer receives x, y, width and height of a basket frame rectangle relative to
            // the basket; the flip argument is 0 when basket flag 0x20 is set.
            int n = GameEngine.basket.animator.currentTile();
            int n2 = Actor2.getPosX(GameEngine.basket);
            int n3 = Actor2.getPosY(GameEngine.basket);
            int n4 = (GameEngine.basket.flags & 0x20) != 0 ? 0 : 1;
            GameEngine.spriteSheets[55].getFrameRect(n, 0, GameEngine.rectBuffer, n4);
            n2 += GameEngine.rectBuffer[0];
            int n5 = n3 + GameEngine.rectBuffer[1];
            actor2 = Actor2.spawnOverlay(GameEngine.spriteSheets[38], 0, n2 + (GameEngine.rectBuffer[2] >> 1), n5, 21, 200, 10, 1);
            Actor2.spawnPulse(GameEngine.basketScore, 3, 4, n2 + (GameEngine.rectBuffer[2] >> 1), n5, 1, false);
            GameEngine.addScore(GameEngine.basketScore, 2);
        } else {
            actor2 = Actor2.spawnOverlay(GameEngine.spriteSheets[38], 0, actor.pixelX, actor.pixelY, 1, 200, 10, 1);
        }
        Actor2.markAlwaysUpdate(actor2);
        GameEngine.rescuedCount = actor.type - 86 + 1 + GameEngine.rescuedCount;
        actor.flags |= 65536;
        if (actor.pixelY < GameEngine.deadLineY - 37 && !bl) {
            Actor2.spawnPulse(GameEngine.captureScore, 3, 4, actor.pixelX, actor.pixelY, 1, false);
            GameEngine.addScore(GameEngine.captureScore, 2);
        } else if (bl) {
            GameEngine.startBonus(60, 1, false, false);
        }
    }

    /**
     * Returns a live piece to the free part of active: notifies the engine, unlinks its
     * neighbours, swaps it with the last live entry so active[0..entityCount) stays packed, then
     * resets it. The piece must be in the live range, since the index search stops only when it
     * finds it; the swap moves another piece into its old index.
     */
    private static void recycle(short s) {
        Actor actor = s == -1 ? null : pool[s];
        --entityCount;
        GameEngine.onActorRemoved(actor);
        actor.detachSlots();
        int n = 0;
        while (active[n] != actor) {
            ++n;
        }
        active[n] = active[entityCount];
        active[entityCount] = actor;
        actor.reset();
    }

    /**
     * With bl, each stage piece that is not type 58 and not yet flagged 0x800000 gets the flag,
     * with its flash starting from its own type (render draws flagged pieces as frame 57 once a
     * flash is past its fifth step); without bl, flagged pieces lose it, with the flash starting
     * from frame 57. bl2 skips the flash. Every live piece is marked dirty (0x40000) for
     * updateAll.
     */
    public static final void setSelection(boolean bl, boolean bl2) {
        if (bl) {
            GameEngine.prepareHighlight();
        }
        int n = 0;
        while (n < entityCount) {
            Actor actor = active[n];
            if (bl) {
                if ((actor.flags & 0x800000) == 0 && actor.dataIndex >= 0 && actor.type != 58) {
                    actor.shownType = actor.type;
                    if (!bl2) {
                        actor.startEffect(0);
                    }
                    actor.flags |= 0x800000;
                }
            } else if ((actor.flags & 0x800000) != 0) {
                actor.shownType = 57;
                if (!bl2) {
                    actor.startEffect(0);
                }
                actor.flags &= 0xFF7FFFFF;
            }
            actor.flags |= 0x40000;
            ++n;
        }
    }

    /**
     * Reports whether any grid piece lies within n3 pixels Manhattan distance of the 16.16 point;
     * only pieces inside the 8 by 8 cell block gathered around the point are considered. probe
     * calls it with 18.
     */
    public static final boolean hasNearby(int n, int n2, int n3) {
        if (Actor.gatherNearby(n >> 19, n2 >> 19, 8)) {
            int n5 = 0;
            while (n5 < nearCount) {
                Actor actor = nearby[n5];
                int n6 = n - actor.posX;
                int n7 = n2 - actor.posY;
                n6 = n6 < 0 ? -n6 : n6;
                n7 = n7 < 0 ? -n7 : n7;
                if (n6 + n7 <= n3 << 16) {
                    return true;
                }
                n5++;
            }
        }
        return false;
    }

    /**
     * Checks a piece in flight (0x100000) or arcing (0x8000000) that shows an animated sprite
     * against basket frame rectangle 0. Rescue types anywhere inside it are captured through the
     * basket; other pieces count only at least 18 px below the rectangle's top, and are then
     * collected with basketScore plus 10 and flagged for removal.
     */
    private static void handleEnter(Actor actor) {
        if ((actor.flags & 0x100000) == 0 && (actor.flags & 0x8000000) == 0) {
            return;
        }
        boolean bl = actor.sprite != null && actor.sprite.animator != null;
        if (!bl) {
            return;
        }
        int n = GameEngine.basket.animator.currentTile();
        int n2 = Actor2.getPosX(GameEngine.basket);
        int n3 = Actor2.getPosY(GameEngine.basket);
        int n4 = (GameEngine.basket.flags & 0x20) != 0 ? 0 : 1;
        GameEngine.spriteSheets[55].getFrameRect(n, 0, GameEngine.rectBuffer, n4);
        n2 += GameEngine.rectBuffer[0];
        int n5 = n3 + GameEngine.rectBuffer[1];
        boolean bl3 = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
        if (bl3 && actor.pixelX >= n2 && actor.pixelX <= n2 + GameEngine.rectBuffer[2] && actor.pixelY >= n5 && actor.pixelY <= n5 + GameEngine.rectBuffer[3]) {
            Actor.capture(actor, true);
            GameEngine.onBasketCatch();
            return;
        }
        if (actor.pixelX >= n2 && actor.pixelX <= n2 + GameEngine.rectBuffer[2] && actor.pixelY >= n5 + 18 && actor.pixelY <= n5 + GameEngine.rectBuffer[3]) {
            actor.dataIndex = -2;
            actor.velX = 0;
            actor.velY = 0;
            actor.flags &= 0xFFF7FFFF;
            Actor2.freeActor(actor.sprite);
            actor.sprite = null;
            // The rectangle is read again with the same frame and flip, giving the same values as
            // above.
            int n6 = GameEngine.basket.animator.currentTile();
            n2 = Actor2.getPosX(GameEngine.basket);
            n3 = Actor2.getPosY(GameEngine.basket);
            int n7 = (GameEngine.basket.flags & 0x20) != 0 ? 0 : 1;
            GameEngine.spriteSheets[55].getFrameRect(n6, 0, GameEngine.rectBuffer, n7);
            n2 += GameEngine.rectBuffer[0];
            int n8 = n3 + GameEngine.rectBuffer[1];
            Actor2.markAlwaysUpdate(Actor2.spawnOverlay(GameEngine.spriteSheets[38], 0, n2 + (GameEngine.rectBuffer[2] >> 1), n8, 20, 200, 10, 1));
            actor.flags |= 65536;
            Actor2.spawnPulse(10, 3, 4, n2 + (GameEngine.rectBuffer[2] >> 1), n8, 1, false);
            GameEngine.addScore(GameEngine.basketScore, 2);
            GameEngine.addScore(10, 2);
        }
    }

    /**
     * Sets extraFlags 8192, which makes render jitter the piece by up to 3 px; type 10 records the
     * feeding color n in subState, and types 40 and 55 count feedings.
     */
    private static void markFed(Actor actor, int n) {
        actor.extraFlags |= 8192;
        if (actor.type == 10) {
            actor.subState = (byte)n;
        } else if (actor.type == 40 || actor.type == 55) {
            ++actor.subState;
        }
    }

    /**
     * Collects the grid pieces in columns n-4..n+3 and rows n2-4..n2+3, clipped to the grid, into
     * nearby and nearCount, overwriting the previous gather; cell (10, 2) scans columns 6..13 and
     * rows 0..5.
     */
    private static boolean gatherNearby(int n, int n2, int n3) {
        Actor.nearCount = 0;
        int n9 = n - 4;
        int n10 = n9 + 8;
        if (n9 < 0) {
            n9 = 0;
        }
        if (n10 >= gridColumns) {
            n10 = gridColumns;
        }
        int n6 = n2 - 4;
        int n7 = n6 + 8;
        if (n6 < 0) {
            n6 = 0;
        }
        int n8 = 81;
        if (n7 < 81) {
            n8 = n7;
        }
        int n5 = n9;
        while (n5 < n10) {
            int n4 = n6;
            while (n4 < n8) {
                Actor actor = grid[n5][n4];
                if (actor != null) {
                    nearby[nearCount] = actor;
                    ++nearCount;
                }
                ++n4;
            }
            ++n5;
        }
        return nearCount > 0;
    }

    /**
     * Applies a match of n pieces: counts pops and the combo, records a bank shot after two or
     * more wall bounces, and pops each piece carrying the 0x8000 match flag after spawnLevel + 1
     * steps. Each gets an overlay on sheet 28 (69 + color for friendly pieces, 77 for type 44,
     * else 69) and flag 0x4000000, which makes its pop sound 32. The score added is popScore times
     * n.
     */
    static final void advance(int n) {
        GameEngine.popCount += n;
        GameEngine.totalPopCount += n;
        GameEngine.updateCombo();
        if (bounceCount >= 2) {
            GameEngine.bankShotAchieved = true;
        }
        int n2 = 0;
        while (n2 < Actor.entityCount) {
            Actor actor = active[n2];
            if ((actor.flags & 32768) != 0) {
                actor.flags |= 67108864;
                int n3 = 69;
                if (actor.isFriendly()) {
                    n3 = 69 + actor.type;
                } else if (actor.type == 44) {
                    n3 = 77;
                }
                if (actor.sprite != null) {
                    Actor2.freeActor(actor.sprite);
                    actor.sprite = null;
                }
                actor.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, actor.pixelX, actor.pixelY, n3, 200, 30, 15);
                Actor.scheduleMove(actor, actor.spawnLevel + 1, true);
            }
            ++n2;
        }
        GameEngine.comboCount += 1;
        if (n > GameEngine.maxCombo) {
            GameEngine.maxCombo = n;
        }
        GameEngine.addScore(GameEngine.popScore * n, 0);
        GameEngine.showCombo(n);
        if (n > 0 && GameEngine.controlMode == 2) {
            GameEngine.triggerEvent(98);
        }
    }

    /**
     * Manhattan distance between two points, in whatever units the arguments use.
     */
    public static final int manhattanDistance(int n, int n2, int n3, int n4) {
        int n5 = n3 - n;
        int n6 = n4 - n2;
        return (n6 < 0 ? -n6 : n6) + (n5 < 0 ? -n5 : n5);
    }

    /**
     * Tests a flying or arcing piece's box (its sheet 28 frame size, centred on the piece) against
     * basket rectangle 1, then rectangle 2 only if the first misses. On overlap a rescue piece
     * above the rectangle's top starts its arc into the basket; anything else has its horizontal
     * velocity reversed.
     */
    private static void bounceOffBounds(Actor actor) {
        if ((actor.flags & 0x100000) == 0 && (actor.flags & 0x8000000) == 0) {
            return;
        }
        boolean bl = actor.sprite != null && actor.sprite.animator != null;
        if (!bl) {
            return;
        }
        int n = GameEngine.spriteSheets[28].getFrameWidth(actor.type);
        int n2 = GameEngine.spriteSheets[28].getFrameHeight(actor.type);
        int n3 = actor.pixelX - (n >> 1);
        int n4 = actor.pixelY - (n2 >> 1);
        int n5 = GameEngine.basket.animator.currentTile();
        int n6 = Actor2.getPosX(GameEngine.basket);
        int n7 = Actor2.getPosY(GameEngine.basket);
        int n8 = (GameEngine.basket.flags & 0x20) != 0 ? 0 : 1;
        GameEngine.spriteSheets[55].getFrameRect(n5, 1, GameEngine.rectBuffer, n8);
        int n9 = n6 + GameEngine.rectBuffer[0];
        int n10 = n7 + GameEngine.rectBuffer[1];
        int n11 = n9 + GameEngine.rectBuffer[2];
        int n12 = n10 + GameEngine.rectBuffer[3];
        // Axis-aligned overlap on both axes; touching edges count as overlap.
        boolean bl3 = n11 >= n3 && n9 <= n3 + n && n12 >= n4 && n10 <= n4 + n2;
        if (bl3) {
            if (actor.pixelY < n10) {
                boolean bl4 = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
                if (bl4) {
                    actor.beginEscape(false);
                    return;
                }
            }
            actor.velX = -actor.velX;
            actor.updateDirection();
            actor.syncPixels();
        } else {
            GameEngine.spriteSheets[55].getFrameRect(n5, 2, GameEngine.rectBuffer, n8);
            n9 = n6 + GameEngine.rectBuffer[0];
            n10 = n7 + GameEngine.rectBuffer[1];
            n11 = n9 + GameEngine.rectBuffer[2];
            n12 = n10 + GameEngine.rectBuffer[3];
            bl3 = n11 >= n3 && n9 <= n3 + n && n12 >= n4 && n10 <= n4 + n2;
            if (bl3) {
                if (actor.pixelY < n10) {
                    boolean bl5 = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
                    if (bl5) {
                        actor.beginEscape(false);
                        return;
                    }
                }
                actor.velX = -actor.velX;
                actor.updateDirection();
                actor.syncPixels();
            }
        }
    }

    /**
     * Blows up a piece: replaces its sprite with two blast overlays, awards 1000 and schedules an
     * event whose count n grows the higher the piece is and with difficulty. For screenHeight 800,
     * pixelY 400 and difficulty 0: 57 * 400 / 100 = 228, (1650 + 228) * 25 / 1000 = 46, and 46 * 1
     * / 25 = 1.
     */
    static final void explode(Actor actor) {
        Actor2.freeActor(actor.sprite);
        actor.sprite = null;
        Actor2.spawnOverlay(GameEngine.spriteSheets[9], 0, actor.pixelX, actor.pixelY, 1, 200, 10, 1);
        Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, actor.pixelX, actor.pixelY, 104, 200, 10, 10);
        Actor2.spawnPulse(1000, 3, 4, actor.pixelX, actor.pixelY, 1, false);
        actor.flags |= 65536;
        GameEngine.triggerEvent(100);
        GameEngine.addScore(1000, 1);
        ++GameEngine.explodedCount;
        int n = (horizonScale + horizonBase * (GameEngine.screenHeight - actor.pixelY) / 100) * 25 / 1000 * (GameEngine.difficulty + 1) / 25;
        int n2;
        // displayVariant 3 and 4 select event variants 2 and 1; any other value uses 0.
        switch (GameEngine.displayVariant) {
            case 3: {
                n2 = 2;
                break;
            }
            case 4: {
                n2 = 1;
                break;
            }
            default: {
                n2 = 0;
                break;
            }
        }
        Actor2.spawnScheduleEvent(30, n2, actor.pixelX - 50, 610, 0, 100, 10, 7, 0, n, 0);
        GameEngine.playSound(42);
    }

    /**
     * Finds the first stage piece a moving shot touches during one sub-step, where (n, n2) is the
     * shot's new 16.16 position and (n3, n4) the step just taken. Candidates come from the grid
     * around the new position and must be on a stage with no pop pending; a piece counts once the
     * shot centre is within 30 px (squared distance under 900). A hit stores target, hitX/hitY and
     * heading.
     */
    public static final boolean castRay(int n, int n2, int n3, int n4) {
        boolean bl = false;
        Actor.gatherNearby(n >> 19, n2 >> 19, 8);
        for (int n5 = 0; n5 < nearCount; ++n5) {
            Actor actor = nearby[n5];
            // After the first hit the remaining candidates are skipped.
            if (bl || actor.dataIndex < 0 || actor.timer >= 0) {
                continue;
            }
            int n6 = actor.pixelX - (n >> 16);
            // Cheap 36 px box test before the squared-distance test.
            if ((n6 < 0 ? -n6 : n6) > 36) {
                continue;
            }
            int n7 = actor.pixelY - (n2 >> 16);
            if ((n7 < 0 ? -n7 : n7) > 36 || n6 * n6 + n7 * n7 >= 900) {
                continue;
            }
            // The walk takes as many steps as the larger axis of the step in whole pixels, so each
            // step moves one pixel along that axis; a step of (6, -10) px walks 10 steps of (0.6,
            // -1.0) px. A step under one pixel on both axes makes no walk and so no hit.
            int n9 = (n3 < 0 ? -n3 : n3) >> 16;
            int n8 = (n4 < 0 ? -n4 : n4) >> 16;
            if (n9 <= n8) {
                n9 = n8;
            }
            // walk back along the step to find the first touching point
            int stepX = n - n3;
            int stepY = n2 - n4;
            int n10 = 0;
            int n11 = 0;
            if (n9 != 0) {
                n10 = n3 / n9;
                n11 = n4 / n9;
            }
            while (n9-- > 0) {
                int n12 = stepX >> 16;
                int n13 = stepY >> 16;
                int dx = actor.pixelX - n12;
                int n14 = actor.pixelY - n13;
                if (dx * dx + n14 * n14 < 900) {
                    StageState stageState = GameEngine.stageStates[actor.dataIndex];
                    int n15 = n12 - actor.pixelX;
                    // Direction from the piece to the contact point, with the stage's rotation
                    // removed so sectors line up with the stage grid; negative results wrap by
                    // 1024.
                    int n17 = GameEngine.atan2(n13 - actor.pixelY, n15);
                    if (stageState.pathIndex != 0) {
                        n17 -= (stageState.pathIndex << 2) / 360;
                        if (n17 < 0) {
                            n17 += 1024;
                        }
                    }
                    // Adding 85, half a 170-unit sector, centres the six sectors: for angles
                    // 0..1023, 85..254 map to 1, 255..424 to 2, and from 935 up wrap back to 0.
                    n17 += 85;
                    heading = n17 / 170 % 6;
                    // The contact is ignored, and the walk goes on, only for sector 4 or 5 of a
                    // piece with offY of 0 or more on a clipRight 0 stage that does not have
                    // turnRate 0 with hasAngles.
                    if (stageState.clipRight != 0 || stageState.turnRate == 0 && stageState.hasAngles || actor.offY < 0 || heading != 4 && heading != 5) {
                        Actor.target = actor;
                        bl = true;
                        Actor.hitX = stepX;
                        Actor.hitY = stepY;
                        break;
                    }
                }
                stepX += n10;
                stepY += n11;
            }
        }
        return bl;
    }

    /**
     * Starts a render wobble on the root of this piece's chain, pointing into sector n: angle = n
     * * 170 - 85 plus random(170), shifted by the stage rotation, so sector 2 starts from 255.
     * Amplitude is 12..24 px, or 6..12 with bl, over 6..8 frames. Nothing happens in game modes 2,
     * 3, 10 and 11, or when a piece met in the chain is type 51.
     */
    private void randomizeHeading(int n, boolean bl) {
        int n2;
        int n3;
        for (Actor actor = this; GameEngine.gameMode != 2 && GameEngine.gameMode != 3 && GameEngine.gameMode != 11 && GameEngine.gameMode != 10 && actor.type != 51; actor = actor.parent) {
            if (actor.parent != null) continue;
            actor.angle = n * 170 - 85 + GameEngine.random(170);
            if (actor.dataIndex >= 0 && (n3 = GameEngine.stageStates[actor.dataIndex].pathIndex) != 0) {
                n2 = actor.angle;
                actor.angle = (n3 << 2) / 360 + n2;
            }
            n3 = 24;
            n2 = 12;
            if (bl) {
                n2 = 6;
                n3 = 12;
            }
            actor.wobbleAmp = GameEngine.randomInRange(n2, n3);
            actor.wobbleDuration = actor.wobbleTime = GameEngine.randomInRange(6, 8);
            return;
        }
    }

    /**
     * Turns a piece into type 52 and gives it an always-updated overlay that plays animation 105
     * and then 52.
     */
    static final void transform(Actor actor) {
        if (actor.sprite != null) {
            Actor2.freeActor(actor.sprite);
            actor.sprite = null;
        }
        actor.type = 52;
        actor.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, actor.pixelX, actor.pixelY, 105, 200, 30, 15);
        Actor2.markAlwaysUpdate(actor.sprite);
        Actor2.setNextAnim(actor.sprite, 52, 20);
    }

    /**
     * Scans a level stream with the layout load uses, only to set featureFlags[0] when any stage
     * type byte is 1, 6, 9 or 11. Per stage: two shorts, a byte, the type byte, three bytes, a
     * short, a byte and an int bubble count; per bubble three bytes and an int, plus two bytes for
     * bubble type 51. A read error ends the scan quietly, keeping any flag already set.
     */
    public static final void readRecords(byte[] byArray) {
        try {
            int n;
            byte by = GameEngine.readByte(byArray);
            for (n = 0; n < by; ++n) {
                int n2;
                GameEngine.readShort(byArray);
                GameEngine.readShort(byArray);
                GameEngine.readByte(byArray);
                byte by2 = GameEngine.readByte(byArray);
                GameEngine.readByte(byArray);
                GameEngine.readByte(byArray);
                GameEngine.readByte(byArray);
                GameEngine.readShort(byArray);
                GameEngine.readByte(byArray);
                switch (by2) {
                    case 1: 
                    case 6: 
                    case 9: 
                    case 11: {
                        GameEngine.featureFlags[0] = true;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                int n3 = GameEngine.readInt(byArray);
                n2 = 0;
                while (n2 < n3) {
                    GameEngine.readByte(byArray);
                    GameEngine.readByte(byArray);
                    byte by3 = GameEngine.readByte(byArray);
                    GameEngine.readInt(byArray);
                    boolean bl = by3 == 51;
                    if (bl) {
                        GameEngine.readByte(byArray);
                        GameEngine.readByte(byArray);
                    }
                    ++n2;
                }
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Ends a type 52 piece: on theme 9 it counts a transform and notifies the engine; in every
     * case targets are refreshed and the piece pops on its next update.
     */
    static final void finish(Actor actor) {
        boolean bl = actor.type == 52 && GameEngine.levelTheme == 9;
        if (bl) {
            ++GameEngine.transformCount;
            GameEngine.transformActive = false;
            GameEngine.playSound(45);
            GameEngine.onTransformDone();
        }
        GameEngine.refreshTargets();
        Actor.scheduleMove(actor, 0, true);
    }

    /**
     * Builds the current wave from the level stream. Each stage's position is converted from
     * thousandths of screen width and play height (x 500 on a 480-pixel screen is 240 px), and the
     * stage is configured; each bubble of the current wave is taken from the pool, attached at its
     * cell and snapshotted, while bubbles of other waves are read past. An exception, such as the
     * stream running out, ends the stage loop; the sync, recount and shuffle after it still run.
     */
    public static final void load(byte[] byArray) {
        try {
            GameEngine.giftCount = 0;
            // For a later wave, outside play mode 2, bubbles appear with a flash whose start is
            // delayed by their index in the stage.
            boolean bl = GameEngine.currentWave > 0;
            if (GameEngine.playMode == 2) {
                bl = false;
            }
            byte by = GameEngine.readByte(byArray);
            GameEngine.stageCount = by;
            Actor.typeMask = 0;
            GameEngine.totalBubbles = 0;
            GameEngine.loadedBubbles = 0;
            GameEngine.resetStages();
            int n = 0;
            int n2 = by;
            // Game mode 9 fills stage slots from a random offset of 1 or more, so by stages land
            // at indices offset..offset+by-1.
            if (GameEngine.gameMode == 9) {
                n = GameEngine.randomBelow(GameEngine.stageVariantCount - 1) + 1;
                n2 = by + n;
            }
            int n3 = n;
            while (n3 < n2) {
                short s = GameEngine.readShort(byArray);
                short s2 = GameEngine.readShort(byArray);
                int n4 = s * GameEngine.screenWidth / 1000;
                int n5 = GameEngine.playTop + s2 * GameEngine.playHeight / 1000;
                GameEngine.setStagePosition(n3, n4 << 16, n5 << 16);
                GameEngine.stageStates[n3].dropType = n5 << 16;
                byte by2 = GameEngine.readByte(byArray);
                byte by3 = GameEngine.readByte(byArray);
                byte by4 = GameEngine.readByte(byArray);
                byte by5 = GameEngine.readByte(byArray);
                byte by6 = GameEngine.readByte(byArray);
                short s3 = GameEngine.readShort(byArray);
                byte by7 = GameEngine.readByte(byArray);
                // Stage type 0 is placed 16 px (1048576) lower.
                if (by3 == 0) {
                    GameEngine.setStagePosition(n3, n4 << 16, (n5 << 16) + 1048576);
                }
                GameEngine.configureStage(n3, by3, by4, by5, by6, s3, by7);
                // waveCount ends one above the highest wave number seen.
                if (by2 >= GameEngine.waveCount) {
                    GameEngine.waveCount = by2 + 1;
                }
                // A boss stage (type 14) records its wave and is recentred horizontally, at 18 px
                // below the ceiling less one 33 px row.
                if (by3 == 14) {
                    GameEngine.bossWave = by2;
                    int n9 = (GameEngine.ceilingY + 18 << 16) - 2162688;
                    GameEngine.setStagePosition(n3, GameEngine.screenWidth >> 1 << 16, n9);
                }
                boolean bl2 = by3 == 20;
                if (bl2) {
                    GameEngine.rotatorStage = GameEngine.stageStates[n3];
                    GameEngine.rotatorStageIndex = n3;
                }
                int n6 = GameEngine.readInt(byArray);
                GameEngine.totalBubbles += n6;
                // Chain stages (type 21) get four ints of cell data per bubble.
                if (by3 == 21) {
                    GameEngine.chainData[n3] = new int[n6 << 2];
                }
                int n7 = 0;
                while (n7 < n6) {
                    if (by2 != GameEngine.currentWave) {
                        GameEngine.readByte(byArray);
                        GameEngine.readByte(byArray);
                        byte by10 = GameEngine.readByte(byArray);
                        GameEngine.readInt(byArray);
                        if (by10 == 51) {
                            GameEngine.readByte(byArray);
                            GameEngine.readByte(byArray);
                        }
                    } else {
                        ++GameEngine.loadedBubbles;
                        Actor actor = Actor.acquire();
                        byte by8 = GameEngine.readByte(byArray);
                        byte by9 = GameEngine.readByte(byArray);
                        actor.type = GameEngine.readByte(byArray);
                        actor.flags |= GameEngine.readInt(byArray);
                        // On chain stages only stage 0 keeps live pieces; on other chain stages
                        // the cell is recorded and the piece goes straight back to the pool.
                        if (by3 == 21) {
                            GameEngine.setChainCell(n3, n7, by8, by9, actor.type);
                            if (n3 > 0) {
                                Actor.recycle(actor.spawnIndex);
                                ++n7;
                                continue;
                            }
                        }
                        // Frozen pieces (flag 1) get no overlay; for the rest setIcon adds one for
                        // types 7, 52, 53 and 86 only.
                        if ((actor.flags & 1) == 0) {
                            Actor.setIcon(actor);
                        }
                        if (actor.type == 51) {
                            // Type 51 reads two extra bytes into the low byte and bit 16 up of
                            // packedFlags.
                            actor.packedFlags |= GameEngine.readByte(byArray) & 0xFF;
                            actor.packedFlags |= (GameEngine.readByte(byArray) & 0xFF) << 16;
                            GameEngine.registerLink(actor);
                        }
                        // Flags 0x20, 0x40 and 0x80 mark holders of key states 0..2; loading one
                        // sets that key state to false, and update sets it true when a shot lands
                        // next to the holder.
                        if ((actor.flags & 0x20) != 0) {
                            GameEngine.keyStates[0] = false;
                        }
                        if ((actor.flags & 0x40) != 0) {
                            GameEngine.keyStates[1] = false;
                        }
                        if ((actor.flags & 0x80) != 0) {
                            GameEngine.keyStates[2] = false;
                        }
                        if (actor.type == 53) {
                            ++GameEngine.giftCount;
                        }
                        if (by3 == 19) {
                            GameEngine.setGridCell(n3, by8, by9, actor.type);
                        }
                        if (by3 == 20) {
                            GameEngine.placeRotatorActor(by8, by9, actor, true);
                        }
                        if (actor.isFriendly()) {
                            Actor.typeMask |= 1 << actor.type;
                        }
                        // Flag 0x400000 marks pieces placed by load; update's boss-spawn check
                        // skips them.
                        GameEngine.attachToStage(actor, n3, by8, by9);
                        actor.flags |= 4194304;
                        // snapshot makes previous pixels equal current ones, so the first frame
                        // does not count the piece as moved.
                        actor.snapshot();
                        actor.updateGridCell();
                        if (bl) {
                            actor.shownType = 39;
                            actor.startEffect(n7);
                        }
                    }
                    ++n7;
                }
                GameEngine.finishStage(n3);
                StageState stageState = GameEngine.stageStates[n3];
                stageState.hitHeight = stageState.hitWidth;
                stageState.lives = 0;
                stageState.score = 0;
                ++n3;
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
        int n = 0;
        while (n < Actor.entityCount) {
            Actor.active[n].syncToPosition();
            ++n;
        }
        Actor.recount();
        Actor.farCount = 0;
        Actor.zone3Count = 0;
        Actor.zone2Count = 0;
        Actor.zone1Count = 0;
        Actor.zone0Count = 0;
        n = 0;
        // Swaps each live index with a random one so update and render order varies between loads.
        while (n < Actor.entityCount) {
            int n8 = GameEngine.random(Actor.entityCount - 1);
            Actor actor = Actor.active[n];
            Actor.active[n] = Actor.active[n8];
            Actor.active[n8] = actor;
            ++n;
        }
    }

    /**
     * Advances one piece by one frame by state: a flying shot (dataIndex -1) moves in sub-steps
     * with wall bounces and castRay collision and may attach to a stage, while stage and detached
     * pieces follow their stage or velocity and check the dead line. Then the pop timer runs, the
     * piece pops by type at zero, and the flash advances. It shares statics such as target,
     * heading, lastTarget, moveDone and cooldown with the other updates.
     */
    private void update() {
        this.prevDataIndex = this.dataIndex;
        if (this.sprite != null && this.sprite.animator != null) {
            this.slowTimer -= GameEngine.frameTime;
        }
        // Detached or flying pieces more than 37 px off screen are flagged for removal unless
        // homing (0x20000000) or arcing (0x8000000); a shot other than type 28 that leaves counts
        // as a miss unless a shield absorbs it.
        if ((this.dataIndex == -2 || this.dataIndex == -1) && (this.flags & 0x20000000) == 0 && (this.flags & 0x8000000) == 0 && (this.pixelX < -37 || this.pixelX > GameEngine.screenWidth + 37 || this.pixelY < -37 || this.pixelY > GameEngine.screenBottom + 37)) {
            this.flags |= 65536;
            if (this.dataIndex == -1 && this.type != 28) {
                GameEngine.playSound(65);
                if (GameEngine.shieldActive) {
                    GameEngine.usePowerUp(11);
                } else {
                    ++escapeCount;
                    escaped = true;
                    ++GameEngine.missedCount;
                    GameEngine.onMiss();
                }
            }
        }
        if (this.dataIndex == -1) {
            // Rescue types on themes above 17 stop here without moving.
            boolean bl3 = this.type >= 46 && this.type <= 50 || this.type == 86;
            if (bl3 && GameEngine.levelTheme > 17) {
                return;
            }
            this.flags |= 131072;
            this.flags |= 262144;
            Actor.lastType = this.type;
            if ((this.flags & 0x8000000) == 0) {
                // Gravity flag 0x80000 adds frameTime * 204 / 1000 px/s of downward speed; at 50
                // ms that is 10 px/s per frame.
                if ((this.flags & 0x80000) != 0) {
                    this.velY += GameEngine.frameTime * 204 / 1000 << 16;
                }
                // the frame's movement is split into sub-steps for collision checks
                int n = GameEngine.frameTime * 800 / 1000 / 4;
                // The sub-step count is frameTime * 800 / 1000 / 4, at least 1: 50 ms gives 10
                // sub-steps, and n10, n11 are the move per sub-step.
                if (n <= 0) {
                    n = 1;
                }
                int n2 = this.velX / 1000 * GameEngine.frameTime;
                int n3 = this.velY / 1000 * GameEngine.frameTime;
                int n10 = n2 / n;
                int n11 = n3 / n;
                // When the overlay of a friendly piece in flight finishes, the piece pops here
                // (unless bonuses are blocked) and becomes a type 86 arcing piece: it heads
                // towards the screen centre over a random 80..220 px span down to y 640, at 1, 2
                // or 3 px per update by span.
                if ((this.flags & 0x100000) != 0 && this.isFriendly() && this.sprite != null && this.sprite.animator.isFinished()) {
                    Actor2.freeActor(this.sprite);
                    this.sprite = null;
                    if (GameEngine.bonusEnabled || !GameEngine.isBonusBlocked()) {
                        Actor.chooseSprite(this, 3);
                    }
                    this.flags &= 0xFFEFFFFF;
                    this.flags |= 0x8000000;
                    this.direction = this.pixelX <= GameEngine.screenWidth >> 1 ? 5 : 4;
                    this.spanW = GameEngine.randomRange(80, 220);
                    this.fallStartY = 640 - this.pixelY;
                    this.anchorX = this.direction == 5 ? this.pixelX - (this.spanW >> 1) : this.pixelX + (this.spanW >> 1);
                    this.anchorY = 640;
                    if (this.spanW < 55) {
                        this.velX = 65536;
                    } else if (this.spanW < 165) {
                        this.velX = 131072;
                    } else {
                        this.velX = 196608;
                    }
                    this.type = 86;
                    Actor.setIcon(this);
                    GameEngine.lastBonusActor = this;
                    return;
                }
                for (int i = 0; i < n; ++i) {
                    this.posX += n10;
                    this.posY += n11;
                    boolean hitSide = false;
                    boolean hitEnd = false;
                    // Side walls mirror the overshoot back inside: with leftLimit at 30 px and
                    // posX at 27 px, posX becomes 33 px, and the velocity and the remaining
                    // per-step move flip sign; pieces for which canBounce is true pass through.
                    if (this.posX < leftLimit && !this.canBounce()) {
                        this.posX += (leftLimit - this.posX) * 2;
                        n10 = -n10;
                        n2 = -n2;
                        this.velX = -this.velX;
                        this.updateDirection();
                        hitSide = true;
                        bounced = true;
                        if ((this.flags & 0x100000) != 0) {
                            this.showStun();
                        }
                    } else if (this.posX > rightLimit && !this.canBounce()) {
                        this.posX -= (this.posX - rightLimit) * 2;
                        n10 = -n10;
                        n2 = -n2;
                        this.velX = -this.velX;
                        this.updateDirection();
                        hitSide = true;
                        bounced = true;
                        if ((this.flags & 0x100000) != 0) {
                            this.showStun();
                        }
                    } else if ((this.flags & 0x100000) != 0 && !this.canBounce()) {
                        // Pieces with flag 0x100000 also reflect off a ceiling 18 px below layout
                        // value (3, 7, 3), and once 111 px past the dead line with an animated
                        // sprite they pop, except rescue pieces already flagged 0x10000.
                        int n12 = GameEngine.getLayoutValue(3, 7, 3) + 18;
                        if (this.posY < n12 << 16) {
                            this.posY += ((n12 << 16) - this.posY) * 2;
                            n11 = -n11;
                            this.velY = -this.velY;
                            this.updateDirection();
                            this.showStun();
                            hitEnd = true;
                        } else if (this.posY >= GameEngine.deadLineY + 111 << 16 && this.sprite != null && this.sprite.animator != null) {
                            boolean bl14 = this.type >= 46 && this.type <= 50 || this.type == 86;
                            if (!bl14 || (this.flags & 0x10000) == 0) {
                                Actor.scheduleMove(this, 0, true);
                            }
                            hitEnd = true;
                        }
                    }
                    if (hitSide) {
                        ++bounceCount;
                        // wallBounceCount counts each piece at most once, using flag 0x1000000.
                        if ((this.flags & 0x1000000) == 0) {
                            ++GameEngine.wallBounceCount;
                            this.flags |= 16777216;
                        }
                        if ((this.flags & 0x100000) == 0) {
                            GameEngine.playSound(64);
                        }
                    }
                    // A wall or ceiling hit leaves a spark at the wall edge or line touched,
                    // except in game modes 2 and 3 and for pieces with flag 0x100000.
                    if ((hitSide || hitEnd) && GameEngine.gameMode != 2 && GameEngine.gameMode != 3 && (this.flags & 0x100000) == 0) {
                        int n14;
                        int n12;
                        if (hitSide) {
                            n12 = this.velX < 0 ? GameEngine.screenWidth - rightMargin : leftBound;
                            n14 = this.pixelY;
                            GameEngine.atan2(this.velY, -n2);
                        } else {
                            n12 = this.pixelX;
                            n14 = this.velY < 0 ? GameEngine.deadLineY : GameEngine.topLineY;
                            GameEngine.atan2(this.velY, -n2);
                        }
                        Actor2.spawnOverlay(spriteSheetB, 0, n12, n14, 0, 0, 10, 1);
                    }
                    // Collision runs only once the shot is below y 0.
                    if (this.posY > 0) {
                        boolean bl16 = Actor.castRay(this.posX, this.posY, n10, n11);
                        if (!bl16) {
                            Actor.lastTarget = null;
                        }
                        if (bl16) {
                            // Type 28 shots never attach: frozen pieces (flag 1) deflect them and
                            // any other piece hit pops at once. lastTarget stops the same piece
                            // deflecting the shot on consecutive sub-steps.
                            if (this.type == 28) {
                                if ((Actor.target.flags & 1) != 0) {
                                    if (Actor.target != Actor.lastTarget) {
                                        this.posX = Actor.hitX;
                                        this.posY = Actor.hitY;
                                        // Reflection: n20 is angleDiff of the shot heading and the
                                        // direction to the target centre, and n21 = heading + half
                                        // turn - 2 * n20 mirrors the shot about that line;
                                        // velocity is rebuilt from the cosine and the cosine of
                                        // the complement times shotSpeed, and the per-step move is
                                        // recomputed.
                                        int n18 = GameEngine.angleOf(Actor.target.posX - this.posX >> 16, Actor.target.posY - this.posY >> 16);
                                        int n19 = GameEngine.angleOf(this.velX >> 16, this.velY >> 16);
                                        int n20 = GameEngine.angleDiff(n19, n18);
                                        int n21 = n19 + GameEngine.angleHalf - (n20 << 1);
                                        this.velX = GameEngine.cos(n21) * GameEngine.shotSpeed << 8;
                                        this.velY = GameEngine.cos(GameEngine.angleQuarter - n21) * GameEngine.shotSpeed << 8;
                                        n2 = this.velX / 1000 * GameEngine.frameTime;
                                        int n22 = this.velY / 1000 * GameEngine.frameTime;
                                        n10 = n2 / n;
                                        n11 = n22 / n;
                                        this.updateDirection();
                                    }
                                } else {
                                    Actor.scheduleMove(Actor.target, 0, false);
                                }
                                Actor.lastTarget = Actor.target;
                            } else if (Actor.target.type == 52) {
                                // Hitting a type 52 piece either feeds it (feed mode) and pops the
                                // shot at once, or finishes it and pops the shot after 125 ms.
                                if (GameEngine.isFeedMode()) {
                                    Actor.markFed(Actor.target, this.type);
                                    Actor.scheduleMove(this, 0, true);
                                } else {
                                    Actor.finish(Actor.target);
                                    Actor.scheduleMove(this, 2, false);
                                }
                            } else if (Actor.target.type == 44) {
                                Actor.target.retreat();
                            } else if (Actor.target.type == 83) {
                                // Type 83 explodes with radius 90 around itself and pops in style
                                // 14.
                                Actor.scheduleMove(this, 2, false);
                                GameEngine.addScore(GameEngine.popScore, 0);
                                GameEngine.explodeAt(Actor.target.posX, Actor.target.posY, 90);
                                Actor.chooseSprite(Actor.target, 14);
                            } else {
                                // Every target except type 43 makes the shot attach here; type 43
                                // deflects it further below.
                                if (Actor.target.type != 43) {
                                    Actor.attackPending = true;
                                    Actor hitActor = Actor.target;
                                    int n26 = Actor.target.dataIndex;
                                    GameEngine.triggerEvent(21);
                                    if (!GameEngine.isFeedMode()) {
                                        ++shotsLanded;
                                    }
                                    GameEngine.hasShot = true;
                                    savedX = this.pixelX;
                                    savedY = this.pixelY;
                                    Actor.moveDone = false;
                                    // Dead-line checks are held off for 500 ms after a friendly
                                    // shot attaches and 1250 ms after any other.
                                    Actor.cooldown = this.isFriendly() ? 500 : 1250;
                                    // The impact velocity is kept for the stage force, doAttack's
                                    // impulse side and the neighbours that pop from this hit.
                                    this.formationDx = this.velX;
                                    this.formationDy = this.velY;
                                    if (n26 >= 0) {
                                        StageState stageState = GameEngine.stageStates[n26];
                                        if (hitActor != null) {
                                            // Stages with clipRight 24 refuse the shot: it drops
                                            // away detached with a quarter of its horizontal speed
                                            // and 148 px/s (9699328) downward under gravity.
                                            if (stageState.clipRight == 24) {
                                                this.dataIndex = -2;
                                                this.velX >>= 2;
                                                this.velY = 9699328;
                                                this.flags |= 524288;
                                                Actor.lastTarget = Actor.target;
                                                return;
                                            }
                                            // If the cell in the contact sector lies beyond a
                                            // wall, the sector turns by one step (+5 mod 6 is one
                                            // step back), the way chosen by whether the shot is
                                            // below the target, but only if that slot of the
                                            // target is empty.
                                            Actor.projectPosition(Actor.target.dataIndex, Actor.target.offX + Actor.dirOffsetX[Actor.heading], Actor.target.offY + Actor.dirOffsetY[Actor.heading], true, true);
                                            if (Actor.projectedX < leftLimit) {
                                                if (this.posY >= Actor.target.posY) {
                                                    if (Actor.target.slots[(Actor.heading + 5) % 6] == null) {
                                                        Actor.heading = (Actor.heading + 5) % 6;
                                                    }
                                                } else if (Actor.target.slots[(Actor.heading + 1) % 6] == null) {
                                                    Actor.heading = (Actor.heading + 1) % 6;
                                                }
                                            }
                                            if (Actor.projectedX > rightLimit) {
                                                if (this.posY >= Actor.target.posY) {
                                                    if (Actor.target.slots[(Actor.heading + 1) % 6] == null) {
                                                        Actor.heading = (Actor.heading + 1) % 6;
                                                    }
                                                } else if (Actor.target.slots[(Actor.heading + 5) % 6] == null) {
                                                    Actor.heading = (Actor.heading + 5) % 6;
                                                }
                                            }
                                            // From here on the shot is a stage piece and its slots
                                            // hold its new neighbours.
                                            GameEngine.attachNextTo(this, hitActor, Actor.heading);
                                        } else {
                                            GameEngine.attachToStage(this, n26, 0, 0);
                                        }
                                        this.updateGridCell();
                                        int sumX = 0;
                                        int sumY = 0;
                                        int count = 0;
                                        // Each neighbour reacts to the new arrival: it wobbles,
                                        // its key state turns on, a flag 2 look is revealed, and
                                        // by type it may unfreeze, pop, change color or fire its
                                        // own effect; the summed positions give the point where
                                        // the stage force acts.
                                        for (int n30 = 0; n30 < 6; ++n30) {
                                            Actor actor2 = this.slots[n30];
                                            if (actor2 == null) continue;
                                            sumX += actor2.posX;
                                            sumY += actor2.posY;
                                            ++count;
                                            if ((actor2.flags & 1) == 0 && actor2.type != 51) {
                                                actor2.randomizeHeading(n30, false);
                                            }
                                            if ((actor2.flags & 0x20) != 0) {
                                                GameEngine.keyStates[0] = true;
                                            }
                                            if ((actor2.flags & 0x40) != 0) {
                                                GameEngine.keyStates[1] = true;
                                            }
                                            if ((actor2.flags & 0x80) != 0) {
                                                GameEngine.keyStates[2] = true;
                                            }
                                            // A gift shot (53) landing next to a bomb (type 7)
                                            // pops in style 3.
                                            if (actor2.type == 7 && this.type == 53) {
                                                Actor.chooseSprite(this, 3);
                                            }
                                            if ((actor2.flags & 2) != 0) {
                                                actor2.shownType = 57;
                                                actor2.startEffect(0);
                                                actor2.flags &= 0xFFFFFFFD;
                                            }
                                            if (GameEngine.isFeedMode()) {
                                                Actor.markFed(this, this.type);
                                                if (!actor2.isFriendly()) {
                                                    Actor.markFed(actor2, this.type);
                                                }
                                            } else if ((actor2.flags & 1) != 0) {
                                                // A frozen neighbour flips its status bit
                                                // 0x40000000; checkFormation then raises event 24,
                                                // which unfreezes all pieces, when the frozen pieces
                                                // agree.
                                                Actor.toggleStatus(actor2);
                                                Actor.checkFormation((actor2.flags & 0x40000000) != 0);
                                            } else if (actor2.type != 7 && actor2.type != 9 && actor2.type != 8 && (actor2.type < 21 || actor2.type > 27)) {
                                                // Types 14..20 pop every unfrozen piece of color
                                                // type - 14, 62.5 ms apart, and then themselves; a
                                                // type 16 neighbour clears all color 2 pieces.
                                                if (actor2.type >= 14 && actor2.type <= 20) {
                                                    int n32 = 0;
                                                    int n34 = actor2.type - 14;
                                                    for (int n35 = 0; n35 < Actor.entityCount; ++n35) {
                                                        Actor actor3 = Actor.active[n35];
                                                        if (actor3.type == n34 && (actor3.flags & 1) == 0) {
                                                            Actor.scheduleMove(actor3, n32, true);
                                                            ++n32;
                                                        }
                                                    }
                                                    Actor.scheduleMove(actor2, 0, false);
                                                } else if (actor2.type == 10) {
                                                    // A type 10 neighbour takes a friendly shot's color
                                                    // and flags, keeping its own 0x4000 bit; the mask
                                                    // 0xFFBF7FFF drops 0x400000 and 0x8000 from the
                                                    // copied flags, while on clipRight 25 stages only
                                                    // 0x8000 is cleared from its own flags.
                                                    if (this.isFriendly()) {
                                                        actor2.type = this.type;
                                                        if ((actor2.flags & 0x4000) != 0) {
                                                            if (actor2.dataIndex >= 0 && GameEngine.stageStates[actor2.dataIndex].clipRight == 25) {
                                                                actor2.flags &= 0xFFFF7FFF;
                                                            } else {
                                                                actor2.flags = this.flags & 0xFFBF7FFF;
                                                            }
                                                            actor2.flags |= 0x4000;
                                                        } else if (actor2.dataIndex >= 0 && GameEngine.stageStates[actor2.dataIndex].clipRight == 25) {
                                                            actor2.flags &= 0xFFFF7FFF;
                                                        } else {
                                                            actor2.flags = this.flags & 0xFFBF7FFF;
                                                        }
                                                        actor2.flags |= 0x40000;
                                                        actor2.startEffect(0);
                                                        GameEngine.playSound(31);
                                                    }
                                                } else if (actor2.type == 42) {
                                                    if (this.isFriendly()) {
                                                        GameEngine.activateSwitch(actor2);
                                                        Actor.scheduleMove(actor2, 0, true);
                                                    }
                                                } else if (actor2.type == 41) {
                                                    if ((actor2.flags & 1) == 0) {
                                                        Actor.scheduleMove(actor2, 0, false);
                                                    }
                                                } else if (actor2.type == 40) {
                                                    if ((actor2.flags & 1) == 0) {
                                                        actor2.type = 55;
                                                        GameEngine.playSound(35);
                                                    }
                                                } else if (actor2.type == 55) {
                                                    if ((actor2.flags & 1) == 0) {
                                                        Actor.scheduleMove(actor2, 0, false);
                                                    }
                                                } else if (actor2.type == 52) {
                                                    if ((actor2.flags & 1) == 0) {
                                                        Actor.finish(actor2);
                                                        Actor.scheduleMove(this, 0, true);
                                                    }
                                                } else if (actor2.type == 44) {
                                                    actor2.retreat();
                                                }
                                            } else if ((actor2.flags & 1) == 0) {
                                                // Unfrozen bombs and types 21..27 pop at once,
                                                // taking the shot's impact velocity to aim by.
                                                actor2.formationDx = this.formationDx;
                                                actor2.formationDy = this.formationDy;
                                                Actor.scheduleMove(actor2, 0, false);
                                            }
                                        }
                                        // With no neighbours the shot is done, except on clipRight
                                        // 25 stages, where it counts as one and the force is
                                        // applied at (0, 0).
                                        if (count == 0 && GameEngine.stageStates[n26].clipRight == 25) {
                                            count = 1;
                                        } else if (count == 0) {
                                            Actor.lastTarget = Actor.target;
                                            return;
                                        }
                                        // The force acts at the mean neighbour position;
                                        // neighbours at x 100 and 140 px put it at 120 px.
                                        GameEngine.applyStageForce(n26, sumX / count, sumY / count, this.formationDx, this.formationDy);
                                        int gained = 0;
                                        // Outcome by the shot's own type: clipRight 18 stages pop
                                        // it with extraFlags 0x8000; friendly colors run doAttack;
                                        // type 10 copies the nearest friendly neighbour's color;
                                        // types 42, 52, 40, 55 and 44 trigger their own effects.
                                        if (GameEngine.stageStates[n26].clipRight == 18) {
                                            Actor.scheduleMove(this, 0, true);
                                            this.extraFlags |= 32768;
                                        } else if (this.isFriendly()) {
                                            gained = this.doAttack(this.formationDx);
                                            GameEngine.onFriendlyAttach(this);
                                        } else if (this.type == 10) {
                                            Actor actor5 = null;
                                            int n39 = 6;
                                            for (int n38 = 0; n38 < 6; ++n38) {
                                                Actor actor6 = this.slots[n38];
                                                if (actor6 != null && (actor6.isFriendly() || actor6.parent != null && actor6.parent.isFriendly())) {
                                                    // Circular distance 0..3 between the shot's
                                                    // direction and the slot: direction 0 and slot 5
                                                    // differ by 5, folded to 1.
                                                    int n12 = Math.abs(this.direction - n38);
                                                    if (n12 > 3) {
                                                        n12 = 6 - n12;
                                                    }
                                                    if (n39 == 6 || n12 < n39) {
                                                        n39 = n12;
                                                        actor5 = actor6;
                                                    }
                                                }
                                            }
                                            // A child neighbour is replaced by its root, whose
                                            // type and flags are then copied.
                                            if (actor5 != null && actor5.parent != null) {
                                                actor5 = actor5.parent;
                                            }
                                            if (actor5 != null) {
                                                this.type = actor5.type;
                                                if (this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25) {
                                                    this.flags &= 0xFFFF7FF7;
                                                } else {
                                                    this.flags = actor5.flags & 0xFFBF7FF7;
                                                }
                                                this.flags |= 0x40000;
                                                this.startEffect(0);
                                                GameEngine.playSound(47);
                                                gained = this.doAttack(this.formationDx);
                                            } else if (this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25) {
                                                this.type = GameEngine.pickType(this);
                                                this.flags |= 0x40000;
                                                this.startEffect(0);
                                                GameEngine.playSound(47);
                                                gained = this.doAttack(this.formationDx);
                                            } else {
                                                gained = 0;
                                            }
                                        } else if (this.type == 42) {
                                            GameEngine.activateSwitch(this);
                                            Actor.scheduleMove(this, 0, true);
                                        } else if (this.type == 52) {
                                            Actor.finish(this);
                                        } else if (this.type == 40) {
                                            this.type = 55;
                                            GameEngine.playSound(35);
                                        } else if (this.type == 55) {
                                            Actor.scheduleMove(this, 0, true);
                                        } else if (this.type == 44) {
                                            Actor.scheduleMove(this, 0, true);
                                        }
                                        // gained is doAttack's result (matches minus 2) or 0, and
                                        // tells the stage what the shot won.
                                        GameEngine.onStageHit(n26, gained);
                                        // Bomb shots (7..9) pop at once; types 21..27 first
                                        // recolor friendly and type 10 neighbours to color type -
                                        // 21, then pop.
                                        if (this.type != 7 && this.type != 9 && this.type != 8) {
                                            if (this.type >= 21 && this.type <= 27) {
                                                int n40 = this.type - 21;
                                                for (int n30 = 0; n30 < 6; ++n30) {
                                                    Actor actor7 = this.slots[n30];
                                                    if (actor7 != null && (actor7.isFriendly() || actor7.type == 10)) {
                                                        actor7.type = n40;
                                                        actor7.startEffect(0);
                                                    }
                                                }
                                                Actor.scheduleMove(this, 0, true);
                                            }
                                        } else {
                                            Actor.scheduleMove(this, 0, true);
                                        }
                                        // moveDone was cleared when the shot landed, so it now
                                        // tells whether anything was queued to pop: streak counts
                                        // consecutive such shots, stallCount consecutive quiet
                                        // ones.
                                        if (Actor.moveDone) {
                                            ++streak;
                                            stallCount = 0;
                                        } else {
                                            streak = 0;
                                            ++stallCount;
                                        }
                                        // The shot wobbles away from its contact side with the
                                        // smaller amplitude.
                                        this.randomizeHeading(slotOpposite[Actor.heading], true);
                                        if (!Actor.moveDone) {
                                            GameEngine.playSound(31);
                                        }
                                    }
                                    Actor.lastTarget = Actor.target;
                                    return;
                                }
                                // Type 43 deflects the shot like type 28 above, with deflectAngle
                                // adjusting both the normal and the heading when it returns
                                // non-zero.
                                if (Actor.target != Actor.lastTarget) {
                                    this.posX = Actor.hitX;
                                    this.posY = Actor.hitY;
                                    int n23 = GameEngine.angleOf(Actor.target.posX - this.posX >> 16, Actor.target.posY - this.posY >> 16);
                                    int n24 = GameEngine.angleOf(this.velX >> 16, this.velY >> 16);
                                    int n25 = GameEngine.deflectAngle(n23, n24);
                                    if (n25 != 0) {
                                        n23 += n25;
                                        n24 += GameEngine.deflectDelta(n24);
                                    }
                                    int n27 = GameEngine.angleDiff(n24, n23);
                                    int n28 = n24 + GameEngine.angleHalf - (n27 << 1);
                                    this.velX = GameEngine.cos(n28) * GameEngine.shotSpeed << 8;
                                    this.velY = GameEngine.cos(GameEngine.angleQuarter - n28) * GameEngine.shotSpeed << 8;
                                    n2 = this.velX / 1000 * GameEngine.frameTime;
                                    int n29 = this.velY / 1000 * GameEngine.frameTime;
                                    n10 = n2 / n;
                                    n11 = n29 / n;
                                    this.updateDirection();
                                    Actor.lastTarget = Actor.target;
                                }
                            }
                            Actor.lastTarget = Actor.target;
                        } else if (GameEngine.hitsCeiling(this.posX, this.posY)) {
                            // With no piece hit, a shot reaching the ceiling stops and pops there
                            // (type 28 excepted), and the engine marks the ceiling cell it
                            // touched.
                            if (this.type != 28) {
                                Actor.scheduleMove(this, 0, true);
                                this.extraFlags |= 32768;
                            }
                            GameEngine.markHitCell(GameEngine.hitCellX, GameEngine.hitCellY, this.type);
                        }
                    }
                    // After each sub-step the pixel position is synced and the shot is tested
                    // against the basket, the race or core goal, items, five portals, the level
                    // hazard and triggers.
                    this.syncPixels();
                    this.drawBadge();
                    Actor.bounceOffBounds(this);
                    Actor.handleEnter(this);
                    if (GameEngine.playMode == 3) {
                        GameEngine.checkRace(this);
                    } else if (this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25 && GameEngine.checkCore(this)) {
                        this.flags |= 65536;
                        this.velX = 0;
                        this.velY = 0;
                        Actor.chooseSprite(this, 0);
                        GameEngine.triggerEvent(28);
                    }
                    GameEngine.checkItems(this);
                    for (int n30 = 0; n30 < 5; ++n30) {
                        GameEngine.checkPortal(this, n30);
                    }
                    switch (GameEngine.hazardType) {
                        case 3: {
                            GameEngine.applyWind(this);
                            break;
                        }
                        case 4: {
                            for (int n30 = 0; n30 < 5; ++n30) {
                                GameEngine.checkHazard(this, n30);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    GameEngine.checkTriggers(this);
                    // The sub-step loop ends once the shot has attached or been detached, or has a
                    // pop pending.
                    if (this.dataIndex != -1 || this.timer >= 0) break;
                }
                // Below the top line, facing records the shot's horizontal side: 0 when moving
                // right, 3 otherwise.
                if (this.pixelY > GameEngine.topLineY) {
                    facing = this.velX > 0 ? 0 : 3;
                }
            } else {
                // arc flight towards the basket
                int n2;
                // Arc flight: n2 is the horizontal distance from anchorX, grown each update by
                // velX in whole pixels and mirrored for leftward arcs; arcOffset gives the height
                // above anchorY at that distance.
                if (this.direction == 5) {
                    n2 = (this.posX >> 16) - this.anchorX + (this.velX >> 16);
                    this.posX = this.anchorX + n2 << 16;
                } else {
                    n2 = this.anchorX - (this.posX >> 16) + (this.velX >> 16);
                    this.posX = this.anchorX - n2 << 16;
                }
                int n = GameEngine.arcOffset(this.spanW, this.fallStartY, n2);
                this.posY = this.anchorY - n << 16;
                this.syncPixels();
                this.drawBadge();
                Actor.bounceOffBounds(this);
                Actor.handleEnter(this);
                boolean bl = this.type >= 46 && this.type <= 50 || this.type == 86;
                // Arcing rescue pieces that get 74 px past the dead line without reaching the
                // basket pop.
                if (bl && this.pixelY >= GameEngine.deadLineY + 74) {
                    Actor.scheduleMove(this, 0, true);
                }
            }
        } else {
            if ((this.flags & 0x10000) != 0) {
                return;
            }
            // Stage pieces follow their stage; detached pieces integrate their own velocity.
            if (this.dataIndex >= 0) {
                this.syncToPosition();
            } else {
                this.posX += this.velX / 1000 * GameEngine.frameTime;
                this.posY += this.velY / 1000 * GameEngine.frameTime;
                if ((this.flags & 0x80000) != 0) {
                    this.velY += GameEngine.frameTime * 204 / 1000 << 16;
                } else if ((this.flags & 0x2000000) != 0) {
                    // Escaping pieces drop 17600 / 65536 px (about 0.27 px) per millisecond,
                    // skipping the tick onEscape ran on, and leave a trail particle every 150 ms
                    // on theme 9 or in bonus mode.
                    if (GameEngine.escapeTick != GameEngine.tickCount) {
                        this.posY += GameEngine.frameTime * 17600;
                        this.respawnTimer -= GameEngine.frameTime;
                        boolean bl30 = GameEngine.levelTheme == 9 || GameEngine.bonusMode;
                        if (this.respawnTimer < 0 && bl30) {
                            this.respawnTimer = 150;
                            if (Actor2.poolSkips < 350) {
                                Actor2.markAlwaysUpdate(Actor2.spawnOverlay(GameEngine.spriteSheets[9], 0, this.pixelX + GameEngine.randomRange(-23, 23), (this.posY >> 16) + GameEngine.randomRange(-23, 23), 0, 600, 10, 15));
                            }
                        }
                    }
                    // They pop in style 2 and are flagged for removal on reaching the dead line.
                    if (this.posY >= GameEngine.deadLineY << 16) {
                        Actor.chooseSprite(this, 2);
                        this.flags |= 65536;
                    }
                } else if ((this.flags & 0x20000000) != 0) {
                    // Homing pieces (0x20000000) add their velocity once per update rather than
                    // per millisecond; a rescue piece counts as rescued once it passes layout
                    // point (3, 51) from its side while at or above it.
                    this.posX += this.velX;
                    this.posY += this.velY;
                    this.syncPixels();
                    boolean bl29 = this.type >= 46 && this.type <= 50 || this.type == 86;
                    if (bl29) {
                        short s = GameEngine.getLayoutValue(3, 51, 2);
                        short s2 = GameEngine.getLayoutValue(3, 51, 3);
                        if (this.velX < 0 && this.pixelX <= s && this.pixelY <= s2 || this.velX >= 0 && this.pixelX > s && this.pixelY <= s2) {
                            GameEngine.rescuedCount = this.type - 86 + 1 + GameEngine.rescuedCount;
                            this.flags |= 65536;
                        }
                    }
                }
            }
            this.syncPixels();
            boolean bl29 = this.type >= 46 && this.type <= 50 || this.type == 86;
            // A rescue piece whose animation finished while extraFlags 2 is set switches to homing
            // towards layout point (3, 51), covering the distance in 11 updates: 220 px away gives
            // 20 px per update.
            if (bl29 && this.sprite != null && this.sprite.animator.isFinished() && (this.extraFlags & 2) != 0) {
                Actor2.freeActor(this.sprite);
                this.sprite = null;
                bl29 = this.type >= 46 && this.type <= 50 || this.type == 86;
                if (bl29) {
                    Actor2.freeActor(this.sprite);
                    this.sprite = null;
                    this.flags &= 0xFDFFFFFF;
                    this.flags &= 0xFFF7FFFF;
                    this.flags |= 0x20000000;
                    this.dataIndex = -2;
                    if (this.sprite != null) {
                        Actor2.freeActor(this.sprite);
                        this.sprite = null;
                    }
                    short s = GameEngine.getLayoutValue(3, 51, 2);
                    short s2 = GameEngine.getLayoutValue(3, 51, 3);
                    int n3 = (s - this.pixelX) / 11;
                    int n2 = (s2 - this.pixelY) / 11;
                    this.velX = n3 << 16;
                    this.velY = n2 << 16;
                    Actor2.markAlwaysUpdate(Actor2.spawnOverlay(GameEngine.spriteSheets[73], 0, 0, 0, 1, 400, 10, 1));
                }
            }
            GameEngine.checkTriggers(this);
            GameEngine.updateAttached(this);
            // A piece on a core stage (clipRight 25) that was not placed by load and lacks
            // 0x10000000 spawns the stage's boss when it is outside the stage.
            if ((this.flags & 0x400000) == 0 && this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25 && (GameEngine.isOutsideStage(this) || !GameEngine.isInsideStage(this)) && (this.flags & 0x10000000) == 0) {
                int n41 = this.dataIndex;
                GameEngine.spawnBoss(GameEngine.stageStates[n41].bossFrame, this);
            }
            // Warning sound 75 plays when a stage piece comes within 15 px of the dead line, then
            // warningCooldown is set to 10000; not during the attach cooldown or on clipRight 24
            // stages.
            if (!GameEngine.levelEnded && this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight != 24 && Actor.cooldown <= 0 && this.pixelY > GameEngine.deadLineY - 15 && GameEngine.warningCooldown <= 0) {
                GameEngine.playSound(75);
                GameEngine.warningCooldown = 10000;
            }
            // A stage piece past the dead line raises event 51 unless a selected power-up with
            // uses left saves it: power-up 2 pops every unfrozen piece lower than 60 px above this
            // one, power-up 1 explodes radius 90 here, power-up 0 radius 60. Endless mode is never
            // saved; play mode 2 reports a lost race instead.
            if (!GameEngine.levelEnded && this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight != 24 && Actor.cooldown <= 0 && this.pixelY > GameEngine.deadLineY) {
                if (GameEngine.playMode != 2) {
                    boolean saved;
                    if (GameEngine.endlessMode) {
                        saved = false;
                    } else {
                        if (GameEngine.selectedPowerUp == 2 && GameEngine.powerUpUsed[2] < GameEngine.powerUpLimit[2]) {
                            ++GameEngine.powerUpUsed[2];
                            GameEngine.usePowerUp(2);
                            int n5 = this.pixelY - 60;
                            for (int n6 = 0; n6 < Actor.entityCount; ++n6) {
                                Actor actor8 = Actor.active[n6];
                                if (actor8.pixelY > n5 && actor8 != null && (actor8.flags & 1) == 0) {
                                    if (actor8.type == 52) {
                                        Actor.finish(actor8);
                                    } else {
                                        actor8.extraFlags |= 4096;
                                        Actor.scheduleMove(actor8, 0, true);
                                        Actor.chooseSprite(actor8, 0);
                                    }
                                }
                            }
                            GameEngine.playSound(33);
                            GameEngine.showText(GameEngine.getLayoutValue(77, GameEngine.powerUpTextId(2), 6));
                            saved = true;
                        } else if (GameEngine.selectedPowerUp == 1 && GameEngine.powerUpUsed[1] < GameEngine.powerUpLimit[1]) {
                            ++GameEngine.powerUpUsed[1];
                            GameEngine.usePowerUp(1);
                            GameEngine.explodeAt(this.posX, this.posY, 90);
                            Actor.chooseSprite(this, 14);
                            GameEngine.playSound(33);
                            GameEngine.showText(GameEngine.getLayoutValue(77, GameEngine.powerUpTextId(1), 6));
                            saved = true;
                        } else if (GameEngine.selectedPowerUp == 0 && GameEngine.powerUpUsed[0] < GameEngine.powerUpLimit[0]) {
                            ++GameEngine.powerUpUsed[0];
                            GameEngine.usePowerUp(0);
                            GameEngine.explodeAt(this.posX, this.posY, 60);
                            Actor.chooseSprite(this, 0);
                            GameEngine.playSound(33);
                            GameEngine.showText(GameEngine.getLayoutValue(77, GameEngine.powerUpTextId(0), 6));
                            saved = true;
                        } else {
                            saved = false;
                        }
                        if (saved && GameEngine.controlMode == 2) {
                            GameEngine.triggerEvent(98);
                        }
                    }
                    if (!saved) {
                        if (GameEngine.selectedPowerUp >= 0) {
                            GameEngine.lastPowerUpUse = GameEngine.powerUpUsed[GameEngine.selectedPowerUp];
                        }
                        GameEngine.triggerEvent(51);
                    } else {
                        // After a save, stages with clipRight 13, 19 or 20 get an upward impulse
                        // of 100 px (6553600), at most once per frame through iconShown.
                        int n34 = GameEngine.stageStates[this.dataIndex].clipRight;
                        boolean bl37 = n34 == 13 || n34 == 19 || n34 == 20;
                        if (bl37 && !iconShown) {
                            GameEngine.applyStageImpulse(this.dataIndex, 0, 0, 0, -6553600);
                            iconShown = true;
                        }
                    }
                } else {
                    GameEngine.onRaceLost();
                }
            }
            // A piece whose pixels changed since the last refresh is counted, shifts the update
            // order and is marked dirty.
            int n44 = this.prevPixelX - this.pixelX;
            int n3 = this.prevPixelY - this.pixelY;
            if (n44 != 0 || n3 != 0) {
                ++movedCount;
                ++updateOffset;
                this.flags |= 131072;
                this.flags |= 262144;
            }
        }
        // A finished overlay is dropped so render draws the piece itself again.
        if (this.sprite != null && this.sprite.animator.isFinished()) {
            Actor2.freeActor(this.sprite);
            this.sprite = null;
        }
        // The timer counts down to exactly 0 and stays there; the pop runs on the following
        // update.
        if (this.timer > 0) {
            this.timer -= GameEngine.frameTime;
            if (this.timer < 0) {
                this.timer = 0;
            }
        } else if (this.timer == 0) {
            // restX/restY record where the last piece without gravity or escape popped.
            if ((this.flags & 0x80000) == 0 && (this.flags & 0x2000000) == 0) {
                restX = this.pixelX;
                restY = this.pixelY;
            }
            boolean bl2;
            switch (this.type) {
                case 7: {
                    // A bomb pops each unfrozen neighbour except type 39, 62.5 ms apart starting
                    // at one step, each worth dropScore; type 52 neighbours are finished instead.
                    int n45 = 1;
                    for (int n30 = 0; n30 < 6; ++n30) {
                        Actor actor11 = this.slots[n30];
                        if (actor11 != null && (actor11.flags & 1) == 0 && actor11.type != 39) {
                            actor11.formationDx = actor11.posX - this.posX;
                            actor11.formationDy = actor11.posY - this.posY;
                            GameEngine.addScore(GameEngine.dropScore, 0);
                            if (actor11.type == 52) {
                                Actor.finish(actor11);
                            } else {
                                actor11.extraFlags |= 4096;
                                Actor.scheduleMove(actor11, n45, true);
                                ++n45;
                            }
                            // For each neighbour handled, the stage is moved by minus this bomb's
                            // offset from the stage origin.
                            StageState stageState = GameEngine.stageStates[this.dataIndex];
                            int n12 = this.posX - stageState.spawnDelay;
                            int n2 = this.posY - stageState.spawnRate;
                            GameEngine.moveStage(this.dataIndex, -n12, -n2);
                        }
                    }
                    if (this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25) {
                        GameEngine.onCoreDestroyed(this);
                    }
                    GameEngine.detachActor(this);
                    Actor.chooseSprite(this, 0);
                    GameEngine.startShake(300);
                    ++GameEngine.bombCount;
                    if (GameEngine.controlMode == 2) {
                        GameEngine.triggerEvent(98);
                    }
                    bl2 = true;
                    break;
                }
                case 8: 
                case 9: {
                    // Line bombs walk two straight lines of neighbours through slot 5 then 2 (type
                    // 8) or slot 3 then 0 (type 9), popping unfrozen pieces with rising delays and
                    // stopping at a frozen piece or gap. The shake is 300 ms plus 50 per step of
                    // the longer line plus one: lines of 3 and 1 give n = 4 and 500 ms.
                    int n45 = 300;
                    if (this.dataIndex >= 0) {
                        int n51 = this.type == 9 ? 3 : 5;
                        int n = 0;
                        for (int n52 = 0; n52 < 2; ++n52) {
                            Actor actor10 = this.slots[n51];
                            int n3 = 1;
                            while (actor10 != null && (actor10.flags & 1) == 0) {
                                actor10.formationDx = actor10.posX - this.posX;
                                actor10.formationDy = actor10.posY - this.posY;
                                GameEngine.addScore(GameEngine.dropScore, 0);
                                actor10.extraFlags |= 4096;
                                Actor.scheduleMove(actor10, n3, true);
                                ++n3;
                                actor10 = actor10.slots[n51];
                            }
                            if (n3 <= n) {
                                n3 = n;
                            }
                            n51 = this.type == 9 ? 0 : 2;
                            n = n3;
                        }
                        n45 = n * 50 + 300;
                    }
                    GameEngine.detachActor(this);
                    Actor.chooseSprite(this, 0);
                    GameEngine.startShake(n45);
                    ++GameEngine.bombCount;
                    if (GameEngine.controlMode == 2) {
                        GameEngine.triggerEvent(98);
                    }
                    bl2 = true;
                    break;
                }
                case 21: 
                case 22: 
                case 23: 
                case 24: 
                case 25: 
                case 26: 
                case 27: {
                    if (this.dataIndex >= 0) {
                        // The impact direction picks one of six sectors (angleOf * 6 / angleFull,
                        // 6 folded to 0), and the five cells listed for it in neighborOffsets are
                        // recolored.
                        int n30 = this.formationDx >> 16;
                        int n12 = this.formationDy >> 16;
                        int n46 = this.type - 21;
                        int n47 = GameEngine.angleOf(n30, n12) * 6 / GameEngine.angleFull;
                        if (n47 == 6) {
                            n47 = 0;
                        }
                        for (int n48 = 0; n48 < 5; ++n48) {
                            int n49 = this.offX + neighborOffsets[n47][n48 << 1];
                            int n50 = this.offY + neighborOffsets[n47][(n48 << 1) + 1];
                            Actor actor9 = GameEngine.getStageActor(this.dataIndex, n49, n50);
                            if (actor9 != null && (actor9.isFriendly() || actor9.type == 10)) {
                                actor9.type = n46;
                                actor9.startEffect(0);
                            }
                        }
                    }
                    GameEngine.detachActor(this);
                    Actor.chooseSprite(this, 3);
                    bl2 = true;
                    break;
                }
                default: {
                    // Frozen stage pieces do not pop outside play mode 3; their timer goes back to
                    // -1.
                    if ((this.flags & 1) != 0 && this.dataIndex >= 0 && GameEngine.playMode != 3) {
                        bl2 = false;
                        break;
                    }
                    // Pieces with flag 8 take their stage neighbours off the stage with them.
                    if ((this.flags & 8) != 0) {
                        for (int n53 = 0; n53 < 6; ++n53) {
                            Actor actor12 = this.slots[n53];
                            if (actor12 != null && actor12.dataIndex >= 0) {
                                GameEngine.detachActor(actor12);
                            }
                        }
                    }
                    GameEngine.detachActor(this);
                    Actor.chooseSprite(this, 3);
                    bl2 = true;
                    break;
                }
            }
            // A popped piece is flagged for removal and released from its stage.
            if (bl2) {
                this.refreshSlot();
            } else {
                this.timer = -1;
            }
        }
        // effectDelay counts updates before the flash starts; then effectLeft drops by one per
        // update from 9. At the end, pendingReset runs doAttack(0) unless the piece is detached,
        // and otherwise setIcon restores its overlay.
        if (this.effectLeft > 0) {
            if (this.effectDelay-- <= 0) {
                --this.effectLeft;
                this.flags |= 262144;
            }
            if (this.effectLeft > 0) {
                GameEngine.needsRedraw = true;
            } else if (this.pendingReset) {
                if (this.dataIndex != -2) {
                    this.doAttack(0);
                }
                this.pendingReset = false;
            } else {
                Actor.setIcon(this);
            }
        }
    }

    /**
     * Puts a piece back to its pool state: parked 1000 px above and left of the screen
     * (-65536000), no stage, no timer, no links, no sprite, and marked dirty (0x40000).
     */
    private void reset() {
        this.posX = -65536000;
        this.posY = -65536000;
        this.velX = 0;
        this.velY = 0;
        this.direction = -1;
        this.pixelX = 0;
        this.pixelY = 0;
        this.prevPixelX = 0;
        this.prevPixelY = 0;
        this.wobbleTime = 0;
        // Runs before dataIndex is cleared: the parked negative position yields no cell, so the
        // piece leaves whatever grid cell it held.
        this.updateGridCell();
        this.type = 0;
        this.shownType = 0;
        this.dataIndex = -1;
        this.offX = 0;
        this.offY = 0;
        this.timer = -1;
        this.effectLeft = 0;
        this.pendingReset = false;
        this.effectDelay = 0;
        this.distance = 0;
        this.parent = null;
        this.flags = 0;
        this.extraFlags = 0;
        this.flags |= 262144;
        int n = 0;
        while (n < 6) {
            this.slots[n] = null;
            ++n;
        }
        this.subState = 0;
        Actor2.freeActor(this.sprite);
        this.sprite = null;
        this.slowTimer = 0;
        this.respawnTimer = 0;
        this.packedFlags = 0;
    }

    /**
     * Starts a game: creates the 200 pieces only where pool slots are empty, clears the counters
     * and the grid, and caches the three sprite sheets that render and update draw from.
     */
    public static final void initPool() {
        Actor.statCurrent = 0;
        Actor.statTotal = 0;
        Actor.entityCount = 0;
        for (short n = 0; n < 200; ++n) {
            if (pool[n] == null) {
                Actor actor = new Actor(n);
                Actor.pool[n] = actor;
                Actor.active[n] = actor;
            }
        }
        Actor.hitCount = 0;
        Actor.hasNonPlayer = false;
        Actor.cooldown = 0;
        Actor.escapeCount = 0;
        Actor.streak = 0;
        Actor.stallCount = 0;
        Actor.spawnCountA = 0;
        Actor.spawnCountB = 0;
        Actor.shotsLanded = 0;
        Actor.lastType = -1;
        Actor.clearGrid();
        GameEngine.resetLinks();
        Actor.spriteSheetA = GameEngine.spriteSheets[28];
        Actor.spriteSheetB = GameEngine.spriteSheets[42];
        Actor.spriteSheetC = GameEngine.spriteSheets[43];
    }

    /**
     * Types 81, 82 and 83.
     */
    static boolean isSpecial(Actor actor) {
        return actor.type == 81 || actor.type == 82 || actor.type == 83;
    }

    /**
     * Wall limits sit 18 px inside each wall for a piece centre; leftWall 10 gives leftBound 28
     * and leftLimit 28 << 16.
     */
    public static final void computeBounds() {
        leftBound = GameEngine.leftWall + 18;
        rightMargin = GameEngine.rightWall + 18;
        leftLimit = leftBound << 16;
        rightLimit = GameEngine.screenWidth - rightMargin << 16;
    }

    /**
     * Clears the 0x8000 match flag on every live piece; doAttack calls it before counting new
     * matches.
     */
    public static final void clearHighlight() {
        int n = 0;
        while (n < Actor.entityCount) {
            Actor actor = Actor.active[n];
            actor.flags &= 0xFFFF7FFF;
            ++n;
        }
    }

    /**
     * Flips the status bit 0x40000000 that render and checkFormation read for frozen pieces, with
     * sound 37.
     */
    static final void toggleStatus(Actor actor) {
        if ((actor.flags & 0x40000000) != 0) {
            actor.flags &= 0xBFFFFFFF;
        } else {
            actor.flags |= 0x40000000;
        }
        GameEngine.playSound(37);
    }

    /**
     * Rebuilds per-frame statistics from live pieces without 0x2000000: color counts, the colors
     * still open to shoot at, idle pieces, zone counts and the highest stage piece, and whether a
     * non-rescue shot is flying. Event 31 fires on the frame the count of pieces that are not
     * flying and have a pop pending drops from above zero to zero.
     */
    public static final void recount() {
        Actor.allStill = true;
        Actor.anyActive = false;
        for (int n = 0; n < 7; ++n) {
            Actor.countByType[n] = 0;
        }
        Actor.hasNonPlayer = false;
        Actor.availableTypeMask = 0;
        Actor.idleCount = 0;
        Actor.farCount = 0;
        Actor.zone3Count = 0;
        Actor.zone2Count = 0;
        Actor.zone1Count = 0;
        Actor.zone0Count = 0;
        int previous = Actor.prevActiveCount;
        Actor.prevActiveCount = 0;
        Actor.topMostY = GameEngine.screenBottom;
        boolean nearLine = false;
        for (int n = 0; n < Actor.entityCount; ++n) {
            Actor actor = Actor.active[n];
            // isAlive also sets anyActive when it meets an escaping piece.
            if (!actor.isAlive()) continue;
            if (actor.type < 7) {
                ++Actor.countByType[actor.type];
                if ((actor.flags & 1) == 0 && actor.timer < 0 && (actor.flags & 0x2000000) == 0) {
                    Actor.availableTypeMask |= 1 << actor.type;
                }
            }
            if (actor.isIdle() && (actor.flags & 0x10000) == 0 && actor.type != 39) {
                ++Actor.idleCount;
            }
            if (actor.dataIndex != -1 && actor.timer != -1) {
                ++Actor.prevActiveCount;
            }
            if (actor.dataIndex >= 0) {
                if (actor.offY != 0 && actor.type != 39) {
                    Actor.allStill = false;
                }
                // Zones use the piece's y plus 18 px; pressureScore weights zones 0..3 by 1, 2, 4
                // and 8, so counts 3, 2, 1, 0 give 11.
                int n1 = actor.posY + 1179648;
                if (n1 < GameEngine.zoneLine1) {
                    ++Actor.zone0Count;
                } else if (n1 < GameEngine.zoneLine2) {
                    ++Actor.zone1Count;
                } else if (n1 < GameEngine.zoneLine3) {
                    ++Actor.zone2Count;
                } else {
                    ++Actor.zone3Count;
                }
                if (n1 > GameEngine.dangerLine) {
                    ++Actor.farCount;
                }
                if (actor.pixelY + 18 > GameEngine.deadLineY) {
                    nearLine = true;
                }
                if (actor.pixelY < Actor.topMostY) {
                    Actor.topMostY = actor.pixelY;
                }
            }
            if (actor.dataIndex == -1) {
                boolean bl = actor.type >= 46 && actor.type <= 50 || actor.type == 86;
                if (!bl) {
                    Actor.hasNonPlayer = true;
                }
                if (GameEngine.playMode == 2) {
                    Actor.modeTwo = true;
                }
            }
        }
        GameEngine.nearDeadLine = nearLine;
        Actor.pressureScore = Actor.zone0Count + (Actor.zone1Count << 1) + (Actor.zone2Count << 2) + (Actor.zone3Count << 3);
        // bounced is cleared once no non-rescue shot is flying, so doAttack's miss impulse follows
        // only a bounce of the shot in play.
        if (!Actor.hasNonPlayer) {
            Actor.bounced = false;
        }
        if (previous > 0 && Actor.prevActiveCount == 0) {
            GameEngine.triggerEvent(31);
        }
    }

    /**
     * Runs one frame of all pieces in a fixed order: selection and unfreeze events, recycling of
     * pieces flagged 0x10000, refresh of dirty pieces, updates in rotating order, recount, stage
     * updates and wave progression.
     */
    public static final void updateAll() {
        Actor.frameSlot = ++Actor.frameSlot % 5;
        if (GameEngine.consumeEvent(44)) {
            Actor.setSelection(true, false);
        }
        if (GameEngine.consumeEvent(45)) {
            Actor.setSelection(false, false);
        }
        if (GameEngine.consumeEvent(24)) {
            // Event 24 unfreezes every frozen piece, clearing flags 1 and 0x40000000 and lowering
            // its stage's frozenCount.
            for (int n = 0; n < Actor.entityCount; ++n) {
                Actor actor = Actor.active[n];
                if ((actor.flags & 1) != 0) {
                    actor.startEffect(0);
                    actor.flags &= 0xFFFFFFFE;
                    actor.flags &= 0xBFFFFFFF;
                    if (actor.dataIndex >= 0) {
                        --GameEngine.stageStates[actor.dataIndex].frozenCount;
                    }
                }
            }
        }
        GameEngine.beforeUpdate();
        for (int n = 0; n < Actor.entityCount; ++n) {
            Actor actor = Actor.active[n];
            if ((actor.flags & 0x10000) != 0) {
                // recycle moves the last live actor into index n, so index n is checked again.
                Actor.recycle(actor.spawnIndex);
                --n;
            }
        }
        for (int n = 0; n < Actor.entityCount; ++n) {
            Actor actor = Actor.active[n];
            // Dirty pieces store their current pixels as previous and move to their new grid cell;
            // game modes 8 and 9 rebuild the whole grid instead.
            if ((actor.flags & 0x40000) != 0) {
                actor.flags &= 0xFFFBFFFF;
                actor.prevPixelX = actor.pixelX;
                actor.prevPixelY = actor.pixelY;
                if (GameEngine.gameMode != 8 && GameEngine.gameMode != 9) {
                    actor.updateGridCell();
                }
            }
        }
        if (GameEngine.gameMode == 8 || GameEngine.gameMode == 9) {
            Actor.rebuildGrid();
        }
        Actor.attackPending = false;
        Actor.iconShown = false;
        Actor.movedCount = 0;
        // The modulo keeps the start index inside the live range after removals.
        if (Actor.entityCount > 0) {
            Actor.updateOffset %= Actor.entityCount;
        }
        // rotate the update order so no actor is always processed first
        int offset = Actor.updateOffset;
        for (int n = 0; n < Actor.entityCount; ++n) {
            int n1 = (n + offset) % Actor.entityCount;
            Actor.active[n1].update();
        }
        Actor.recount();
        GameEngine.afterUpdate();
        GameEngine.updateStages();
        // In game modes 0 and 8 with play mode 1, once no stage is active the next wave starts, or
        // event 50 fires when the waves run out or the next one is the boss wave.
        if ((GameEngine.gameMode == 0 || GameEngine.gameMode == 8) && GameEngine.playMode == 1 && GameEngine.countActiveStages(false) == 0 && !GameEngine.levelEnded && GameEngine.bossWave != GameEngine.currentWave) {
            if (++GameEngine.currentWave < GameEngine.waveCount && GameEngine.bossWave != GameEngine.currentWave) {
                GameEngine.startNextWave();
            } else {
                GameEngine.triggerEvent(50);
            }
        }
        Actor.cooldown -= GameEngine.frameTime;
        // A grid rebuild requested during the frame runs after all updates.
        if (Actor.rebuildPending) {
            Actor.rebuildGrid();
            Actor.rebuildPending = false;
        }
    }

    /**
     * Draws live pieces in three passes so later ones cover earlier ones: flag 8 pieces first,
     * then colors 0..6, then every other type.
     */
    public static final void renderAll() {
        int n = 0;
        GameEngine.beginRender();
        for (int n1 = 0; n1 < Actor.entityCount; ++n1) {
            Actor actor = Actor.active[n1];
            if ((actor.flags & 8) != 0) {
                actor.render();
            }
        }
        for (int n1 = 0; n1 < Actor.entityCount; ++n1) {
            Actor actor = Actor.active[n1];
            if ((actor.flags & 8) == 0 && actor.type < 7) {
                actor.render();
            }
        }
        for (; n < Actor.entityCount; ++n) {
            Actor actor = Actor.active[n];
            if ((actor.flags & 8) == 0 && actor.type >= 7) {
                actor.render();
            }
        }
    }

    /**
     * True for cells (0, 0), (0, -1) and (1, -1).
     */
    static final boolean isEdgeCell(int n, int n2) {
        return n == 0 && n2 == 0 || n == 0 && n2 == -1 || n == 1 && n2 == -1;
    }

    /**
     * Checks frozen stage pieces that are not escaping against status bl: it stops early once a
     * second one disagrees, and otherwise raises event 24 with sound 38 when none disagrees, or
     * when exactly one disagrees and no frozen piece agrees.
     */
    static void checkFormation(boolean bl) {
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        while (n3 < Actor.entityCount) {
            Actor actor = Actor.active[n3];
            if ((actor.flags & 0x2000000) == 0 && actor.dataIndex >= 0) {
                if ((actor.flags & 1) != 0 && ((actor.flags & 0x40000000) != 0) != bl) {
                    if (n != 0) {
                        return;
                    }
                    ++n;
                } else if ((actor.flags & 1) != 0) {
                    ++n2;
                }
            }
            ++n3;
        }
        if (n == 0 || n == 1 && n2 == 0) {
            GameEngine.triggerEvent(24);
            GameEngine.playSound(38);
        }
    }

    /**
     * Empties every grid cell.
     */
    private static void clearGrid() {
        int n = 0;
        while (n < 81) {
            int n2 = 0;
            while (n2 < gridColumns) {
                Actor.grid[n2][n] = null;
                ++n2;
            }
            ++n;
        }
    }

    /**
     * Places every stage piece by its current position; off-grid or off-stage pieces get cell -1,
     * and a later piece overwrites an earlier one in the same cell.
     */
    private static void rebuildGrid() {
        Actor.clearGrid();
        int n2 = 0;
        while (n2 < Actor.entityCount) {
            Actor actor = Actor.active[n2];
            if (actor != null) {
                if (actor.dataIndex >= 0) {
                    actor.cellX = actor.posX >> 19;
                    actor.cellY = actor.posY >> 19;
                    if (actor.cellX < 0 || actor.cellX >= grid.length || actor.cellY < 0 || actor.cellY >= grid[0].length) {
                        actor.cellY = -1;
                        actor.cellX = -1;
                    } else {
                        grid[actor.cellX][actor.cellY] = actor;
                    }
                } else {
                    actor.cellY = -1;
                    actor.cellX = -1;
                }
            }
            ++n2;
        }
    }

    /**
     * Makes the first free piece after the live range live, with flag 0x2000 added to the state
     * reset left it in; returns null when all 200 are live.
     */
    public static final Actor acquire() {
        if (Actor.entityCount >= 200) {
            return null;
        }
        Actor actor = Actor.active[Actor.entityCount];
        Actor.escaped = false;
        ++Actor.entityCount;
        actor.flags |= 8192;
        return actor;
    }

    /**
     * Resets all 200 pieces, empties the live range, the links and the grid.
     */
    public static final void resetAll() {
        for (short n = 0; n < 200; ++n) {
            Actor.pool[n].reset();
        }
        Actor.entityCount = 0;
        GameEngine.clearLinks();
        Actor.clearGrid();
    }

    /**
     * Runs on each wall or ceiling bounce of a piece with flag 0x100000. It makes sure the piece
     * shows an overlay of its own type, then while stun bounces remain removes a sixth of the
     * velocity (600 px/s becomes 500). A dizzy start needs squared speed of 55000 or more in px/s
     * (about 235 px/s), no earlier stun or stunInterval bounces since one, a roll under the
     * chance, and the piece over 74 px above the dead line.
     */
    private void showStun() {
        boolean bl = this.sprite != null && this.sprite.animator != null;
        if (!bl) {
            if (this.sprite != null) {
                Actor2.freeActor(this.sprite);
                this.sprite = null;
            }
            this.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, this.pixelX, this.pixelY, this.type, 300, 20, 15);
            Actor2.markAlwaysUpdate(this.sprite);
        }
        if (this.stunTimer > 0) {
            boolean bl2 = this.type >= 46 && this.type <= 50 || this.type == 86;
            if (!bl2) {
                --this.stunTimer;
            }
            int n = this.velX / 6;
            int n2 = this.velY / 6;
            this.velX -= n;
            this.velY -= n2;
            bl2 = this.type >= 46 && this.type <= 50 || this.type == 86;
            if (!bl2 && this.stunTimer > 0) {
                ++GameEngine.bouncesSinceStun;
                if ((this.velX >> 16) * (this.velX >> 16) + (this.velY >> 16) * (this.velY >> 16) >= 55000 && (GameEngine.stunCount <= 0 || GameEngine.bouncesSinceStun >= GameEngine.stunInterval)) {
                    int n3 = GameEngine.randomRange(0, 100);
                    if (GameEngine.stunCount > 0) {
                        if (n3 < GameEngine.stunChanceRepeat && this.pixelY < GameEngine.deadLineY - 74) {
                            this.startDizzy();
                        }
                    } else if (n3 < GameEngine.stunChanceFirst && this.pixelY < GameEngine.deadLineY - 74) {
                        this.startDizzy();
                    }
                }
            }
        }
    }

    /**
     * Plays dizzy animation type + 62 unless already playing, cuts the velocity to a sixth, counts
     * the stun and restarts the bounce count between stuns.
     */
    private void startDizzy() {
        int n = this.type + 62;
        if (this.sprite == null) {
            this.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, this.pixelX, this.pixelY, n, 800, 30, 15);
        } else {
            if (Actor2.getAnimIndex(this.sprite) == n) {
                return;
            }
            Actor2.freeActor(this.sprite);
            this.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, this.pixelX, this.pixelY, n, 800, 30, 15);
        }
        this.velX /= 6;
        this.velY /= 6;
        ++GameEngine.stunCount;
        GameEngine.bouncesSinceStun = 0;
    }

    /**
     * True for a piece with flag 0x100000, no stun bounces left and no animated sprite; update
     * then skips wall and ceiling reflection, leaving the piece free to leave the screen.
     */
    private boolean canBounce() {
        return (this.flags & 0x100000) != 0 && this.stunTimer <= 0 && !(this.sprite != null && this.sprite.animator != null);
    }

    /**
     * For rescue pieces, tests the current frame rectangle against the basket; a hit below layout
     * line (3, 7, 3) with the basket ready starts the arc into the basket, awards rescueScore and
     * plays sound 66.
     */
    private void drawBadge() {
        boolean bl = this.type >= 46 && this.type <= 50 || this.type == 86;
        if (bl) {
            if (this.sprite != null && this.sprite.animator != null) {
                int n = this.sprite.animator.currentTile();
                GameEngine.spriteSheets[28].getFrameRect(n, 0, GameEngine.rectBuffer, 0);
            } else {
                GameEngine.spriteSheets[28].getFrameRect(this.type, 0, GameEngine.rectBuffer, 0);
            }
            if ((GameEngine.bonusEnabled || !GameEngine.isBonusBlocked()) && this.pixelY > GameEngine.getLayoutValue(3, 7, 3) && GameEngine.isBasketReady(0) && GameEngine.basketHits(this.pixelX + GameEngine.rectBuffer[0], this.pixelY + GameEngine.rectBuffer[1], GameEngine.rectBuffer[2], GameEngine.rectBuffer[3])) {
                this.beginEscape(true);
                Actor2.spawnPulse(GameEngine.rescueScore, 3, 4, this.pixelX, this.pixelY, 1, false);
                GameEngine.addScore(GameEngine.rescueScore, 2);
                GameEngine.playSound(66);
                GameEngine.startShake(100);
            }
        }
    }

    /**
     * True when the piece's pixel lies inside rectangle (n, n2, n3, n4) grown by 18 px on every
     * side.
     */
    final boolean contains(int n, int n2, int n3, int n4) {
        return this.pixelX >= n - 18 && this.pixelX <= n + n3 + 18 && this.pixelY >= n2 - 18 && this.pixelY <= n2 + n4 + 18;
    }

    /**
     * Counts the matches for this piece's placement and applies them, returning the count minus 2,
     * or 0 with no match (3 matches return 1). It reads Actor.target from the last castRay and
     * needs a valid dataIndex. In feed mode it only clears highlights and returns 0; game mode 8
     * and core stages use countStageMatches.
     */
    final int doAttack(int n) {
        int n2 = -12;
        int n3 = 0;
        Actor.clearHighlight();
        if (!GameEngine.isFeedMode()) {
            int n4;
            boolean bl3 = this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25;
            if (GameEngine.gameMode != 8 && !bl3) {
                GameEngine.matchBonus = 0;
                n4 = GameEngine.collectMatches(this, 1, this.type);
                if (GameEngine.countActiveStages(false) > 1) {
                    for (int i = 0; i < Actor.entityCount; ++i) {
                        Actor actor = Actor.active[i];
                        // With several stages active, the first same-colored unfrozen piece found
                        // on another stage within 74 px Manhattan (4849664) adds its matches too.
                        if (actor.dataIndex != this.dataIndex && actor.type == this.type && (actor.flags & 1) == 0 && Actor.distanceBetween(this, actor) < 4849664) {
                            n4 = GameEngine.collectMatches(actor, 1, this.type) + n4;
                            break;
                        }
                    }
                }
            } else {
                n4 = GameEngine.countStageMatches(this);
            }
            StageState stageState = GameEngine.stageStates[this.dataIndex];
            // Colors need 3 matches, type 44 needs 2. A miss after a wall bounce on a plain stage
            // (clipRight 0) pushes the stage 12 px with the sign of n.
            if (this.type != 44 && n4 < 3 || this.type == 44 && n4 < 2) {
                if (bounced && stageState.clipRight == 0) {
                    int n5 = (n < 0 ? -12 : 12) << 16;
                    GameEngine.applyStageImpulse(this.dataIndex, n5, 0, 0, 0);
                }
            } else {
                // A match lowers the stage's score counter; on a plain stage it pushes 12 px right
                // when the target is left of the origin, else left, and spins by a quarter of the
                // offset: origin 240 px, target 200 px gives +12 and a 10 px spin.
                --stageState.score;
                if (stageState.clipRight == 0) {
                    int n7 = (stageState.spawnDelay - Actor.target.posX >= 0 ? 12 : n2) << 16;
                    // the spin: a quarter of the target's offset in whole pixels (both x are 16.16), made 16.16
                    int n8 = stageState.spawnDelay - Actor.target.posX >> 16 >> 2 << 16;
                    GameEngine.applyStageImpulse(this.dataIndex, n7, 0, n8, 0);
                }
                Actor.advance(n4);
                n3 = n4 - 2;
            }
        }
        return n3;
    }

    /**
     * Starts the nine-step flash on the root piece after n updates, keeping its current shownType
     * as baseType for the first steps.
     */
    final void startEffect(int n) {
        Actor actor = this;
        while (actor.parent != null) {
            actor = actor.parent;
        }
        actor.effectDelay = n;
        actor.baseType = actor.shownType;
        actor.effectLeft = 9;
        GameEngine.needsRedraw = true;
    }

    /**
     * Changes this piece to type n with a flash from the old type after n2 updates and sound 47;
     * with bl only friendly pieces change, and the same type is a no-op.
     */
    final void changeType(int n, boolean bl, int n2) {
        if (bl && !this.isFriendly()) {
            return;
        }
        if (n == this.type) {
            return;
        }
        this.shownType = this.type;
        this.type = n;
        this.startEffect(n2);
        GameEngine.playSound(47);
    }

    /**
     * Reports whether the neighbour cell in direction n of this stage piece is a legal spot:
     * between ceiling and dead line, not above the stage origin's y, within the walls, and on core
     * stages (clipRight 25) with no piece within 18 px.
     */
    final boolean probe(int n, boolean bl) {
        boolean bl2 = false;
        if (this.dataIndex >= 0) {
            StageState stageState = GameEngine.stageStates[this.dataIndex];
            int n2 = this.offX + Actor.dirOffsetX[n];
            int n3 = this.offY + Actor.dirOffsetY[n];
            Actor.projectPosition(this.dataIndex, n2, n3, true, true);
            int n4 = Actor.projectedX;
            int n5 = Actor.projectedY;
            if ((stageState.clipRight != 25 || !Actor.hasNearby(n4, n5, 18)) && n5 <= GameEngine.deadLineY << 16 && n5 >= GameEngine.ceilingY << 16 && n5 >= stageState.spawnRate && n4 >= leftLimit && n4 <= rightLimit) {
                bl2 = true;
            }
        }
        return bl2;
    }

    /**
     * Alive means not escaping (flag 0x2000000).
     */
    final boolean isAlive() {
        boolean bl = (this.flags & 0x2000000) == 0;
        if (!Actor.anyActive && !bl) {
            Actor.anyActive = true;
        }
        return bl;
    }

    /**
     * Colors 0..6 that are not frozen.
     */
    final boolean isFriendly() {
        return this.type < 7 && (this.flags & 1) == 0;
    }

    /**
     * Maps velocity to a sector: 0 right and 3 left when horizontal speed dominates; otherwise 2
     * or 1 going down and 4 or 5 going up (y grows downward), picking 1 or 5 for rightward, 2 or 4
     * for leftward, and one of the pair at random when velX is 0. velX -2, velY 5 gives 2.
     */
    final void updateDirection() {
        int n = Math.abs(this.velY);
        int n2 = this.velY < 0 ? 4 : 2;
        int n3 = this.velY < 0 ? 5 : 1;
        if (this.velX < 0) {
            if (-this.velX > n) {
                n2 = 3;
            }
        } else if (this.velX > 0) {
            n2 = this.velX > n ? 0 : n3;
        } else if (GameEngine.random(2) != 0) {
            n2 = n3;
        }
        this.direction = n2;
    }

    /**
     * Draws a piece itself when it has no overlay sprite, applying the wobble offset, the frozen
     * and highlighted frames, flag 8 variants, jitter and the flash overlay, then clears flag
     * 0x20000.
     */
    final void render() {
        if ((this.flags & 0x10000) != 0) {
            return;
        }
        if (this.type == 39) {
            return;
        }
        if (this.sprite != null) {
            return;
        }
        if (this.dataIndex >= 0 && GameEngine.stageStates[this.dataIndex].clipRight == 25 && this.pixelY < GameEngine.getLayoutValue(3, 7, 3) + 37) {
            return;
        }
        boolean bl = this.pixelY > GameEngine.deadLineY - 37;
        if (!GameEngine.hasShot && !bl && (this.flags & 0x40020) == 0 && (this.flags & 0x40040) == 0 && (this.flags & 0x40080) == 0) {
            int n2 = GameEngine.frameIndex;
            int n3 = GameEngine.frameIndex;
        }
        int n4 = this.pixelX;
        int n5 = this.pixelY;
        if (this.wobbleTime > 0) {
            // Wobble phase runs 0..768 of a 1024-unit turn; past a quarter turn the sine is halved
            // and raised by a half, so the swing eases to 0 at the end. Halfway through an 8-frame
            // wobble the phase is 384.
            int n6 = (this.wobbleDuration - this.wobbleTime) * 768 / this.wobbleDuration;
            int n7 = GameEngine.sin(n6);
            if (n6 > 256) {
                n7 = n7 / 2 + 32768;
            }
            n7 = n7 * this.wobbleAmp >> 16;
            int n8 = GameEngine.sin(this.angle);
            // The offset follows the wobble angle: cosine (sine a quarter turn on) for x, sine for
            // y.
            n4 += GameEngine.sin(this.angle + 256) * n7 >> 16;
            n5 = (n7 * n8 >> 16) + n5;
            --this.wobbleTime;
        }
        int n9 = this.type;
        // Frozen pieces draw frame 12 or 56 by their status bit.
        if ((this.flags & 1) != 0) {
            n9 = (this.flags & 0x40000000) != 0 ? 12 : 56;
        }
        // During the first flash steps (effectLeft 9..5) unfrozen pieces draw baseType; otherwise
        // pieces with 0x800000 or 2 draw frame 57.
        if (this.effectLeft < 5) {
            if ((this.flags & 0x800000) != 0 || (this.flags & 2) != 0) {
                n9 = 57;
            }
        } else if ((this.flags & 1) == 0) {
            n9 = this.baseType;
        }
        // Flag 8 selects alternate frames: colors move up by 62 and frame 57 becomes 69.
        if ((this.flags & 8) != 0) {
            if (n9 < 7) {
                n9 += 62;
            } else if (n9 == 57) {
                n9 = 69;
            }
        }
        if ((this.extraFlags & 8) != 0 || (this.extraFlags & 128) != 0 || (this.extraFlags & 8192) != 0) {
            n4 += GameEngine.randomRange(-3, 3);
            n5 += GameEngine.randomRange(-3, 3);
        }
        spriteSheetA.drawFrame(GameEngine.graphics, n9, n4, n5, 0, 0, 0);
        if (GameEngine.debugDraw) {
            if (this.distance > 0 && this.distance < 2000) {
                GameEngine.spriteSheets[28].drawFrame(GameEngine.graphics, 300, this.pixelX, this.pixelY, 0, 0, 0);
            } else if (this.distance > 2000) {
                GameEngine.spriteSheets[28].drawFrame(GameEngine.graphics, 301, this.pixelX, this.pixelY, 0, 0, 0);
            }
        }
        this.shownType = n9;
        if (this.dataIndex >= 0) {
            StageState[] stageStates = GameEngine.stageStates;
        }
        // The flash overlay frame is effectLeft itself, from animation 0 of sheet C, or 4 for flag
        // 8 pieces.
        if (this.effectLeft > 0 && this.effectDelay <= 0) {
            int n10 = (this.flags & 8) != 0 ? 4 : 0;
            spriteSheetC.drawAnimFrame(GameEngine.graphics, n10, this.effectLeft, n4, n5, 0, 0, 0);
        }
        this.flags &= 0xFFFDFFFF;
    }

    /**
     * Syncs pixels and sets previous pixels equal to them, so no movement is counted, and marks
     * the piece dirty.
     */
    final void snapshot() {
        this.syncPixels();
        this.prevPixelX = this.pixelX;
        this.prevPixelY = this.pixelY;
        this.flags |= 262144;
    }

    /**
     * Moves a stage piece to its projected cell position.
     */
    final void syncToPosition() {
        if (this.dataIndex >= 0) {
            Actor.projectPosition(this.dataIndex, this.offX, this.offY, true, true);
            this.posX = Actor.projectedX;
            this.posY = Actor.projectedY;
            this.syncPixels();
        }
    }

    /**
     * The shift rounds toward negative infinity, so -1.5 px becomes -2 px; an animated sprite is
     * moved along.
     */
    final void syncPixels() {
        this.pixelX = this.posX >> 16;
        this.pixelY = this.posY >> 16;
        boolean bl = this.sprite != null && this.sprite.animator != null;
        if (bl) {
            Actor2.setPosition(this.sprite, this.pixelX, this.pixelY);
        }
    }

    /**
     * Clears every neighbour link on both sides, using slotOpposite for the reverse slot.
     */
    final void detachSlots() {
        int n = 0;
        while (n < 6) {
            Actor actor = this.slots[n];
            if (actor != null) {
                this.slots[n] = null;
                actor.slots[slotOpposite[n]] = null;
            }
            ++n;
        }
    }

    /**
     * Keeps grid in step with this piece: only stage pieces with positive coordinates inside the
     * grid occupy a cell, and on a change the old cell is cleared and the new one claimed,
     * overwriting any piece there. Off-stage pieces are taken out first.
     */
    final void updateGridCell() {
        int n;
        int n2;
        int n3;
        int n4;
        if (this.dataIndex < 0) {
            n4 = this.cellX;
            n3 = this.cellY;
            if (n4 >= 0 && n3 >= 0) {
                Actor.grid[n4][n3] = null;
            }
            this.cellX = -1;
            this.cellY = -1;
        }
        n4 = this.cellX;
        n3 = this.cellY;
        n2 = -1;
        n = -1;
        if (this.posX > 0 && this.posY > 0) {
            n2 = this.posX >> 19;
            n = this.posY >> 19;
        }
        if (n4 != n2 || n3 != n) {
            if (n4 >= 0) {
                Actor.grid[n4][n3] = null;
            }
            if (this.dataIndex >= 0 && n2 >= 0 && n2 < gridColumns && n >= 0 && n < 81) {
                Actor.grid[n2][n] = this;
            } else {
                n2 = -1;
                n = -1;
            }
            this.cellX = n2;
            this.cellY = n;
        }
    }

    /**
     * True for an unfrozen piece with no escape, flight, arc or homing flag and no pop pending.
     */
    final boolean isIdle() {
        return (this.flags & 0x2000000) == 0 && (this.flags & 0x100000) == 0 && (this.flags & 0x8000000) == 0 & (this.flags & 0x20000000) == 0 && (this.flags & 1) == 0 && this.timer < 0;
    }

    /**
     * Scores any match, then takes the piece off its stage, pops it in style 3 and flags it for
     * removal.
     */
    final void retreat() {
        this.doAttack(0);
        GameEngine.detachActor(this);
        GameEngine.updateStage(this.dataIndex, false);
        Actor.chooseSprite(this, 3);
        this.flags |= 65536;
    }

    /**
     * First link byte of a type 51 piece, -1 for other types.
     */
    final int getFlagA() {
        return this.type == 51 ? this.packedFlags & 0xFF : -1;
    }

    /**
     * Second link value of a type 51 piece (packedFlags from bit 16 up), -1 for other types.
     */
    final int getFlagB() {
        return this.type == 51 ? this.packedFlags >> 16 : -1;
    }

    /**
     * Flags the piece for removal, updates the stage it was on at the start of this update, and
     * releases it through the engine.
     */
    final void refreshSlot() {
        this.flags |= 65536;
        if (this.prevDataIndex >= 0) {
            GameEngine.updateStage(this.prevDataIndex, false);
            StageState[] stageStates = GameEngine.stageStates;
        }
        GameEngine.releaseActor(this);
    }

    /**
     * Starts an arc into the basket: span and rise are 4/3 of the horizontal and vertical distance
     * to the basket (at least 40 and 160 px), and the anchor sits a quarter span behind. A piece
     * at x 100 with the basket track at 250 gets span 200, direction 5, anchorX 50 and 3 px per
     * update. With bl the sprite becomes an overlay playing 81 then 61.
     */
    final void beginEscape(boolean bl) {
        this.flags &= 0xFFEFFFFF;
        this.flags |= 0x8000000;
        int n = GameEngine.basketTrackX[GameEngine.basketTrackIndex];
        int n2 = Actor2.getPosY(GameEngine.basket);
        this.direction = this.pixelX <= n ? 5 : 4;
        this.spanW = n - this.pixelX < 0 ? -(n - this.pixelX) : n - this.pixelX;
        this.spanW = 4 * this.spanW / 3;
        this.spanW = this.spanW < 40 ? 40 : this.spanW;
        this.fallStartY = n2 - this.pixelY < 0 ? -(n2 - this.pixelY) : n2 - this.pixelY;
        this.fallStartY = 4 * this.fallStartY / 3;
        this.fallStartY = this.fallStartY < 160 ? 160 : this.fallStartY;
        this.anchorX = this.direction == 5 ? this.pixelX - (this.spanW >> 2) : this.pixelX + (this.spanW >> 2);
        this.anchorY = n2;
        if (this.spanW < 55) {
            this.velX = 65536;
        } else if (this.spanW < 165) {
            this.velX = 131072;
        } else {
            this.velX = 196608;
        }
        if (bl) {
            Actor2.freeActor(this.sprite);
            this.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, this.pixelX, this.pixelY, 81, 800, 30, 15);
            Actor2.setNextAnim(this.sprite, 61, 20);
            Actor2.markAlwaysUpdate(this.sprite);
        }
    }

    /**
     * Frees any overlay, then gives types 7, 52, 53 and 86 an always-updated overlay (86 uses
     * animation 61); other types are left without one.
     */
    static final void setIcon(Actor actor) {
        if (actor.sprite != null) {
            Actor2.freeActor(actor.sprite);
            actor.sprite = null;
        }
        int n;
        switch (actor.type) {
            case 7: {
                n = 7;
                break;
            }
            case 52: {
                n = 52;
                break;
            }
            case 53: {
                n = 53;
                break;
            }
            case 86: {
                n = 61;
                break;
            }
            default: {
                return;
            }
        }
        actor.sprite = Actor2.spawnOverlay(GameEngine.spriteSheets[28], 0, actor.pixelX, actor.pixelY, n, 800, 20, 15);
        Actor2.markAlwaysUpdate(actor.sprite);
    }
}
