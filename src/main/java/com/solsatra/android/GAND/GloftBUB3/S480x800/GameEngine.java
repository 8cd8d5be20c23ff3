package com.solsatra.android.GAND.GloftBUB3.S480x800;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.solsatra.android.GAND.GloftBUB3.R;
import com.solsatra.android.GAND.GloftBUB3.TitanLeaderboard;

import java.io.InputStream;
import java.util.Random;

/**
 * The game's canvas and engine. One instance is shown by the MIDlet's display; everything else is
 * static. The loop runs on the main looper at a fixed frame time: update, then repaint. Positions
 * of actors are 16.16 fixed point; angles have 1024 units a turn, sin gives 16.16 and cos 8.8 (so
 * cos(a) * shotSpeed << 8 is a 16.16 speed in px/s).
 */
public class GameEngine extends javax.microedition.lcdui.Canvas {

    interface StartListener {
        void attach(GameEngine engine);
    }

    // ---- lifecycle
    static int state = -1;
    static StartListener startListener;
    static int canvasWidth;
    static int canvasHeight;
    /** Size of the two buffers: the level file is read into primaryBuffer, secondaryBuffer is the copy buffer of resource reads. */
    static int bufferSize = 8192;
    static byte[] primaryBuffer;
    static byte[] secondaryBuffer;
    static Random random;
    /** While true the loop is stopped and sound PLAY commands are dropped. */
    static boolean suspended;

    private static GameEngine instance;
    private static Handler handler;
    private static boolean running;
    private final javax.microedition.lcdui.Display display;

    // ---- loop, timing, events
    static int frameTime;
    static int tickCount;
    static int escapeTick;
    /** Rendered frames. */
    static int frameIndex;
    static boolean needsRedraw;
    static boolean debugDraw;
    private static boolean[] events = new boolean[128];

    // ---- painting
    static Canvas graphics;
    static SpriteSheet[] spriteSheets;
    static GameCanvas[] sprites;
    static int[] rectBuffer = new int[4];
    static int marginX = 8;
    static int effectFlags;
    static int[][] effectParams = new int[14][3];
    private static SparseIntArray layout;
    private static String[] texts;
    private static Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static int shakeTime;

    // ---- screen geometry (pixels; zone and danger lines 16.16)
    static int screenWidth;
    static int screenHeight;
    static int screenBottom;
    static int playTop;
    static int playHeight;
    static int deadLineY;
    static int topLineY;
    static int ceilingY;
    static int leftWall;
    static int rightWall;
    static int zoneLine1;
    static int zoneLine2;
    static int zoneLine3;
    static int dangerLine;

    // ---- maths
    static int angleFull = 1024;
    static int angleHalf = 512;
    static int angleQuarter = 256;
    private static int[] sinTable = new int[1024];

    static {
        for (int i = 0; i < 1024; i++) {
            sinTable[i] = (int) Math.round(Math.sin(i * Math.PI / 512) * 65536);
        }
    }

    // ---- data
    static boolean[] featureFlags = new boolean[1];
    /** Read position of readByte, readShort and readInt. */
    private static int cursor;
    private static SparseArray<short[]> tables;
    private static final String[] CONTENT_TYPES = {"audio/x-wav", "audio/midi", "audio/mpeg"};
    /** The samples by SoundPlayer slot. */
    private static final int[] SAMPLES = {R.raw.sfx_pop, R.raw.sfx_stick, R.raw.sfx_bounce, R.raw.sfx_alarm};
    /** Sample slot of each sound id (table 259), -1 for none. */
    private static short[] sfxTable;
    private static int levelsLength;
    private static int levelCount;
    private static int[] levelOffsets = new int[64];

    // ---- modes
    static int gameMode;
    static int playMode;
    static int controlMode;
    static int levelTheme;
    static int difficulty;
    static int displayVariant;
    static int hazardType;
    static boolean levelEnded;
    static boolean bonusMode;
    static boolean bonusEnabled;
    static boolean endlessMode;
    static boolean collectMode;
    static boolean transformActive;
    static boolean hintShown;
    static boolean hintDismissed;
    static boolean hasShot;
    static boolean shieldActive;
    static boolean nearDeadLine;
    static boolean bankShotAchieved;
    static boolean[] keyStates = new boolean[3];

    // ---- score and statistics
    static int popScore = 10;
    static int dropScore = 20;
    static int specialScore = 50;
    static int basketScore = 100;
    static int captureScore = 50;
    static int rescueScore = 200;
    static int shotSpeed = 800;
    static int stunInterval = 3;
    static int stunChanceFirst = 50;
    static int stunChanceRepeat = 25;
    static int score;
    static int popCount;
    static int totalPopCount;
    static int comboCount;
    static int maxCombo;
    static int matchBonus;
    static int bombCount;
    static int explodedCount;
    static int missedCount;
    static int rescuedCount;
    static int giftCount;
    static int wallBounceCount;
    static int transformCount;
    static int bonusIndex;
    static int stunCount;
    static int bouncesSinceStun;
    static int stunFriendlyPops;
    static int stunOtherPops;
    static int warningCooldown;
    static int totalBubbles;
    static int loadedBubbles;
    private static int levelStartScore;

    // ---- power-ups
    static int selectedPowerUp = -1;
    static int lastPowerUpUse;
    static int[] powerUpUsed = new int[3];
    static int[] powerUpLimit = new int[3];

    // ---- stages and waves
    static StageState[] stageStates = new StageState[16];
    static int stageCount;
    static int stageVariantCount = 1;
    static int waveCount;
    static int currentWave;
    static int bossWave = -1;
    static int rotatorStageIndex = -1;
    static StageState rotatorStage;
    static int[][] chainData = new int[16][];
    static int[] collectTypes = new int[20];
    private static boolean[] stageSeen = new boolean[16];

    // ---- hex grid
    static int hitCellX;
    static int hitCellY;
    private static int hitStage = -1;
    static Actor lastBonusActor;

    // ---- basket
    static Actor2 basket;
    static int[] basketTrackX = new int[1];
    static int basketTrackIndex;

    // ---- level, shooter and level end
    static int currentLevel = -1;
    private static int nextLevel;
    private static int endTimer;
    static int bannerText;
    static int shooterX;
    static int shooterY;
    static int aimAngle = 768;
    static int currentType;
    static int nextType;
    /** The shot in flight, null when the shooter is ready. */
    static Actor flying;
    private static int pressedIcon = -1;

    // ---- rules of the level and their state (see setRule)
    static int windForce;
    /** ms left in a race against the time (playMode 3). */
    static int raceTime;
    private static int dropShots;
    private static int dropCounter;
    private static int collectGoal;
    private static int collectTypeCount;
    static int collectCount;
    private static int feedGoal;
    static int fedCount;
    private static int bonusTime;
    private static int bonusMultiplier;
    private static boolean bonusBlockAfter;
    private static boolean bonusBlocked;
    static int shieldsLeft;
    static boolean basketOn;
    static int basketCatches;
    private static int[] basketRect = new int[4];
    private static boolean bossStarted;
    private static boolean hasCeiling;
    private static int chainStage = -1;
    private static int coreStage = -1;
    private static int[] stageRadius = new int[16];
    private static Actor[] links = new Actor[16];
    private static int[] linkIds = new int[16];
    private static int linkCount;
    // items (6), zones (9) and portals (11) of the level
    private static int fieldCount;
    private static int[] fieldKind = new int[16];
    private static int[] fieldX = new int[16];
    private static int[] fieldY = new int[16];
    private static int[] fieldArg = new int[16];
    private static int[] fieldRadius = new int[16];
    private static boolean[] fieldOn = new boolean[16];
    private static int[] portals = new int[5];
    private static int[] hazards = new int[5];
    private static int portalCount;
    private static int hazardCount;
    private static Actor portalGuard;
    private static int portalGuardIndex;

