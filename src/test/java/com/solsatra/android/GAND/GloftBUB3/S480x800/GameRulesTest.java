package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Rules the jobs rest on: the level file and where a shot sticks. */
@RunWith(RuntimeTestRunner.class)
public class GameRulesTest {

    @Test
    public void everyShippedLevelLoadsAllItsBubblesAndTheLastLeadsBackToTheFirst() throws Exception {
        Play.start();
        int[] bubbles = {15, 43, 72};
        for (int n = 0; n < bubbles.length; n++) {
            GameEngine.startLevel(n);
            assertEquals(bubbles[n], Actor.entityCount);
        }
        GameEngine.startLevel(bubbles.length);
        assertEquals(0, GameEngine.currentLevel);
    }

    @Test
    public void shotMeetingATakenCellSticksInTheFreeCellBesideItsTarget() throws Exception {
        Play.start();
        // red (1,0) of level 1: the green bubble holds the cell below-left, row 0 and the wall the rest
        Actor red = Play.at(1, 0);
        Actor green = Play.at(1, -1);
        Actor shot = Actor.acquire();
        int[] below = Play.centre(1, -1);
        shot.posX = below[0] - 12 << 16;
        shot.posY = below[1] + 12 << 16;
        GameEngine.attachNextTo(shot, red, 2);
        assertEquals(2, shot.offX);
        assertEquals(-1, shot.offY);
        assertSame(red, shot.slots[4]);
        assertSame(green, shot.slots[3]);
        assertSame(shot, red.slots[1]);
        assertSame(shot, green.slots[0]);
    }
}
