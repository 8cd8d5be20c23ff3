package com.solsatra.android.GAND.GloftBUB3.S480x800;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solsatra.android.wrapper.GameWrapper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts GloftBUB3 as the runtime does and plays it through the engine's own input. */
public final class Play {
    private Play() {
    }

    /** A fresh process: no engine yet, no viewport (StartGame not run), then the activity is created and resumed. */
    public static ActivityController<GloftBUB3> start() throws Exception {
        GameWrapper.viewport = null;
        Field engine = GloftBUB3.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(null, null);
        GameEngine.state = -1;
        ActivityController<GloftBUB3> controller = Robolectric.buildActivity(GloftBUB3.class).setup();
        frames(1);
        // the same play each run: what moves by chance (a freed creature's tumble) moves alike
        GameEngine.random.setSeed(1);
        return controller;
    }

    /** A fresh process started on the shipped level n (GameFlags.startLevel, put back to the first). */
    static ActivityController<GloftBUB3> start(int level) throws Exception {
        GameFlags.startLevel = level;
        try {
            return start();
        } finally {
            GameFlags.startLevel = 0;
        }
    }

    static void frames(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) GameEngine.frameTime * n));
    }

    static View view(GloftBUB3 activity) {
        return javax.microedition.lcdui.Display.getDisplay(activity).getCurrent();
    }

    /** Touches the game screen at x, y and lifts there. */
    static void tap(GloftBUB3 activity, int x, int y) {
        View v = view(activity);
        float sx = v.getWidth() / (float) GameEngine.canvasWidth;
        float sy = v.getHeight() / (float) GameEngine.canvasHeight;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
    }

    /** Taps at x, y and runs frames until the shot has stopped flying; returns the shot. */
    static Actor shoot(GloftBUB3 activity, int x, int y) {
        tap(activity, x, y);
        Actor shot = GameEngine.flying;
        for (int i = 0; i < 100 && GameEngine.flying != null; i++) {
            frames(1);
        }
        return shot;
    }

    /** Shoots each loaded colour where it joins the most until the level ends (40 shots at most); the score. */
    public static int clearLevel(GloftBUB3 activity) {
        for (int shots = 0; shots < 40 && !GameEngine.levelEnded; shots++) {
            int[] cell = bestCell(GameEngine.currentType);
            shoot(activity, cell[0], cell[1]);
            frames(25);
        }
        return GameEngine.score;
    }

    /** Shoots at the centre of cell col, row of stage 0 and lets n frames pass. */
    static Actor shootAt(GloftBUB3 activity, int col, int row, int n) {
        int[] c = centre(col, row);
        Actor shot = shoot(activity, c[0], c[1]);
        frames(n);
        return shot;
    }

    /** The attached bubble at col, row of stage 0. */
    static Actor at(int col, int row) {
        return GameEngine.getStageActor(0, col, row);
    }

    /** Centre in pixels of cell col, row of stage 0. */
    static int[] centre(int col, int row) {
        Actor.projectPosition(0, col, row, true, true);
        return new int[]{Actor.projectedX >> 16, Actor.projectedY >> 16};
    }

    /**
     * The free cell, inside the walls and not above row 0, where a shot of the type joins the most
     * bubbles of its type (the lowest cell on a tie).
     */
    static int[] bestCell(int type) {
        int[] best = null;
        int bestScore = -1;
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            for (int d = 0; d < 6 && a.dataIndex == 0 && a.timer < 0; d++) {
                int col = a.offX + Actor.dirOffsetX[d];
                int row = a.offY + Actor.dirOffsetY[d];
                int[] c = centre(col, row);
                if (row > 0 || at(col, row) != null || c[0] << 16 < Actor.leftLimit || c[0] << 16 > Actor.rightLimit) {
                    continue;
                }
                int joined = 0;
                for (int e = 0; e < 6; e++) {
                    joined += GameEngine.collectMatches(at(col + Actor.dirOffsetX[e], row + Actor.dirOffsetY[e]), 1, type);
                }
                Actor.clearHighlight();
                if (joined * 1000 + c[1] > bestScore) {
                    bestScore = joined * 1000 + c[1];
                    best = c;
                }
            }
        }
        return best;
    }
}