    private static final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (suspended || state < 0) {
                running = false;
                return;
            }
            // A runtime dialog that interrupts the game holds it still while it is up.
            if (!com.solsatra.android.wrapper.DialogManager.applyInterruptFlag(false)) {
                step();
            }
            instance.invalidate();
            handler.postDelayed(this, frameTime);
        }
    };

    GameEngine(GloftBUB3 midlet, javax.microedition.lcdui.Display display) {
        super(midlet);
        this.display = display;
        instance = this;
        if (handler != null) {
            handler.removeCallbacks(ticker);
        }
        handler = new Handler(Looper.getMainLooper());
        running = false;
        suspended = false;
    }

    // =====================================================================================
    // Lifecycle

    /** Loads the tables, art, sounds and level file; the first level starts at onStart. */
    static void initialize() {
        screenWidth = canvasWidth;
        screenHeight = canvasHeight;
        screenBottom = canvasHeight;
        instance.setGameSize(canvasWidth, canvasHeight);
        frameTime = 1000 / GameLimits.frameRate;
        readTables();
        readTexts();
        leftWall = getLayoutValue(3, 7, 2);
        playTop = getLayoutValue(3, 7, 3);
        rightWall = screenWidth - leftWall - getLayoutValue(3, 7, 5);
        playHeight = getLayoutValue(3, 7, 6);
        ceilingY = playTop;
        topLineY = playTop;
        deadLineY = playTop + playHeight;
        zoneLine1 = playTop + playHeight / 4 << 16;
        zoneLine2 = playTop + playHeight / 2 << 16;
        zoneLine3 = playTop + playHeight * 3 / 4 << 16;
        dangerLine = deadLineY - 74 << 16;
        shooterX = getLayoutValue(3, 8, 2);
        shooterY = getLayoutValue(3, 8, 3);
        // Six hex directions: right, down-right, down-left, left, up-left, up-right. A cell's
        // column counts along its row, and rows count upward (see Actor.projectPosition).
        Actor.dirOffsetX = new byte[]{1, 1, 0, -1, -1, 0};
        Actor.dirOffsetY = new byte[]{0, -1, -1, 0, 1, 1};
        Actor.slotOpposite = new byte[]{3, 4, 5, 0, 1, 2};
        for (int i = 0; i < stageStates.length; i++) {
            stageStates[i] = new StageState();
        }
        makeSprites();
        if (sfxTable == null) {
            // once a process: the sound worker thread runs until the process ends
            SoundPlayer.init(SAMPLES.length);
            sfxTable = (short[]) loadResource(259);
            for (int i = 0; i < SAMPLES.length; i++) {
                SoundPlayer.storeSample(readRaw(SAMPLES[i]), 0, i, true, 0);
            }
        }
        byte[] levels = readRaw(R.raw.game_levels);
        levelsLength = Math.min(levels.length, bufferSize);
        System.arraycopy(levels, 0, primaryBuffer, 0, levelsLength);
        cursor = 0;
        levelCount = 0;
        while (cursor < levelsLength && levelCount < levelOffsets.length) {
            int start = cursor;
            levelOffsets[levelCount++] = start;
            Actor.readRecords(primaryBuffer);
            if (cursor <= start) {
                break;
            }
        }
        Actor.computeBounds();
        Actor2.freeAllBuckets();
        Actor2.initPool();
        Actor.initPool();
        currentLevel = -1;
        score = 0;
        levelStartScore = 0;
        totalPopCount = 0;
        maxCombo = 0;
        missedCount = 0;
        wallBounceCount = 0;
        bombCount = 0;
        explodedCount = 0;
        rescuedCount = 0;
        transformCount = 0;
        bonusIndex = 0;
        selectedPowerUp = -1;
    }

    /** Called on every start and resume: shows the canvas and runs the loop. */
    void onStart() {
        suspended = false;
        setGameSize(canvasWidth, canvasHeight);
        display.setCurrent(this);
        if (currentLevel < 0) {
            startLevel(GameFlags.startLevel);
        }
        if (!running) {
            running = true;
            handler.postDelayed(ticker, frameTime);
        }
    }

    /** Stops the loop and every sound until the next onStart. */
    static void onPause() {
        suspended = true;
        SoundPlayer.stopAll();
        if (handler != null) {
            handler.removeCallbacks(ticker);
        }
        running = false;
    }

    static void log(String s) {
        Log.d("GloftBUB3", s);
    }

    static void raiseError() {
        throw new IllegalStateException("sprite animation error");
    }

    /** One frame of play. */
    private static void step() {
        Actor.updateAll();
        Actor2.updateAllBuckets();
        Actor2.tickScheduled();
        if (consumeEvent(98)) {
            dropCounter = 0;
        }
        if (consumeEvent(21)) {
            flying = null;
        }
        if (flying == null && controlMode == 2 && dropShots > 0 && dropCounter >= dropShots) {
            dropCeiling();
        }
        if (consumeEvent(31)) {
            // The pops are over: a loaded colour that left the grid is swapped for one still there.
            if ((Actor.availableTypeMask & 1 << currentType) == 0) {
                currentType = pickType(null);
            }
            if ((Actor.availableTypeMask & 1 << nextType) == 0) {
                nextType = pickType(null);
            }
        }
        if (consumeEvent(28)) {
            coreHit();
        }
        if (consumeEvent(100)) {
            startShake(500);
        }
        if (consumeEvent(101)) {
            ++shieldsLeft;
        }
        if (consumeEvent(95)) {
            showText(22);
            hintDismissed = true;
        }
        // Actor ends only plain levels (modes 0 and 8, playMode 1) and not the boss wave.
        boolean actorEnds = (gameMode == 0 || gameMode == 8) && playMode == 1 && !bossStarted;
        if (!actorEnds && !levelEnded && loadedBubbles > 0 && countActiveStages(false) == 0) {
            triggerEvent(50);
        }
        if (consumeEvent(50)) {
            if (currentWave == bossWave && !bossStarted) {
                bossStarted = true;
                startNextWave();
            } else if (endlessMode && waveCount > 0) {
                currentWave = 0;
                startNextWave();
            } else {
                // The score is final only at a won level: a lost one starts again from its start
                // score (startLevel) and the levels wrap with no game end, so it is submitted here.
                TitanLeaderboard.submitScore(score);
                endLevel(currentLevel + 1, 2);
            }
        }
        if (consumeEvent(51)) {
            endLevel(currentLevel, 3);
        }
        if (shakeTime > 0) {
            shakeTime -= frameTime;
        }
        if (bonusMode && (bonusTime -= frameTime) <= 0) {
            bonusMode = false;
            bonusEnabled = false;
            bonusBlocked |= bonusBlockAfter;
        }
        if (playMode == 3 && !levelEnded && (raceTime -= frameTime) <= 0 && flying == null) {
            onRaceLost();
        }
        moveBasket();
        if (endTimer > 0 && (endTimer -= frameTime) <= 0) {
            startLevel(nextLevel);
        }
    }

    /** controlMode 2: the ceiling and what hangs from it come a row lower. */
    private static void dropCeiling() {
        dropCounter = 0;
        ceilingY += 33;
        topLineY = ceilingY;
        for (int i = 0; i < stageStates.length; i++) {
            if (stageStates[i].clipRight == 0) {
                stageStates[i].spawnRate += 33 << 16;
                stageStates[i].clipTop += 33 << 16;
            }
        }
        startShake(200);
        playSound(35);
    }

    private static void endLevel(int next, int text) {
        if (endTimer <= 0) {
            levelEnded = true;
            nextLevel = next;
            bannerText = text;
            endTimer = 1500;
        }
    }

    /** Loads level n (wrapping after the last); the score goes back to its level start on a restart. */
    static void startLevel(int n) {
        n %= levelCount;
        boolean again = n == currentLevel;
        if (again) {
            score = levelStartScore;
        }
        levelStartScore = score;
        currentLevel = n;
        Actor.resetAll();
        Actor2.freePool();
        Actor.initPool();
        makeBasket();
        // The rules of a plain level; the level's rule records change them.
        hazardType = 0;
        windForce = 0;
        raceTime = 0;
        endlessMode = false;
        transformActive = false;
        fedCount = 0;
        feedGoal = 0;
        collectCount = 0;
        bonusMode = false;
        bonusEnabled = false;
        bonusBlocked = false;
        hintShown = false;
        hintDismissed = false;
        shieldActive = false;
        basketOn = false;
        basketCatches = 0;
        bossStarted = false;
        dropCounter = 0;
        portalGuard = null;
        ceilingY = playTop;
        topLineY = playTop;
        effectFlags = 0;
        // Uses of the selected power-up spent before losing stay spent when the level starts again.
        short[] limits = (short[]) loadResource(260);
        for (int i = 0; i < 3; i++) {
            powerUpLimit[i] = limits[i];
            powerUpUsed[i] = again && i == selectedPowerUp ? lastPowerUpUse : 0;
        }
        shieldsLeft = limits[3];
        lastPowerUpUse = 0;
        levelEnded = false;
        endTimer = 0;
        hasShot = false;
        flying = null;
        gameMode = 0;
        playMode = 1;
        controlMode = 0;
        levelTheme = 0;
        currentWave = 0;
        waveCount = 0;
        bossWave = -1;
        popCount = 0;
        comboCount = 0;
        warningCooldown = 0;
        for (int i = 0; i < keyStates.length; i++) {
            keyStates[i] = true;
        }
        for (int i = 0; i < events.length; i++) {
            events[i] = false;
        }
        featureFlags[0] = false;
        cursor = levelOffsets[n];
        Actor.readRecords(primaryBuffer);
        cursor = levelOffsets[n];
        Actor.load(primaryBuffer);
        afterLoad();
        currentType = pickType(null);
        nextType = pickType(null);
        aimAngle = 768;
    }

    /** After the bubbles of a wave are in: the basket shows where creatures are, a chain starts at its first stage. */
    private static void afterLoad() {
        for (int i = 0; i < Actor.entityCount; i++) {
            basketOn |= isCreature(Actor.active[i].type);
        }
        Actor2.setVisible(basket, basketOn);
        chainStage = stageStates[0].clipRight == 21 ? 0 : -1;
    }

    // =====================================================================================
    // Input: touch or the left/right keys aim, releasing the touch or fire shoots; a touch on a
    // power-up icon (or keys 1-3, 0 for the shield) chooses it instead.

    @Override
    protected void pointerPressed(int x, int y) {
        pressedIcon = iconAt(x, y);
        if (pressedIcon < 0) {
            aimAt(x, y);
        }
    }

    @Override
    protected void pointerDragged(int x, int y) {
        if (pressedIcon < 0) {
            aimAt(x, y);
        }
    }

    @Override
    protected void pointerReleased(int x, int y) {
        if (pressedIcon >= 0) {
            if (iconAt(x, y) == pressedIcon) {
                choosePowerUp(pressedIcon);
            }
            pressedIcon = -1;
            return;
        }
        aimAt(x, y);
        fire();
    }

    @Override
    protected void keyPressed(int code) {
        if (code == KEY_LEFT) {
            aim(aimAngle - 16);
        } else if (code == KEY_RIGHT) {
            aim(aimAngle + 16);
        } else if (code == KEY_FIRE || code == '5') {
            fire();
        } else if (code >= '0' && code <= '3') {
            choosePowerUp(code == '0' ? 3 : code - '1');
        }
    }

    private static void aimAt(int x, int y) {
        aim(atan2(y - shooterY, x - shooterX));
    }

    /** Aims at angle a, kept within 248 units (87 degrees) of straight up. */
    private static void aim(int a) {
        int d = angleDiff(a, 768);
        aimAngle = 768 + (d < -248 ? -248 : d > 248 ? 248 : d);
    }

    /** Sends the loaded bubble along the aim when the shooter is ready. */
    static void fire() {
        if (flying != null || levelEnded || suspended || state < 0) {
            return;
        }
        Actor shot = Actor.acquire();
        if (shot == null) {
            return;
        }
        shot.type = currentType;
        shot.posX = shooterX << 16;
        shot.posY = shooterY << 16;
        shot.velX = cos(aimAngle) * shotSpeed << 8;
        shot.velY = cos(angleQuarter - aimAngle) * shotSpeed << 8;
        shot.updateDirection();
        shot.snapshot();
        Actor.bounceCount = 0;
        flying = shot;
        if (controlMode == 2) {
            ++dropCounter;
        }
        currentType = nextType;
        nextType = pickType(null);
    }

    // =====================================================================================
    // Events

    static void triggerEvent(int id) {
        if (id >= 0 && id < events.length) {
            events[id] = true;
        }
    }

    /** True once for each time id was raised. */
    static boolean consumeEvent(int id) {
        if (id >= 0 && id < events.length && events[id]) {
            events[id] = false;
            return true;
        }
        return false;
    }

    /** The id an Actor2 carries is raised when its timer or animation ends. */
    static void fireEvent(int id) {
        if (id > 0) {
            triggerEvent(id);
        }
    }

    private static int counterValue;
    private static int counterTick = -1;

    /** Value of a running HUD counter; the top bar shows it while it runs. */
    static void updateCounter(int value) {
        counterValue = value;
        counterTick = tickCount;
    }

    static void beforeUpdate() {
        ++tickCount;
    }

    static void afterUpdate() {
        if (warningCooldown > 0) {
            warningCooldown -= frameTime;
        }
        checkLocks();
        refreshTargets();
    }

    // =====================================================================================
    // Painting

    @Override
    protected void paint(Canvas g) {
        if (state < 0 || spriteSheets == null) {
            return;
        }
        graphics = g;
        g.save();
        if (shakeTime > 0) {
            g.translate(tickCount * 5 % 7 - 3, tickCount * 3 % 7 - 3);
        }
        brush.setColor(0xFF1A2340);
        g.drawRect(0, 0, screenWidth, screenHeight, brush);
        brush.setColor(0xFF2E3B63);
        g.drawRect(leftWall, playTop, screenWidth - rightWall, deadLineY, brush);
        brush.setColor(0xFF8A94B8);
        g.drawRect(0, playTop, leftWall, screenBottom, brush);
        g.drawRect(screenWidth - rightWall, playTop, screenWidth, screenBottom, brush);
        brush.setColor(0xFFE53935);
        g.drawRect(leftWall, deadLineY - 1, screenWidth - rightWall, deadLineY + 2, brush);
        drawField(g);
        Actor.renderAll();
        // a lock is ice with its key's gold mark
        brush.setColor(bubbleColour(41));
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if ((a.flags & 1) != 0 && (a.flags & 0xE0) != 0 && a.dataIndex >= 0) {
                GameCanvas.drawShape(g, GameCanvas.DIAMOND, a.pixelX, a.pixelY, 16, 16, brush);
            }
        }
        for (int i = 0; i < 16; i++) {
            Actor2.drawBucket(i);
        }
        drawShooter(g);
        g.restore();
        brush.setColor(0xFF0D1226);
        g.drawRect(0, 0, screenWidth, playTop, brush);
        GameCanvas font = sprites[3];
        font.setPalette(0);
        font.drawString(g, getString(0), getLayoutValue(3, 1, 2), getLayoutValue(3, 1, 3), 6);
        drawNumber(score, true, getLayoutValue(3, 1, 2) + getLayoutValue(3, 1, 5), getLayoutValue(3, 1, 3));
        font.setPalette(0);
        font.drawString(g, getString(1) + " " + (currentLevel + 1), getLayoutValue(3, 2, 2), getLayoutValue(3, 2, 3), 10);
        String status = status();
        if (counterTick == tickCount) {
            drawNumber(counterValue, false, screenWidth >> 1, getLayoutValue(3, 1, 3));
        } else if (status != null) {
            font.setPalette(4);
            font.drawString(g, status, screenWidth >> 1, getLayoutValue(3, 1, 3), 3);
        }
        drawPowerUps(g);
        if (levelEnded && endTimer > 0) {
            font.setPalette(4);
            font.drawString(g, getString(bannerText), screenWidth >> 1, screenHeight >> 1, 3);
            // the level's statistics: bubbles popped and the biggest match
            font.setPalette(0);
            font.drawString(g, getString(5) + " " + popCount + "  " + getString(6) + " " + maxCombo, screenWidth >> 1, (screenHeight >> 1) + 40, 3);
        }
        needsRedraw = false;
    }

    /** The rule the top bar names while it runs: bonus, race, wind, collect, ceiling drop, feed, wave. */
    private static String status() {
        if (bonusMode) {
            return getString(30) + (1 + bonusMultiplier);
        } else if (playMode == 3) {
            return getString(31) + " " + Math.max(0, (raceTime + 999) / 1000);
        } else if (playMode == 2) {
            return getString(32);
        } else if (hazardType == 3 && windForce != 0) {
            return getString(33) + (windForce > 0 ? " >" : " <");
        } else if (collectMode) {
            return collectCount + "/" + collectGoal;
        } else if (controlMode == 2 && dropShots > 0) {
            return getString(34) + " " + (dropShots - dropCounter);
        } else if (transformActive) {
            return getString(35) + " " + fedCount + "/" + feedGoal;
        } else if (waveCount > 1) {
            return getString(36) + " " + (currentWave + 1);
        }
        return null;
    }

    private static final int[] POWER_COLOURS = {0xFFE65100, 0xFFB71C1C, 0xFF00838F, 0xFF1565C0};
    private static final int[] POWER_SHAPES = {GameCanvas.STAR, GameCanvas.OCTAGON, GameCanvas.DROP, GameCanvas.RING};

    /** The power-up icons with the uses left (the shield: shields left); a white disc marks the chosen one. */
    private static void drawPowerUps(Canvas g) {
        for (int i = 0; i < 4; i++) {
            int x = getLayoutValue(77, i + 1, 2);
            int y = getLayoutValue(77, i + 1, 3);
            boolean on = i < 3 ? selectedPowerUp == i : shieldActive;
            int left = i < 3 ? powerUpLimit[i] - powerUpUsed[i] : shieldsLeft;
            if (on) {
                brush.setColor(0xFFFFFFFF);
                g.drawCircle(x, y, 25, brush);
            }
            brush.setColor(left > 0 || on ? POWER_COLOURS[i] : 0xFF455A64);
            GameCanvas.drawShape(g, POWER_SHAPES[i], x, y, 40, 40, brush);
            sprites[3].setPalette(0);
            sprites[3].drawString(g, String.valueOf(left), x, y, 3);
        }
    }

    /**
     * Under the bubbles: the lowered ceiling, grid slots, the boss's body, the wind, and the
     * level's items (the power-up's icon), hazards (grey clouds), triggers (green stars) and
     * portals (violet rings).
     */
    private static void drawField(Canvas g) {
        if (ceilingY > playTop) {
            brush.setColor(0xFF8A94B8);
            g.drawRect(leftWall, playTop, screenWidth - rightWall, ceilingY, brush);
        }
        for (int i = 0; i < stageStates.length; i++) {
            StageState s = stageStates[i];
            if (s.tileCount <= 0) {
                continue;
            }
            for (int k = 0; k < s.pathLength; k++) {
                int cell = s.pathPoints[k];
                Actor.projectPosition(i, (byte) cell, (byte) (cell >> 8), true, true);
                brush.setColor(bubbleColour(cell >> 16 & 0xFF) & 0xFFFFFF | 0x60000000);
                GameCanvas.drawShape(g, GameCanvas.RING, Actor.projectedX >> 16, Actor.projectedY >> 16, 44, 44, brush);
            }
            if (s.clipRight == 14) {
                int r = stageRadius[i] * 2 + 70;
                brush.setColor(0xA0B71C1C);
                GameCanvas.drawShape(g, GameCanvas.BLOCK, s.spawnDelay >> 16, (s.spawnRate >> 16) + 16, r, r, brush);
            } else if (s.clipRight == 25) {
                brush.setColor(0xFFFFC107);
                GameCanvas.drawShape(g, GameCanvas.OCTAGON, s.spawnDelay >> 16, s.spawnRate >> 16, 34, 34, brush);
            }
        }
        if (hazardType == 3 && windForce != 0) {
            brush.setColor(0xFF80DEEA);
            GameCanvas.drawShape(g, GameCanvas.ARROW, screenWidth >> 1, playTop + 16, windForce > 0 ? 40 : -40, 24, brush);
        }
        for (int f = 0; f < fieldCount; f++) {
            if (!fieldOn[f]) {
                continue;
            }
            int r = fieldRadius[f];
            if (fieldKind[f] == 6) {
                brush.setColor(POWER_COLOURS[fieldArg[f] & 3]);
                GameCanvas.drawShape(g, POWER_SHAPES[fieldArg[f] & 3], fieldX[f], fieldY[f], r * 2, r * 2, brush);
            } else if (fieldKind[f] == 9) {
                brush.setColor(fieldArg[f] == 0 ? 0xC0546E7A : 0xFF00E676);
                GameCanvas.drawShape(g, fieldArg[f] == 0 ? GameCanvas.OVAL : GameCanvas.STAR, fieldX[f], fieldY[f], r * 2, fieldArg[f] == 0 ? r * 3 / 2 : r * 2, brush);
            } else {
                brush.setColor(0xFF7C4DFF);
                GameCanvas.drawShape(g, GameCanvas.RING, fieldX[f], fieldY[f], r * 2, r * 2, brush);
            }
        }
    }

    private static void drawShooter(Canvas g) {
        brush.setColor(0xFF4A5680);
        g.drawRect(shooterX - 40, shooterY + 22, shooterX + 40, shooterY + 40, brush);
        brush.setColor(0xFFFFFFFF);
        for (int i = 2; i < 9; i++) {
            int x = shooterX + (cos(aimAngle) * 24 * i >> 8);
            int y = shooterY + (cos(angleQuarter - aimAngle) * 24 * i >> 8);
            g.drawCircle(x, y, 3, brush);
        }
        if (flying == null && !levelEnded) {
            spriteSheets[28].drawFrame(g, currentType, shooterX, shooterY, 0, 0, 0);
        }
        // The next bubble, a quarter smaller (shrink step 1).
        spriteSheets[28].drawFrame(g, nextType | 1 << 8, getLayoutValue(3, 9, 2), getLayoutValue(3, 9, 3), 0, 0, 0);
    }

    static void beginRender() {
        ++frameIndex;
    }

    /** Draws value with the HUD font, from x when leftAligned, else centred on x. */
    static void drawNumber(int value, boolean leftAligned, int x, int y) {
        sprites[3].setPalette(0);
        sprites[3].drawString(graphics, String.valueOf(value), x, y, leftAligned ? 6 : 3);
    }

    static void startShake(int ms) {
        if (ms > shakeTime) {
            shakeTime = ms;
        }
    }

    /** Shows text textId over the play field for two seconds. */
    static void showText(int textId) {
        Actor2.spawnLooped(textId, 3, 4, screenWidth >> 1, screenHeight >> 1, 1, false, 70);
    }

    /** The placeholder art: one solid shape a frame, each bubble type its own colour. */
    private static void makeSprites() {
        int[] bubbles = new int[256];
        for (int i = 0; i < 256; i++) {
            bubbles[i] = bubbleColour(i);
        }
        int[] pops = new int[38];
        for (int i = 0; i < 38; i++) {
            pops[i] = i >= 3 && i < 10 ? bubbleColour(i - 3) : i >= 30 && i < 37 ? bubbleColour(i - 30) : 0xFFFFFFFF;
        }
        spriteSheets = new SpriteSheet[74];
        spriteSheets[3] = new SpriteSheet(26, new int[]{0xFFFFFFFF, 0xFFFF5252, 0xFF69F0AE, 0xFF69F0AE, 0xFFFFD740});
        spriteSheets[9] = new SpriteSheet(2, 4, 1, 24, 24, true, new int[]{0xC0FFFFFF});
        spriteSheets[28] = new SpriteSheet(131, 4, 2, 36, 36, true, bubbles);
        spriteSheets[28].shapes = new byte[256];
        for (int i = 0; i < 256; i++) {
            spriteSheets[28].shapes[i] = (byte) bubbleShape(i);
        }
        // the creatures' animations (46-50) keep the full size, as a still bubble's frame does
        java.util.Arrays.fill(spriteSheets[28].frameFlags, 46 * 4, 51 * 4, (byte) 0);
        spriteSheets[30] = new SpriteSheet(1, 4, 2, 48, 48, true, new int[]{0xFFFF9800});
        spriteSheets[38] = new SpriteSheet(38, 4, 1, 44, 44, true, pops);
        spriteSheets[42] = new SpriteSheet(1, 4, 1, 16, 16, true, new int[]{0xFFFFFFFF});
        spriteSheets[43] = new SpriteSheet(5, 10, 1, 40, 40, true, new int[]{0x80FFFFFF});
        spriteSheets[55] = new SpriteSheet(1, 1, 1, 100, 50, false, new int[]{0xFFD4A373});
        spriteSheets[73] = new SpriteSheet(2, 4, 1, 40, 40, true, new int[]{0xFFFFEB3B});
        sprites = spriteSheets;
    }

    private static final int[] FRIENDLY_COLOURS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA};
    private static final int[] CREATURE_COLOURS = {0xFFFF80AB, 0xFFB9F6CA, 0xFFB388FF, 0xFFFFD180, 0xFF84FFFF};

    /**
     * Bubble types 0..6 are the seven colours; frames 62.. and 69.. are variants of them, 14..20
     * (colour clear) and 21..27 (paint) carry the colour they act on.
     */
    static int bubbleColour(int id) {
        if (id < 7) {
            return FRIENDLY_COLOURS[id];
        }
        if (id >= 62 && id < 76) {
            return FRIENDLY_COLOURS[(id - 62) % 7];
        }
        if (id >= 14 && id < 28) {
            return FRIENDLY_COLOURS[(id - 14) % 7];
        }
        if (id >= 46 && id <= 50) {
            return CREATURE_COLOURS[id - 46];
        }
        switch (id) {
            case 7: return 0xFF000000;
            case 8:
            case 9: return 0xFFECEFF1;
            case 10: return 0xFFFFFFFF;
            case 12: return 0xFFE1F5FE;
            case 40: return 0xFF795548;
            case 41: return 0xFFFFD600;
            case 42: return 0xFF76FF03;
            case 43: return 0xFF9E9E9E;
            case 51: return 0xFFB0BEC5;
            case 52: return 0xFFFFF3E0;
            case 53: return 0xFFE040FB;
            case 55: return 0xFFBCAAA4;
            case 56: return 0xFF81D4FA;
            case 57: return 0xFF616161;
            case 61:
            case 86: return CREATURE_COLOURS[0];
            case 83: return 0xFFFF1744;
            default: return android.graphics.Color.HSVToColor(new float[]{id * 47 % 360, 0.45f, 0.85f});
        }
    }

    /**
     * One shape for each kind of bubble: bombs stars, line clears bars, the wildcard a hexagon,
     * frozen ice blocks, colour clears rings, paints drops, two-hit squares, the key a diamond,
     * the switch a cross, creatures triangles, links rings, gifts squares.
     */
    private static int bubbleShape(int id) {
        if (id >= 14 && id <= 20) {
            return GameCanvas.RING;
        } else if (id >= 21 && id <= 27) {
            return GameCanvas.DROP;
        } else if (id >= 46 && id <= 50) {
            return GameCanvas.TRIANGLE;
        }
        switch (id) {
            case 7: case 83: return GameCanvas.STAR;
            case 8: return GameCanvas.SLASH;
            case 9: return GameCanvas.BAR;
            case 10: return GameCanvas.HEXAGON;
            case 12: case 56: return GameCanvas.BLOCK;
            case 40: case 43: case 53: case 55: return GameCanvas.RECT;
            case 41: return GameCanvas.DIAMOND;
            case 42: return GameCanvas.CROSS;
            case 51: return GameCanvas.RING;
            case 61: case 86: return GameCanvas.TRIANGLE;
            default: return GameCanvas.OVAL;
        }
    }

    /**
     * Turns draw effect id on for the next sprite draw (effectFlags bit id; SoundPlayer clears
     * them after the draw): 12 draws with the alpha in effectParams[12][1], 13 darkens by the
     * level in effectParams[13][1]. Unless added, it replaces the effects already on.
     */
    static void enableEffect(int id, boolean added) {
        if (!added) {
            effectFlags &= ~0x3f7e0;
        }
        effectFlags |= 1 << id;
    }

    static void setEffectLevel(int level) {
        effectParams[13][1] = level;
    }

    /** An Actor2 effect (kind 5): frame of sequence anim of the effect sheet (43), z px above x, y. */
    static void drawEffect(int x, int y, int z, int anim, int frame, int repeat, int size) {
        GameCanvas sheet = spriteSheets[43];
        if (anim >= 0 && anim < sheet.sequenceTable.length) {
            sheet.paintFrame(graphics, anim, frame % sheet.getFrameCount(anim), x, y - z, 0, 0, 0);
        }
    }

    /** From the second shot in a row that pops, the combo and its count show above the dead line. */
    static void showCombo(int n) {
        if (comboCount >= 2) {
            Actor2.spawnLooped(20, 3, 4, (screenWidth >> 1) - 20, deadLineY - 40, 1, true, 70);
            Actor2.spawnPulse(comboCount, 3, 4, (screenWidth >> 1) + 70, deadLineY - 40, 1, false);
        }
    }

    // =====================================================================================
    // Layout, text and data

    static short getLayoutValue(int group, int item, int field) {
        return (short) layout.get(group << 16 | item << 8 | field);
    }

    static String getString(int id) {
        return id >= 0 && id < texts.length && texts[id] != null ? texts[id] : "";
    }

    static String getContentType(int kind) {
        return CONTENT_TYPES[kind];
    }

    /** Short table id from game_tables ("T id index=value ..."). */
    static Object loadResource(int id) {
        return tables.get(id);
    }

    static byte readByte(byte[] b) {
        return b[cursor++];
    }

    /** Big-endian, like readInt. */
    static short readShort(byte[] b) {
        return (short) ((b[cursor++] & 0xFF) << 8 | b[cursor++] & 0xFF);
    }

    static int readInt(byte[] b) {
        return readShort(b) << 16 | readShort(b) & 0xFFFF;
    }

    /** The bytes of raw resource id, read through secondaryBuffer. */
    private static byte[] readRaw(int id) {
        try {
            InputStream in = instance.getResources().openRawResource(id);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int n; (n = in.read(secondaryBuffer)) > 0; ) {
                out.write(secondaryBuffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            log("resource " + id + ": " + e);
            return new byte[0];
        }
    }

    private static String[] readLines(int id) {
        return new String(readRaw(id), java.nio.charset.Charset.forName("UTF-8")).split("\n");
    }

    /** game_tables: "L group item field value" layout lines and "T id index=value ..." table lines. */
    private static void readTables() {
        layout = new SparseIntArray();
        tables = new SparseArray<short[]>();
        for (String line : readLines(R.raw.game_tables)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("L")) {
                layout.put(Integer.parseInt(f[1]) << 16 | Integer.parseInt(f[2]) << 8 | Integer.parseInt(f[3]), Integer.parseInt(f[4]));
            } else if (f[0].equals("T")) {
                short[] table = new short[0];
                for (int i = 2; i < f.length; i++) {
                    int at = f[i].indexOf('=');
                    int index = Integer.parseInt(f[i].substring(0, at));
                    if (index >= table.length) {
                        short[] bigger = new short[index + 1];
                        java.util.Arrays.fill(bigger, (short) -1);
                        System.arraycopy(table, 0, bigger, 0, table.length);
                        table = bigger;
                    }
                    table[index] = Short.parseShort(f[i].substring(at + 1));
                }
                tables.put(Integer.parseInt(f[1]), table);
            }
        }
    }

    /** game_text: "id text" lines. */
    private static void readTexts() {
        texts = new String[0];
        for (String line : readLines(R.raw.game_text)) {
            int space = line.indexOf(' ');
            if (space <= 0 || line.startsWith("#")) {
                continue;
            }
            int id = Integer.parseInt(line.substring(0, space));
            if (id >= texts.length) {
                String[] bigger = new String[id + 1];
                System.arraycopy(texts, 0, bigger, 0, texts.length);
                texts = bigger;
            }
            texts[id] = line.substring(space + 1).trim();
        }
    }

    // =====================================================================================
    // Sound

    /** Plays sound id on channel 1 through its sample slot (table 259). */
    static void playSound(int id) {
        if (sfxTable == null || id < 0 || id >= sfxTable.length || sfxTable[id] < 0 || !GameFlags.sfxOn || GameFlags.soundMuted) {
            return;
        }
        SoundPlayer.play(1, sfxTable[id], 1, 0, GameFlags.volumeLevel);
    }

    // =====================================================================================
    // Maths

    static int random(int n) {
        return n <= 0 ? 0 : random.nextInt(n);
    }

    static int randomBelow(int n) {
        return random(n);
    }

    /** a to b, both included. */
    static int randomInRange(int a, int b) {
        return a + random(b - a + 1);
    }

    /** a included, b excluded. */
    static int randomRange(int a, int b) {
        return a + random(b - a);
    }

    /** 16.16, 1024 units a turn. */
    static int sin(int a) {
        return sinTable[a & 1023];
    }

    /** 8.8, 1024 units a turn. */
    static int cos(int a) {
        return sinTable[a + 256 & 1023] >> 8;
    }

    /** Angle of the vector dx, dy in screen coordinates (y down): 0 right, 256 down. */
    static int atan2(int dy, int dx) {
        return (int) Math.round(Math.atan2(dy, dx) * 512 / Math.PI) & 1023;
    }

    static int angleOf(int dx, int dy) {
        return atan2(dy, dx);
    }

    /** a - b, folded into -511..512. */
    static int angleDiff(int a, int b) {
        int d = a - b & 1023;
        return d > 512 ? d - 1024 : d;
    }

    /** A turn of 32 units for a grazing hit, where the flight is nearly square to the centre line. */
    static int deflectAngle(int centre, int flight) {
        int d = angleDiff(flight, centre);
        return d > 192 ? 32 : d < -192 ? -32 : 0;
    }

    static int deflectDelta(int flight) {
        return randomInRange(-16, 16);
    }

    /** Height above the ends of a parabola of the given span and top height, dx along it. */
    static int arcOffset(int span, int height, int dx) {
        return span <= 0 ? 0 : (int) (4L * height * dx * (span - dx) / ((long) span * span));
    }

    // =====================================================================================
    // Score

    /** kind: 0 pops and drops, 1 explosions, 2 basket and rescues. */
    static void addScore(int points, int kind) {
        score += bonusMode ? points * (1 + bonusMultiplier) : points;
    }

    /** A match after one or more shots without a pop starts a new combo. */
    static void updateCombo() {
        if (Actor.stallCount > 0) {
            comboCount = 0;
        }
    }

    // =====================================================================================
    // Stages: a stage is a hex-grid cluster placed at its origin (StageState.spawnDelay/spawnRate,
    // 16.16); clipRight holds its kind. Kind 0 hangs from the ceiling by its row 0, other kinds by
    // their edge cells (Actor.isEdgeCell).

    static void resetStages() {
        for (int i = 0; i < stageStates.length; i++) {
            StageState s = stageStates[i];
            s.spawnDelay = 0;
            s.spawnRate = 0;
            s.clipRight = 0;
            s.pathIndex = 0;
            s.pathStart = 0;
            s.pathEnd = 256;
            s.turnRate = 0;
            s.hasAngles = false;
            s.tileCount = 0;
            s.frozenCount = 0;
            s.hitWidth = 0;
            s.columnSpeed = 0;
            s.rowSpeed = 0;
            s.moveSpeed = 0;
            s.fireTimer = 0;
            s.bossHealth = 0;
            s.bossFrame = 0;
            s.pathLength = 0;
            stageRadius[i] = 0;
            chainData[i] = null;
        }
        rotatorStage = null;
        rotatorStageIndex = -1;
        coreStage = -1;
        hasCeiling = false;
        fieldCount = 0;
        portalCount = 0;
        hazardCount = 0;
        collectMode = false;
        collectGoal = 0;
        collectTypeCount = 0;
        java.util.Arrays.fill(collectTypes, -1);
    }

    static void setStagePosition(int stage, int x, int y) {
        stageStates[stage].spawnDelay = x;
        stageStates[stage].spawnRate = y;
    }

    /** kind goes to clipRight; a..e as the kind says (see stageMotion, setRule and checkItems). */
    static void configureStage(int stage, int kind, int a, int b, int c, int d, int e) {
        StageState s = stageStates[stage];
        s.clipRight = kind;
        switch (kind) {
            case 0:
                hasCeiling = true;
                break;
            case 1:
                setRule(a, b, c, d, e);
                break;
            case 6:
            case 9:
            case 11:
                addField(kind, s.spawnDelay >> 16, s.spawnRate >> 16, a, kind == 9 ? c : kind == 11 ? 24 : 20);
                break;
            case 13:
            case 20:
                s.moveSpeed = (d << 16) / 10;
                break;
            case 25:
                s.moveSpeed = (d << 16) / 10;
                s.bossFrame = b;
                s.bossHealth = e;
                coreStage = stage;
                break;
            case 19:
                s.turnRate = d * 256 / 10;
                break;
            case 14:
                s.moveSpeed = d;
                break;
            default:
                break;
        }
    }

    /** After loading: the stage's bubble count, its home and its reach. */
    static void finishStage(int stage) {
        StageState s = stageStates[stage];
        int n = countOnStage(stage);
        s.hitWidth = (short) n;
        s.tileCount = n;
        s.clipLeft = s.spawnDelay;
        s.clipTop = s.spawnRate;
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex == stage) {
                stageRadius[stage] = Math.max(stageRadius[stage], cellDistance(stage, a.offX, a.offY));
            }
        }
    }

    private static int countOnStage(int stage) {
        int n = 0;
        for (int i = 0; i < Actor.entityCount; i++) {
            if (Actor.active[i].dataIndex == stage) {
                n++;
            }
        }
        return n;
    }

    /**
     * Bubbles of the stage that no longer hang from it (through their neighbours, from row 0, the
     * ring around a core or the edge cells) fall and score dropScore; a creature tumbles free
     * instead. With dropAll every bubble falls. A bubble waiting to pop stays.
     */
    static void updateStage(int stage, boolean dropAll) {
        if (stage < 0) {
            return;
        }
        StageState s = stageStates[stage];
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex == stage) {
                a.distance = 0;
            }
        }
        for (int i = 0; i < Actor.entityCount && !dropAll; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex == stage && a.distance == 0 && (s.clipRight == 0 ? a.offY == 0 : s.clipRight == 25 ? isCoreRing(a.offX, a.offY) : Actor.isEdgeCell(a.offX, a.offY))) {
                spread(a, 1);
            }
        }
        int n = 0;
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex != stage) {
                continue;
            }
            if (a.distance == 0 && a.timer < 0 && (a.flags & 0x10000) == 0) {
                a.detachSlots();
                if (isCreature(a.type)) {
                    releaseCreature(a);
                    continue;
                }
                Actor.onEscape(a);
                addScore(dropScore, 0);
                Actor2.spawnPulse(dropScore, 3, 0, a.pixelX, a.pixelY, 1, false);
            } else {
                n++;
            }
        }
        s.tileCount = n;
    }

    /** Marks the bubbles reached from a with their distance along the neighbour links. */
    private static void spread(Actor a, int distance) {
        a.distance = distance;
        for (int d = 0; d < 6; d++) {
            Actor n = a.slots[d];
            if (n != null && n.dataIndex == a.dataIndex && n.distance == 0) {
                spread(n, distance + 1);
            }
        }
    }

    /**
     * Every frame: each stage lets go of the bubbles that hang from nothing and moves; a cleared
     * chain segment brings the next.
     */
    static void updateStages() {
        for (int i = 0; i < stageStates.length; i++) {
            if (stageStates[i].tileCount > 0) {
                updateStage(i, false);
                stageMotion(i);
            }
        }
        if (chainStage >= 0 && countOnStage(chainStage) == 0) {
            nextChainSegment();
        }
    }

    /** Stages that still hold a bubble; with any false, bubbles of type 39 (never drawn) don't count. */
    static int countActiveStages(boolean any) {
        for (int i = 0; i < stageSeen.length; i++) {
            stageSeen[i] = false;
        }
        int n = 0;
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex >= 0 && !stageSeen[a.dataIndex] && (any || a.type != 39)) {
                stageSeen[a.dataIndex] = true;
                n++;
            }
        }
        return n;
    }

    static Actor getStageActor(int stage, int col, int row) {
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            if (a.dataIndex == stage && a.offX == col && a.offY == row && (a.flags & 0x10000) == 0) {
                return a;
            }
        }
        return null;
    }

    // =====================================================================================
    // Hex grid: attach, detach and matches

    /** Puts a into cell col, row of the stage and links it with the bubbles around it. */
    static void attachToStage(Actor a, int stage, int col, int row) {
        a.dataIndex = stage;
        a.offX = col;
        a.offY = row;
        a.velX = 0;
        a.velY = 0;
        for (int d = 0; d < 6; d++) {
            Actor n = getStageActor(stage, col + Actor.dirOffsetX[d], row + Actor.dirOffsetY[d]);
            a.slots[d] = n == a ? null : n;
            if (a.slots[d] != null) {
                n.slots[Actor.slotOpposite[d]] = a;
            }
        }
        if ((a.flags & 1) != 0) {
            ++stageStates[stage].frozenCount;
        }
        a.syncToPosition();
    }

    /**
     * Sticks the shot beside target in direction dir; when that cell is taken or outside the stage
     * (above its row 0 or past a wall), in the free cell around target nearest to the shot.
     */
    static void attachNextTo(Actor shot, Actor target, int dir) {
        int stage = target.dataIndex;
        int best = -1;
        long bestDistance = Long.MAX_VALUE;
        for (int d = 0; d < 6; d++) {
            int col = target.offX + Actor.dirOffsetX[d];
            int row = target.offY + Actor.dirOffsetY[d];
            Actor.projectPosition(stage, col, row, true, true);
            if (getStageActor(stage, col, row) != null || Actor.projectedY < stageStates[stage].spawnRate
                    || Actor.projectedX < Actor.leftLimit || Actor.projectedX > Actor.rightLimit) {
                continue;
            }
            if (d == dir) {
                best = d;
                break;
            }
            long dx = (Actor.projectedX - shot.posX) >> 8;
            long dy = (Actor.projectedY - shot.posY) >> 8;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = d;
            }
        }
        if (best < 0) {
            best = dir;
        }
        attachToStage(shot, stage, target.offX + Actor.dirOffsetX[best], target.offY + Actor.dirOffsetY[best]);
    }

    /** Takes a out of its stage: unlinked, no longer a cell of the grid. */
    static void detachActor(Actor a) {
        if (a.dataIndex >= 0 && (a.flags & 1) != 0) {
            --stageStates[a.dataIndex].frozenCount;
        }
        a.detachSlots();
        a.dataIndex = -2;
        a.updateGridCell();
    }

    /** A popped bubble's own sprite goes with it. */
    static void releaseActor(Actor a) {
        Actor2.freeActor(a.sprite);
        a.sprite = null;
    }

    static void onActorRemoved(Actor a) {
        if (a == flying) {
            flying = null;
        }
        if (a == lastBonusActor) {
            lastBonusActor = null;
        }
    }

    /**
     * Marks (0x8000) a and every unfrozen attached bubble of the type linked to it that is not
     * already popping; spawnLevel is the depth, which spaces the pops. Returns how many.
     */
    static int collectMatches(Actor a, int depth, int type) {
        if (a == null || a.type != type || a.dataIndex < 0 || (a.flags & 0x8001) != 0 || a.timer >= 0) {
            return 0;
        }
        a.flags |= 0x8000;
        a.spawnLevel = depth;
        int n = 1;
        for (int d = 0; d < 6; d++) {
            n += collectMatches(a.slots[d], depth + 1, type);
        }
        return n;
    }

    /** The match of a on its own stage only. */
    static int countStageMatches(Actor a) {
        return collectMatches(a, 1, a.type);
    }

    /** A friendly type still on the grid, at random; any of the seven when none is left. */
    static int pickType(Actor a) {
        int mask = Actor.availableTypeMask & 0x7F;
        if (mask == 0) {
            return random(7);
        }
        int n = random(Integer.bitCount(mask));
        int t = 0;
        for (; ; t++) {
            if ((mask >> t & 1) != 0 && n-- == 0) {
                return t;
            }
        }
    }

    /**
     * True when a shot at x, y (16.16) touches the ceiling, or the player's shot gets through the
     * shell of a core stage to within 18 px of its core (the empty cell 0, 0); hitCellX/Y name the
     * cell there. Only a level with a ceiling stage (kind 0) has a ceiling; elsewhere shots fly out
     * at the top.
     */
    static boolean hitsCeiling(int x, int y) {
        hitStage = -1;
        if (coreStage >= 0 && stageStates[coreStage].tileCount > 0 && flying != null && flying.posX == x && flying.posY == y) {
            int dx = x - stageStates[coreStage].spawnDelay >> 16;
            int dy = y - stageStates[coreStage].spawnRate >> 16;
            if (dx * dx + dy * dy < 18 * 18) {
                hitCellX = 0;
                hitCellY = 0;
                hitStage = coreStage;
                return true;
            }
        }
        if (!hasCeiling || y >> 16 > ceilingY + 18) {
            return false;
        }
        hitCellX = ((x >> 16) - leftWall) / 37;
        hitCellY = 0;
        return true;
    }

    /** The ceiling flashes where a shot of the type met it; a shot that reached a core sits in it. */
    static void markHitCell(int x, int y, int type) {
        if (hitStage >= 0) {
            attachToStage(flying, hitStage, x, y);
            return;
        }
        Actor2.spawnOverlay(spriteSheets[42], 0, leftWall + 18 + x * 37, ceilingY + 18, 0, 0, 10, 1);
    }

    /** A lost shot: the shooter is ready again. */
    static void onMiss() {
        flying = null;
    }

    // =====================================================================================
    // Stage kinds and motion. 0 hangs from the ceiling and swings back where it hangs after a
    // nudge; 13, 20 and 25 float, drift with their pushes and sink config d px every 10 s; 20 (the
    // rotator) also turns with the push of the shots that stick to it; 19 turns by itself config d
    // degrees every 10 s; 14 (the boss) sways config d px either side of the centre. StageState:
    // clipLeft/clipTop home origin, columnSpeed/rowSpeed drift (16.16 px/s), moveSpeed sinking
    // (16.16 px/s) or sway, turnRate turn (pathIndex units, degrees * 256, per second).

    private static boolean isFloating(int kind) {
        return kind == 13 || kind == 19 || kind == 20 || kind == 25;
    }

    /** One frame of stage i's motion. */
    private static void stageMotion(int i) {
        StageState s = stageStates[i];
        switch (s.clipRight) {
            case 0:
                s.spawnDelay += (s.clipLeft - s.spawnDelay) / 4;
                s.spawnRate += (s.clipTop - s.spawnRate) / 4;
                s.pathIndex -= s.pathIndex / 4;
                break;
            case 14:
                s.fireTimer += frameTime;
                s.spawnDelay = s.clipLeft + sin(s.fireTimer * 1024 / 4000) * s.moveSpeed;
                break;
            default:
                if (!isFloating(s.clipRight)) {
                    return;
                }
                s.spawnDelay += s.columnSpeed / 1000 * frameTime;
                s.spawnRate += (s.rowSpeed + s.moveSpeed) / 1000 * frameTime;
                s.columnSpeed -= s.columnSpeed / 32;
                s.rowSpeed -= s.rowSpeed / 32;
                if (s.clipRight == 20) {
                    s.turnRate -= s.turnRate / 32;
                }
                // the cluster stays between the walls
                int r = stageRadius[i] + 18 << 16;
                int left = (leftWall << 16) + r;
                int right = (screenWidth - rightWall << 16) - r;
                if (s.spawnDelay < left || s.spawnDelay > right) {
                    s.spawnDelay = left > right ? (left + right) / 2 : s.spawnDelay < left ? left : right;
                    s.columnSpeed = -s.columnSpeed;
                }
                break;
        }
        s.pathIndex = (s.pathIndex + s.turnRate * frameTime / 1000) % 92160;
        int a = (s.pathIndex << 2) / 360;
        s.pathStart = sin(a) >> 8;
        s.pathEnd = cos(a);
    }

    /** A push from a blast: a floating stage drifts off at a quarter of dx, dy (16.16 px) a second. */
    static void moveStage(int stage, int dx, int dy) {
        StageState s = stageStates[stage];
        if (isFloating(s.clipRight)) {
            s.columnSpeed += dx / 4;
            s.rowSpeed += dy / 4;
        }
    }

    /**
     * The push of a shot (velocity vx, vy, 16.16 px/s) that stuck where its neighbours centre on
     * cx, cy: the rotator turns by its moment about the origin, other floating stages drift with a
     * hundred-and-twenty-eighth of it.
     */
    static void applyStageForce(int stage, int cx, int cy, int vx, int vy) {
        StageState s = stageStates[stage];
        if (s.clipRight == 20) {
            long rx = cx - s.spawnDelay >> 16;
            long ry = cy - s.spawnRate >> 16;
            s.turnRate += (int) ((rx * (vy >> 16) - ry * (vx >> 16)) / 5);
        } else if (isFloating(s.clipRight)) {
            s.columnSpeed += vx / 128;
            s.rowSpeed += vy / 128;
        }
    }

    /** Moves the stage at once by dx, dy + lift (16.16 px) and tilts it by spin / 4096 degrees * 256. */
    static void applyStageImpulse(int stage, int dx, int dy, int spin, int lift) {
        StageState s = stageStates[stage];
        s.spawnDelay += dx;
        s.spawnRate += dy + lift;
        s.pathIndex += spin >> 12;
    }

    /** Distance in pixels of cell col, row from its stage's origin. */
    private static int cellDistance(int stage, int col, int row) {
        Actor.projectPosition(stage, col, row, false, false);
        long x = Actor.projectedX >> 8;
        long y = Actor.projectedY >> 8;
        return (int) Math.sqrt(x * x + y * y) >> 8;
    }

    /** A grid stage (19) keeps each cell it is built of (col, row, type packed in pathPoints); they show as its slots. */
    static void setGridCell(int stage, int col, int row, int type) {
        StageState s = stageStates[stage];
        if (s.pathPoints == null) {
            s.pathPoints = new int[64];
        }
        if (s.pathLength < s.pathPoints.length) {
            s.pathPoints[s.pathLength++] = col & 0xFF | (row & 0xFF) << 8 | (type & 0xFF) << 16;
        }
        stageRadius[stage] = Math.max(stageRadius[stage], cellDistance(stage, col, row));
    }

    /** Puts a on the rotator at col, row (unless the caller attaches it) and widens the rotator to reach it. */
    static void placeRotatorActor(int col, int row, Actor a, boolean callerAttaches) {
        if (rotatorStage == null) {
            return;
        }
        if (!callerAttaches) {
            attachToStage(a, rotatorStageIndex, col, row);
        }
        stageRadius[rotatorStageIndex] = Math.max(stageRadius[rotatorStageIndex], cellDistance(rotatorStageIndex, col, row));
    }

    /**
     * A chain (kind 21) comes in segments: the first chain stage holds the bubbles, each later one
     * only its cells (chainData: col, row, type, 1 while unplayed). When a segment is cleared the
     * next one appears at its own place.
     */
    static void setChainCell(int stage, int item, int col, int row, int type) {
        int[] cells = chainData[stage];
        if (cells != null && item << 2 < cells.length) {
            cells[item << 2] = col;
            cells[(item << 2) + 1] = row;
            cells[(item << 2) + 2] = type;
            cells[(item << 2) + 3] = 1;
        }
    }

    private static void nextChainSegment() {
        int next = -1;
        for (int i = chainStage + 1; i < stageCount && next < 0; i++) {
            if (stageStates[i].clipRight == 21 && chainData[i] != null) {
                next = i;
            }
        }
        chainStage = next;
        if (next < 0) {
            return;
        }
        int[] cells = chainData[next];
        for (int k = 0; k + 3 < cells.length; k += 4) {
            Actor a = cells[k + 3] != 0 ? Actor.acquire() : null;
            if (a == null) {
                continue;
            }
            a.type = cells[k + 2];
            a.flags |= 0x400000;
            attachToStage(a, next, cells[k], cells[k + 1]);
            a.snapshot();
            a.updateGridCell();
            Actor.setIcon(a);
            a.shownType = 39;
            a.startEffect(k >> 2);
            cells[k + 3] = 0;
        }
        finishStage(next);
        Actor.recount();
    }

    /** Inside: no farther from its stage's origin than one ring past the stage's reach. */
    static boolean isInsideStage(Actor a) {
        return a.dataIndex < 0 || cellDistance(a.dataIndex, a.offX, a.offY) <= stageRadius[a.dataIndex] + 37;
    }

    /** Out of the play field. */
    static boolean isOutsideStage(Actor a) {
        return a.pixelX < leftWall || a.pixelX > screenWidth - rightWall || a.pixelY < playTop || a.pixelY > deadLineY;
    }

    /** A shot that grew the core stage out of its reach turns into the core's armour (bubble type frame). */
    static void spawnBoss(int frame, Actor a) {
        a.flags |= 0x10000000;
        if (frame > 0) {
            a.type = frame;
            a.startEffect(0);
        }
        playSound(35);
    }

    /** True when the shot sits in the core, the cell 0, 0 of its core stage. */
    static boolean checkCore(Actor a) {
        return a.offX == 0 && a.offY == 0;
    }

    /** Core stages hold their shell by the ring around the core. */
    private static boolean isCoreRing(int col, int row) {
        for (int d = 0; d < 6; d++) {
            if (col == Actor.dirOffsetX[d] && row == Actor.dirOffsetY[d]) {
                return true;
            }
        }
        return false;
    }

    /** Event 28: the core takes a hit (config e hits in all); with none left it breaks. */
    private static void coreHit() {
        if (coreStage < 0) {
            return;
        }
        startShake(300);
        playSound(36);
        if (--stageStates[coreStage].bossHealth <= 0) {
            onCoreDestroyed(null);
        }
    }

    /**
     * The core breaks (a hit too many, or a bomb on its stage): its stage falls; in the boss wave
     * every stage falls and the level is won.
     */
    static void onCoreDestroyed(Actor core) {
        int stage = core != null && core.dataIndex >= 0 ? core.dataIndex : coreStage;
        addScore(specialScore * 10, 1);
        startShake(550);
        playSound(42);
        for (int i = 0; i < stageStates.length; i++) {
            if (i == stage || bossStarted && stageStates[i].tileCount > 0) {
                updateStage(i, true);
            }
        }
        if (bossStarted) {
            triggerEvent(50);
        }
    }

    /** Loads the bubbles of currentWave from the level. */
    static void startNextWave() {
        cursor = levelOffsets[currentLevel];
        Actor.load(primaryBuffer);
        afterLoad();
    }

    // =====================================================================================
    // Level rules. Stage records of kinds 1, 6, 9 and 11 hold no bubbles (readRecords marks a level
    // that has one in featureFlags[0]). Kind 1 is a rule, config a says which:
    //   0 modes: b gameMode, c playMode, d seconds of the race (playMode 3), e levelTheme
    //   1 control: b controlMode, c shots before the ceiling drops (controlMode 2), e 1 endless
    //   2 hazard: b hazardType, d wind (px/s per second, + blows right)
    //   3 collect: b a bubble type to collect, c how many more
    //   4 power-ups: b, c, d uses of power-ups 0, 1, 2, e shields
    //   5 feed: b feeds the type 52 bubble takes before it can hatch
    // Kind 6 is an item (a: the power-up 0..2 it charges, 3 a shield), 9 a zone (a 0 hazard, 1
    // trigger; c radius) and 11 a portal (a: the portal it leads to), each at the record's place.

    private static void setRule(int rule, int b, int c, int d, int e) {
        switch (rule) {
            case 0:
                gameMode = b;
                playMode = c;
                levelTheme = e;
                if (currentWave == 0) {
                    raceTime = d * 1000;
                }
                break;
            case 1:
                controlMode = b;
                dropShots = c;
                endlessMode = (e & 1) != 0;
                break;
            case 2:
                hazardType = b;
                windForce = d;
                break;
            case 3:
                collectMode = true;
                collectTypes[collectTypeCount++ % collectTypes.length] = b;
                collectGoal += c;
                break;
            case 4:
                if (currentWave == 0) {
                    powerUpLimit[0] = b;
                    powerUpLimit[1] = c;
                    powerUpLimit[2] = d;
                    shieldsLeft = e;
                }
                break;
            case 5:
                if (currentWave == 0) {
                    transformActive = true;
                    feedGoal = b;
                }
                break;
            default:
                break;
        }
    }

    private static void addField(int kind, int x, int y, int arg, int radius) {
        if (fieldCount == fieldKind.length) {
            return;
        }
        int f = fieldCount++;
        fieldKind[f] = kind;
        fieldX[f] = x;
        fieldY[f] = y;
        fieldArg[f] = arg;
        fieldRadius[f] = radius;
        fieldOn[f] = true;
        if (kind == 11 && portalCount < portals.length) {
            portals[portalCount++] = f;
        } else if (kind == 9 && arg == 0 && hazardCount < hazards.length) {
            hazards[hazardCount++] = f;
        }
    }

    private static boolean inField(Actor a, int f) {
        int dx = a.pixelX - fieldX[f];
        int dy = a.pixelY - fieldY[f];
        return fieldOn[f] && dx * dx + dy * dy < fieldRadius[f] * fieldRadius[f];
    }

    /**
     * The shot flies over an item: it charges the item's power-up (or gives a shield) and scores.
     * A creature tumbling down that the shot meets is caught in the air (captureScore).
     */
    static void checkItems(Actor a) {
        for (int i = 0; i < Actor.entityCount && a == flying; i++) {
            Actor c = Actor.active[i];
            int dx = c.pixelX - a.pixelX;
            int dy = c.pixelY - a.pixelY;
            if (c != a && c.dataIndex == -1 && (c.flags & 0x100000) != 0 && (c.flags & 0x10000) == 0 && dx * dx + dy * dy < 30 * 30) {
                Actor.capture(c, false);
            }
        }
        for (int f = 0; f < fieldCount; f++) {
            if (fieldKind[f] == 6 && a == flying && inField(a, f)) {
                fieldOn[f] = false;
                if (fieldArg[f] < 3) {
                    ++powerUpLimit[fieldArg[f]];
                } else {
                    ++shieldsLeft;
                }
                addScore(specialScore, 0);
                Actor2.spawnPulse(specialScore, 3, 4, fieldX[f], fieldY[f], 1, false);
                playSound(46);
            }
        }
    }

    /**
     * Portal i: whatever flies into it comes out of the portal it leads to, going on as it went.
     * It can't go back in there until it has left it.
     */
    static void checkPortal(Actor a, int i) {
        if (i >= portalCount || a.dataIndex != -1) {
            return;
        }
        int f = portals[i];
        boolean inside = inField(a, f);
        if (a == portalGuard && i == portalGuardIndex) {
            if (!inside) {
                portalGuard = null;
            }
            return;
        }
        if (inside) {
            portalGuardIndex = fieldArg[f] % portalCount;
            int exit = portals[portalGuardIndex];
            portalGuard = a;
            a.posX = fieldX[exit] << 16;
            a.posY = fieldY[exit] << 16;
            a.syncPixels();
            playSound(37);
        }
    }

    /** Hazard i (hazardType 4): a cloud the shot bursts; every colour on the grid is hidden for a while (event 44). */
    static void checkHazard(Actor a, int i) {
        if (i < hazardCount && a == flying && inField(a, hazards[i])) {
            fieldOn[hazards[i]] = false;
            triggerEvent(44);
            playSound(75);
        }
    }

    /** Event 44 has hidden the colours: they come back (event 45) four seconds on. */
    static void prepareHighlight() {
        Actor2.spawnCounter(45, 4000, 0);
    }

    /** A trigger zone that anything moves into starts a bonus. */
    static void checkTriggers(Actor a) {
        for (int f = 0; f < fieldCount; f++) {
            if (fieldKind[f] == 9 && fieldArg[f] == 1 && inField(a, f)) {
                fieldOn[f] = false;
                startBonus(50, 1, true, false);
                playSound(46);
            }
        }
    }

    /** hazardType 3: the wind pushes whatever flies, windForce px/s each second. */
    static void applyWind(Actor a) {
        int steps = Math.max(1, frameTime * 800 / 1000 / 4);
        a.velX += (windForce << 16) / 1000 * frameTime / steps;
    }

    /** playMode 3: a shot still flying when the race time is out ends the race. */
    static void checkRace(Actor a) {
        if (raceTime <= 0 && a == flying && !levelEnded) {
            a.flags |= 0x10000;
            onRaceLost();
        }
    }

    /** The race is lost: the level starts again. */
    static void onRaceLost() {
        endLevel(currentLevel, 4);
    }

    /** Bubbles popped in collect mode count towards the level's goal; reaching it wins. */
    static void collectActor(Actor a) {
        if (++collectCount >= collectGoal && collectGoal > 0 && !levelEnded) {
            triggerEvent(50);
        }
    }

    // =====================================================================================
    // Special bubbles

    /**
     * Every unfrozen attached bubble within radius px of x, y (16.16) blows up and scores as an
     * explosion: type 83 through Actor.explode, the rest pop as drops one ring after another (a
     * bomb, line or paint among them goes off as it does).
     */
    static void explodeAt(int x, int y, int radius) {
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            int dx = a.pixelX - (x >> 16);
            int dy = a.pixelY - (y >> 16);
            if (a.dataIndex < 0 || (a.flags & 0x10001) != 0 || a.timer >= 0 || dx * dx + dy * dy > radius * radius) {
                continue;
            }
            if (a.type == 83) {
                Actor.explode(a);
            } else {
                a.extraFlags |= 0x1000;
                addScore(dropScore, 1);
                Actor.scheduleMove(a, (int) Math.sqrt(dx * dx + dy * dy) / 37, true);
            }
        }
        startShake(400);
    }

    /** A switch (type 42) was hit: every frozen bubble thaws (event 24). */
    static void activateSwitch(Actor a) {
        triggerEvent(24);
        playSound(38);
    }

    /**
     * Locks: frozen bubbles flagged 0x20, 0x40 or 0x80 (locks 0, 1, 2). A key is a type 41 bubble
     * with its lock's flag; Actor opens keyStates[i] when a shot lands beside a flagged bubble. The
     * lock thaws once no untouched key of it is left; a touch on the lock alone closes it again.
     */
    private static void checkLocks() {
        for (int i = 0; i < keyStates.length; i++) {
            int bit = 0x20 << i;
            boolean keyLeft = false;
            for (int k = 0; k < Actor.entityCount && keyStates[i]; k++) {
                Actor a = Actor.active[k];
                keyLeft |= a.type == 41 && (a.flags & bit) != 0 && a.dataIndex >= 0 && a.timer < 0 && (a.flags & 0x10000) == 0;
            }
            if (keyLeft) {
                keyStates[i] = false;
                continue;
            }
            boolean opened = false;
            for (int k = 0; k < Actor.entityCount && keyStates[i]; k++) {
                Actor a = Actor.active[k];
                if ((a.flags & (bit | 1)) == (bit | 1) && a.dataIndex >= 0) {
                    a.flags &= ~0x40000001;
                    --stageStates[a.dataIndex].frozenCount;
                    a.startEffect(0);
                    opened = true;
                }
            }
            if (opened) {
                playSound(38);
            }
        }
    }

    static void onKeyPopped() {
        addScore(specialScore, 0);
    }

    /** Links (type 51): flag A names a link, flag B the link it is tied to. */
    static void registerLink(Actor a) {
        if (linkCount < links.length) {
            links[linkCount] = a;
            linkIds[linkCount++] = a.getFlagA();
        }
    }

    static void resetLinks() {
        linkCount = 0;
    }

    static void clearLinks() {
        linkCount = 0;
    }

    /** A link that is gone (popped or fallen) bursts the links tied to it. */
    static void refreshTargets() {
        for (int k = 0; k < linkCount; k++) {
            Actor a = links[k];
            if (a.type == 51 && a.dataIndex >= 0 && (a.flags & 0x10000) == 0) {
                continue;
            }
            int id = linkIds[k];
            links[k] = links[--linkCount];
            linkIds[k--] = linkIds[linkCount];
            for (int j = 0; j < linkCount; j++) {
                if (links[j].getFlagB() == id && links[j].dataIndex >= 0) {
                    Actor.scheduleMove(links[j], 1, true);
                }
            }
        }
    }

    /** Feed mode (rule 5): shots feed the type 52 bubble until it has had its feeds. */
    static boolean isFeedMode() {
        return transformActive;
    }

    /** Each frame for every bubble not in flight: a fed type 52 (it jitters, extraFlags 0x2000) counts the feed. */
    static void updateAttached(Actor a) {
        if (a.type == 52 && (a.extraFlags & 0x2000) != 0) {
            if (a.subState++ == 0 && transformActive && ++fedCount >= feedGoal) {
                transformActive = false;
                showText(15);
            }
            if (a.subState > 10) {
                a.subState = 0;
                a.extraFlags &= ~0x2000;
            }
        }
    }

    /** A fed type 52 bubble has hatched. */
    static void onTransformDone() {
        addScore(specialScore * 4, 0);
        showText(14);
    }

    /** Bigger matches than three score a bonus of popScore for each bubble past the third. */
    static void onStageHit(int stage, int gained) {
        ++stageStates[stage].shotCount;
        if (gained > 1) {
            matchBonus = (gained - 1) * popScore;
            addScore(matchBonus, 0);
            Actor2.spawnPulse(matchBonus, 3, 4, Actor.savedX, Actor.savedY - 30, 1, false);
        }
    }

    /** A shot stuck to a rotator or grid stage becomes part of it. */
    static void onFriendlyAttach(Actor a) {
        if (a.dataIndex < 0) {
            return;
        }
        if (a.dataIndex == rotatorStageIndex) {
            placeRotatorActor(a.offX, a.offY, a, true);
        } else if (stageStates[a.dataIndex].clipRight == 19) {
            setGridCell(a.dataIndex, a.offX, a.offY, a.type);
        }
    }

    // =====================================================================================
    // Power-ups: 0 blasts 60 px, 1 blasts 90 px, 2 drops what is near the dead line; the selected
    // one saves a bubble past the dead line while its uses last (Actor). The shield (11) saves a
    // missed shot. The icons (layout group 77, items 1..4) choose them.

    static void usePowerUp(int id) {
        if (id == 11) {
            shieldActive = false;
            if (flying != null) {
                nextType = currentType;
                currentType = flying.type;
                flying = null;
            }
            showText(getLayoutValue(77, powerUpTextId(11), 6));
            playSound(38);
        } else {
            startShake(300);
        }
    }

    /** The item of power-up id in layout group 77. */
    static int powerUpTextId(int id) {
        return id == 11 ? 4 : id + 1;
    }

    /** Icon i (0..2 power-ups, 3 the shield) under x, y, or -1. */
    private static int iconAt(int x, int y) {
        for (int i = 0; i < 4; i++) {
            int dx = x - getLayoutValue(77, i + 1, 2);
            int dy = y - getLayoutValue(77, i + 1, 3);
            if (dx * dx + dy * dy < 26 * 26) {
                return i;
            }
        }
        return -1;
    }

    /** Selects power-up i (again: none) while it has uses; 3 raises the shield while shields last. */
    private static void choosePowerUp(int i) {
        if (i == 3) {
            if (shieldsLeft > 0 && !shieldActive) {
                --shieldsLeft;
                shieldActive = true;
                playSound(37);
            }
        } else if (selectedPowerUp == i) {
            selectedPowerUp = -1;
        } else if (powerUpUsed[i] < powerUpLimit[i]) {
            selectedPowerUp = i;
            playSound(37);
        }
    }

    // =====================================================================================
    // Creatures (types 46..50) and the basket. A creature freed from the grid tumbles down
    // (stunned, under gravity) as type 86; the basket (sheet 55) waits at basketTrackX[
    // basketTrackIndex] and moves on to the next stop of its track (table 261) after each catch.

    private static boolean isCreature(int type) {
        return type >= 46 && type <= 50;
    }

    private static void releaseCreature(Actor a) {
        int look = a.type;
        a.dataIndex = -1;
        a.updateGridCell();
        a.type = 86;
        a.velX = 0;
        a.velY = 0;
        a.flags |= 0x100000 | 0x80000;
        a.stunTimer = 3;
        Actor2.freeActor(a.sprite);
        a.sprite = Actor2.spawnOverlay(spriteSheets[28], 0, a.pixelX, a.pixelY, look, 800, 20, 15);
        Actor2.markAlwaysUpdate(a.sprite);
    }

    private static void makeBasket() {
        short[] track = (short[]) loadResource(261);
        basketTrackX = new int[track.length];
        for (int i = 0; i < track.length; i++) {
            basketTrackX[i] = track[i];
        }
        basketTrackIndex = 0;
        basket = Actor2.spawnOverlay(spriteSheets[55], 0, basketTrackX[0], getLayoutValue(3, 55, 3), 0, 500, 20, 14);
        Actor2.markAlwaysUpdate(basket);
    }

    /** The basket glides to its stop at 150 px/s. */
    private static void moveBasket() {
        int x = Actor2.getPosX(basket);
        int to = basketTrackX[basketTrackIndex];
        int step = 150 * frameTime / 1000;
        x = x < to ? Math.min(to, x + step) : Math.max(to, x - step);
        Actor2.setPosition(basket, x, Actor2.getPosY(basket));
    }

    /** Shown, the level going on and no creature on its way in. */
    static boolean isBasketReady(int i) {
        if (!basketOn || levelEnded) {
            return false;
        }
        for (int k = 0; k < Actor.entityCount; k++) {
            if ((Actor.active[k].flags & 0x8000000) != 0) {
                return false;
            }
        }
        return true;
    }

    /** True when the box x, y, w, h touches the basket (edges that meet count, as in Actor.bounceOffBounds's rim test). */
    static boolean basketHits(int x, int y, int w, int h) {
        spriteSheets[55].getFrameRect(basket.animator.currentTile(), 0, basketRect, (basket.flags & 0x20) != 0 ? 0 : 1);
        int bx = Actor2.getPosX(basket) + basketRect[0];
        int by = Actor2.getPosY(basket) + basketRect[1];
        return x <= bx + basketRect[2] && x + w >= bx && y <= by + basketRect[3] && y + h >= by;
    }

    static void onBasketCatch() {
        ++basketCatches;
        basketTrackIndex = (basketTrackIndex + 1) % basketTrackX.length;
        playSound(46);
    }

    /**
     * A bonus of time tenths of a second: scores count 1 + multiplier times. enable lets creatures
     * into the basket even where the bonus is blocked; blockAfter blocks the bonus once this ends.
     */
    static void startBonus(int time, int multiplier, boolean enable, boolean blockAfter) {
        bonusMode = true;
        bonusTime = time * 100;
        bonusMultiplier = multiplier;
        bonusEnabled = enable;
        bonusBlockAfter = blockAfter;
    }

    /** No basket, the level over, or blocked after a bonus. */
    static boolean isBonusBlocked() {
        return bonusBlocked || !basketOn || levelEnded;
    }
}
