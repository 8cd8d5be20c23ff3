package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import com.solsatra.android.wrapper.GameWrapper;
import com.solsatra.android.wrapper.ViewportTransform;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** StartGame starts the game's MIDlet activity full-screen, and the MIDlet's lifecycle. */
@RunWith(RuntimeTestRunner.class)
@Config(qualifiers = "land")
public class StartGameTest {
    @Test
    public void startGameMeasuresTheSurfaceInPortraitAndStartsTheMidletForResult274() {
        StartGame game = Robolectric.buildActivity(StartGame.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // full screen
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // measured on a landscape screen, the sides are swapped to the portrait game's
        assertTrue(game.surfaceWidth + "x" + game.surfaceHeight, game.surfaceWidth < game.surfaceHeight);
        // the 800x480 base is fitted with one scale for both axes
        ViewportTransform v = GameWrapper.viewport;
        assertEquals(v.scaleX, v.scaleY, 0f);
        // the game's canvas (480x800) maps a touch through that fit of the 800x480 base, whose x is the
        // portrait view's y: the view point of game point 240.5, 400.5 reaches the game as 240, 400
        final int[] at = new int[2];
        javax.microedition.lcdui.Canvas canvas = new javax.microedition.lcdui.Canvas(game) {
            @Override
            protected void paint(Canvas g) {
            }

            @Override
            protected void pointerPressed(int x, int y) {
                at[0] = x;
                at[1] = y;
            }
        };
        canvas.setGameSize(480, 800);
        canvas.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.translateY + 240.5f * v.scaleY, v.translateX + 400.5f * v.scaleX, 0));
        assertArrayEquals(new int[] {240, 400}, at);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(274, started.requestCode);
        assertEquals("com.solsatra.android.GAND.GloftBUB3.S480x800.GloftBUB3", started.intent.getComponent().getClassName());

        // the game returns: StartGame hands result 274 on and finishes
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(game.isFinishing());
        assertEquals(274, shadowOf(game).getResultCode());
    }

    @Test
    public void theMidletActivityDrivesStartAppPauseAppAndDestroyApp() {
        ActivityController<Midlet> controller = Robolectric.buildActivity(Midlet.class).setup();
        Midlet midlet = controller.get();
        assertSame(midlet, MIDlet.runningGame);
        controller.pause().resume().pause().stop().destroy();
        assertEquals("startApp pauseApp startApp pauseApp destroyApp(true) ", midlet.calls.toString());
        assertNull(MIDlet.runningGame);
    }

    /** A MIDlet that notes the calls its activity makes. */
    public static class Midlet extends MIDlet {
        final StringBuilder calls = new StringBuilder();

        @Override
        public void startApp() {
            calls.append("startApp ");
        }

        @Override
        public void pauseApp() {
            calls.append("pauseApp ");
        }

        @Override
        public void destroyApp(boolean unconditional) {
            calls.append("destroyApp(" + unconditional + ") ");
        }
    }
}
