package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import com.solsatra.android.wrapper.GameWrapper;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Job 1: StartGame starts the game's MIDlet activity full-screen, and the MIDlet's lifecycle. */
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
        assertEquals(GameWrapper.viewport.scaleX, GameWrapper.viewport.scaleY, 0f);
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
        assertSame(midlet, MIDlet.aVo);
        controller.pause().resume().pause().stop().destroy();
        assertEquals("startApp pauseApp startApp pauseApp destroyApp(true) ", midlet.calls.toString());
        assertNull(MIDlet.aVo);
    }

    /** A MIDlet that notes the calls its activity makes. */
    public static class Midlet extends MIDlet {
        final StringBuilder calls = new StringBuilder();

        @Override
        public void fD() {
            calls.append("startApp ");
        }

        @Override
        public void fE() {
            calls.append("pauseApp ");
        }

        @Override
        public void w(boolean unconditional) {
            calls.append("destroyApp(" + unconditional + ") ");
        }
    }
}
