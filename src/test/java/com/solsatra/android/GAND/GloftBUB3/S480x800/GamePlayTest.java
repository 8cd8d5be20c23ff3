package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

/** Jobs 2 to 5, played on the shipped levels through GloftBUB3 as the runtime starts it. */
@RunWith(RuntimeTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class GamePlayTest {

    @After
    public void firstLevelAgain() {
        GameFlags.startLevel = 0;
    }

    /** The cell beside the bubble that hangs from the pair of the loaded colour (level 1). */
    private static int[] besideHangerOfLoadedColour() {
        for (int col = 1; col < 12; col++) {
            Actor hanger = Play.at(col, -1);
            if (hanger != null && hanger.slots[4].type == GameEngine.currentType) {
                return Play.centre(col == 1 ? 2 : col - 1, -1);
            }
        }
        throw new AssertionError("no pair of colour " + GameEngine.currentType);
    }

    @Test
    public void tapAimsAndFiresShotBouncesOffWallAndSticksBesideBubbleItHits() throws Exception {
        GloftBUB3 activity = Play.start().get();
        int bubbles = Actor.entityCount;
        // aimed at the left wall, the shot comes back into the grid
        Actor shot = Play.shoot(activity, 30, 420);
        assertEquals(bubbles + 1, Actor.entityCount);
        assertTrue("bounced off the wall", GameEngine.wallBounceCount > 0);
        assertTrue("stuck to the grid", shot.dataIndex == 0);
        assertTrue("beside the bubble it hit", Arrays.asList(shot.slots).contains(Actor.target));
    }

    @Test
    public void threeOfAColourPopAndWhatHungFromThemFallsAndTheHudShowsTheScore() throws Exception {
        GloftBUB3 activity = Play.start().get();
        int[] cell = besideHangerOfLoadedColour();
        Play.shoot(activity, cell[0], cell[1]);
        Play.frames(75);
        // three popped, and the one that hung from them burst at the dead line
        assertEquals(3 + 1, GameEngine.popCount);
        assertEquals(15 + 1 - 3 - 1, Actor.entityCount);
        assertEquals(3 * GameEngine.popScore + GameEngine.dropScore, GameEngine.score);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        activity.getWindow().getDecorView().draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(GameEngine.getString(0), drawn.getDrawnTextEvent(0).text);
        assertEquals("50", drawn.getDrawnTextEvent(1).text);
    }

    @Test
    public void clearingTheGridLoadsTheNextLevelAndCrossingTheDeadLineRestartsIt() throws Exception {
        GloftBUB3 activity = Play.start().get();
        Play.clearLevel(activity);
        assertTrue("level 1 cleared", GameEngine.levelEnded);
        Play.frames(50);
        assertEquals(1, GameEngine.currentLevel);
        assertFalse(GameEngine.levelEnded);
        assertEquals(43, Actor.entityCount);
        // level 2 hangs just above the dead line: one more bubble under its tip crosses it
        int score = GameEngine.score;
        Actor tip = Play.at(14, -16);
        Actor shot = Play.shoot(activity, tip.pixelX, tip.pixelY + 30);
        assertTrue(shot.pixelY > GameEngine.deadLineY);
        Play.frames(20);
        assertTrue("lost", GameEngine.levelEnded);
        Play.frames(50);
        assertEquals(1, GameEngine.currentLevel);
        assertEquals(43, Actor.entityCount);
        assertEquals(score, GameEngine.score);
    }

    @Test
    public void popPlaysItsSoundAndPausingPausesGameAndSoundUntilResumed() throws Exception {
        ActivityController<GloftBUB3> controller = Play.start();
        int[] cell = besideHangerOfLoadedColour();
        Play.shoot(controller.get(), cell[0], cell[1]);
        Play.frames(10);
        assertEquals(3, GameEngine.popCount);
        int pop = ((short[]) GameEngine.loadResource(259))[32];
        assertTrue("the pop sample plays", waitFor(() -> SoundPlayer.currentTrackOf(1) == pop));

        controller.pause();
        int tick = GameEngine.tickCount;
        assertTrue("sound stopped", waitFor(() -> SoundPlayer.currentTrackOf(1) == -1));
        Play.frames(25);
        assertEquals(tick, GameEngine.tickCount);

        controller.resume();
        Play.frames(25);
        assertNotEquals(tick, GameEngine.tickCount);
        assertNotNull(Play.bestCell(GameEngine.currentType));

        // a runtime dialog interrupts the game while it is up
        javax.microedition.lcdui.ManagedDialog dialog = new javax.microedition.lcdui.ManagedDialog(controller.get());
        dialog.show();
        tick = GameEngine.tickCount;
        Play.frames(25);
        assertEquals(tick, GameEngine.tickCount);
        dialog.dismiss();
        Play.frames(25);
        assertNotEquals(tick, GameEngine.tickCount);
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
