package com.solsatra.android.GAND.GloftBUB3.S480x800;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.solsatra.android.GAND.GloftBUB3.R;

import java.io.InputStream;
import java.util.Random;

/**
 * The game's canvas and engine. One instance is shown by the MIDlet's display; everything else is
 * static. The loop runs on the main looper at a fixed frame time: update, then repaint. Positions
 * of actors are 16.16 fixed point; angles have 1024 units a turn, sin gives 16.16 and cos 8.8 (so
 * cos(a) * shotSpeed << 8 is a 16.16 speed in px/s).
 */
public class GameEngine extends javax.microedition.b.c {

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
    private final javax.microedition.b.o display;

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
    static Actor lastBonusActor;

    // ---- basket
    static Actor2 basket;
    static int[] basketTrackX = new int[1];
    static int basketTrackIndex;

    // ---- level, shooter and level end
    static int currentLevel = -1;
    private static int nextLevel;
    private static int endTimer;
    private static int bannerText;
    static int shooterX;
    static int shooterY;
    static int aimAngle = 768;
    static int currentType;
    static int nextType;
    /** The shot in flight, null when the shooter is ready. */
    static Actor flying;

    private static final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (suspended || state < 0) {
                running = false;
                return;
            }
            step();
            instance.invalidate();
            handler.postDelayed(this, frameTime);
        }
    };

    GameEngine(GloftBUB3 midlet, javax.microedition.b.o display) {
        super(midlet);
        this.display = display;
        instance = this;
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
        Actor2.initPool();
        Actor.initPool();
        currentLevel = -1;
        score = 0;
        levelStartScore = 0;
        totalPopCount = 0;
        maxCombo = 0;
        missedCount = 0;
        wallBounceCount = 0;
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
        if (consumeEvent(21)) {
            flying = null;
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
        if (consumeEvent(50)) {
            endLevel(currentLevel + 1, 2);
        }
        if (consumeEvent(51)) {
            endLevel(currentLevel, 3);
        }
        if (shakeTime > 0) {
            shakeTime -= frameTime;
        }
        if (endTimer > 0 && (endTimer -= frameTime) <= 0) {
            startLevel(nextLevel);
        }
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
        if (n == currentLevel) {
            score = levelStartScore;
        }
        levelStartScore = score;
        currentLevel = n;
        Actor.resetAll();
        Actor2.freePool();
        Actor.initPool();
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
        currentType = pickType(null);
        nextType = pickType(null);
        aimAngle = 768;
    }

    // =====================================================================================
    // Input: touch or the left/right keys aim, releasing the touch or fire shoots.

    @Override
    protected void pointerPressed(int x, int y) {
        aimAt(x, y);
    }

    @Override
    protected void pointerDragged(int x, int y) {
        aimAt(x, y);
    }

    @Override
    protected void pointerReleased(int x, int y) {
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
        Actor.renderAll();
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
        if (counterTick == tickCount) {
            drawNumber(counterValue, false, screenWidth >> 1, getLayoutValue(3, 1, 3));
        }
        if (levelEnded && endTimer > 0) {
            font.setPalette(4);
            font.drawString(g, getString(bannerText), screenWidth >> 1, screenHeight >> 1, 3);
        }
        needsRedraw = false;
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
        spriteSheets[30] = new SpriteSheet(1, 4, 2, 48, 48, true, new int[]{0xFFFF9800});
        spriteSheets[38] = new SpriteSheet(38, 4, 1, 44, 44, true, pops);
        spriteSheets[42] = new SpriteSheet(1, 4, 1, 16, 16, true, new int[]{0xFFFFFFFF});
        spriteSheets[43] = new SpriteSheet(5, 10, 1, 40, 40, true, new int[]{0x80FFFFFF});
        spriteSheets[55] = new SpriteSheet(1, 1, 1, 100, 50, false, new int[]{0xFF8D6E63});
        spriteSheets[73] = new SpriteSheet(2, 4, 1, 40, 40, true, new int[]{0xFFFFEB3B});
        sprites = spriteSheets;
    }

    /** Bubble types 0..6 are the seven colours; frames 62.. and 69.. are variants of them. */
    static int bubbleColour(int id) {
        final int[] friendly = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA};
        if (id < 7) {
            return friendly[id];
        }
        if (id >= 62 && id < 76) {
            return friendly[(id - 62) % 7];
        }
        switch (id) {
            case 7: return 0xFF212121;
            case 10: return 0xFFFFFFFF;
            case 12: return 0xFFB3E5FC;
            case 56: return 0xFF90A4AE;
            case 57: return 0xFF616161;
            default: return android.graphics.Color.HSVToColor(new float[]{id * 47 % 360, 0.45f, 0.85f});
        }
    }

    // Effects of issue 5; the levels of part 1 use none of them.
    static void enableEffect(int id, boolean on) {
    }

    static void setEffectLevel(int level) {
    }

    static void drawEffect(int x, int y, int a, int b, int frame, int d, int e) {
    }

    static void showCombo(int n) {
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
        score += points;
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
            chainData[i] = null;
        }
        rotatorStage = null;
        rotatorStageIndex = -1;
    }

    static void setStagePosition(int stage, int x, int y) {
        stageStates[stage].spawnDelay = x;
        stageStates[stage].spawnRate = y;
    }

    static void configureStage(int stage, int kind, int a, int b, int c, int d, int e) {
        stageStates[stage].clipRight = kind;
    }

    /** After loading: the stage's bubble count. */
    static void finishStage(int stage) {
        int n = countOnStage(stage);
        stageStates[stage].hitWidth = (short) n;
        stageStates[stage].tileCount = n;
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
     * Bubbles of the stage that no longer hang from it (through their neighbours, from row 0 or
     * the edge cells) fall and score dropScore; with dropAll every bubble falls. A bubble waiting
     * to pop stays.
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
            if (a.dataIndex == stage && a.distance == 0 && (s.clipRight == 0 ? a.offY == 0 : Actor.isEdgeCell(a.offX, a.offY))) {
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

    /** Every frame: each stage lets go of the bubbles that hang from nothing. */
    static void updateStages() {
        for (int i = 0; i < stageStates.length; i++) {
            if (stageStates[i].tileCount > 0) {
                updateStage(i, false);
            }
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

    /** True when a shot at x, y (16.16) touches the ceiling; hitCellX/Y name the cell there. */
    static boolean hitsCeiling(int x, int y) {
        if (y >> 16 > ceilingY + 18) {
            return false;
        }
        hitCellX = ((x >> 16) - leftWall) / 37;
        hitCellY = 0;
        return true;
    }

    /** The ceiling flashes where a shot of the type met it. */
    static void markHitCell(int x, int y, int type) {
        Actor2.spawnOverlay(spriteSheets[42], 0, leftWall + 18 + x * 37, ceilingY + 18, 0, 0, 10, 1);
    }

    /** A lost shot: the shooter is ready again. */
    static void onMiss() {
        flying = null;
    }

    /** Like a bubble past the dead line, the race is lost and the level starts again. */
    static void onRaceLost() {
        triggerEvent(51);
    }

    // =====================================================================================
    // Rules of issue 5 (special bubbles, power-ups, basket, stage kinds and motion, waves, modes,
    // hazards). The levels of part 1 use none of them, so these leave play as it is.

    static void moveStage(int stage, int dx, int dy) {
    }

    static void applyStageForce(int stage, int cx, int cy, int vx, int vy) {
    }

    static void applyStageImpulse(int stage, int a, int b, int c, int d) {
    }

    static void startNextWave() {
    }

    static void setChainCell(int stage, int item, int col, int row, int type) {
    }

    static void setGridCell(int stage, int col, int row, int type) {
    }

    static void placeRotatorActor(int col, int row, Actor a, boolean b) {
    }

    static boolean isInsideStage(Actor a) {
        return true;
    }

    static boolean isOutsideStage(Actor a) {
        return false;
    }

    static void spawnBoss(int frame, Actor a) {
    }

    static void collectActor(Actor a) {
    }

    static void registerLink(Actor a) {
    }

    static void resetLinks() {
    }

    static void clearLinks() {
    }

    static void prepareHighlight() {
    }

    static void refreshTargets() {
    }

    static void explodeAt(int x, int y, int radius) {
    }

    static void onStageHit(int stage, int gained) {
    }

    static void onFriendlyAttach(Actor a) {
    }

    static void onKeyPopped() {
    }

    static void onTransformDone() {
    }

    static void onCoreDestroyed(Actor a) {
    }

    static void onBasketCatch() {
    }

    static void activateSwitch(Actor a) {
    }

    static boolean checkCore(Actor a) {
        return false;
    }

    static void checkRace(Actor a) {
    }

    static void checkItems(Actor a) {
    }

    static void checkPortal(Actor a, int i) {
    }

    static void checkHazard(Actor a, int i) {
    }

    static void checkTriggers(Actor a) {
    }

    static void applyWind(Actor a) {
    }

    static void updateAttached(Actor a) {
    }

    static void startBonus(int a, int b, boolean c, boolean d) {
    }

    static boolean isFeedMode() {
        return false;
    }

    static boolean isBonusBlocked() {
        return true;
    }

    static void usePowerUp(int id) {
    }

    static int powerUpTextId(int id) {
        return 0;
    }

    static boolean isBasketReady(int i) {
        return false;
    }

    static boolean basketHits(int x, int y, int w, int h) {
        return false;
    }
}
