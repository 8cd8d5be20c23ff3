package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Rules the jobs rest on: the level file, where a shot sticks, the swing after a match, chains and links, feeding and the ceiling drop. */
@RunWith(RuntimeTestRunner.class)
public class GameRulesTest {

    @Test
    public void everyShippedLevelLoadsAllItsBubblesAndTheLastLeadsBackToTheFirst() throws Exception {
        Play.start();
        int[] bubbles = {15, 43, 72, 36, 25, 9, 14, 13, 2, 6, 12, 11, 24, 36};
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

    @Test
    public void aMatchSwingsTheCeilingGridByAFewDegreesAtMost() throws Exception {
        GloftBUB3 activity = Play.start().get();
        int[] cell = Play.bestCell(GameEngine.currentType);
        Play.tap(activity, cell[0], cell[1]);
        int most = 0;
        for (int i = 0; i < 40; i++) {
            Play.frames(1);
            most = Math.max(most, Math.abs(GameEngine.stageStates[0].pathIndex));
        }
        assertTrue(GameEngine.popCount >= 3);
        // pathIndex: degrees * 256
        assertTrue("swung " + most / 256f + " degrees", most > 0 && most < 8 * 256);
    }

    @Test
    public void fallenLinkBurstsTheLinkTiedToItAndAClearedChainSegmentBringsTheNext() throws Exception {
        Play.start(11);
        Actor tied = Play.at(2, -1);
        assertEquals(51, tied.type);
        // the reds holding link 1 pop: it falls, and link 2, tied to it, bursts
        for (int[] red : new int[][]{{0, 0}, {0, -1}, {1, -2}}) {
            Actor.scheduleMove(Play.at(red[0], red[1]), 0, true);
        }
        Play.frames(10);
        assertNull(Play.at(0, -2));
        assertNull(Play.at(2, -1));
        // the rest of the first segment goes: the second (stage 2) appears, the third waits
        for (int i = 0; i < Actor.entityCount; i++) {
            if (Actor.active[i].dataIndex == 0) {
                Actor.scheduleMove(Actor.active[i], 0, true);
            }
        }
        Play.frames(10);
        assertEquals(5, GameEngine.stageStates[2].tileCount);
        assertEquals(0, GameEngine.stageStates[3].tileCount);
        assertFalse(GameEngine.levelEnded);
    }

    @Test
    public void fedShotsDoNotMatchTheFedEggHatchesAndFourShotsWithoutAPopLowerTheCeiling() throws Exception {
        GloftBUB3 activity = Play.start(12).get();
        int ceiling = GameEngine.ceilingY;
        for (int shot = 1; shot <= 3; shot++) {
            Play.shootAt(activity, 6, -1, 20);
            assertEquals(shot, GameEngine.fedCount);
        }
        assertFalse(GameEngine.isFeedMode());
        assertEquals(ceiling, GameEngine.ceilingY);
        assertTrue("the first pop brought the hint", GameEngine.hintDismissed);
        Play.shootAt(activity, 6, -1, 20);
        assertEquals(1, GameEngine.transformCount);
        assertNull(Play.at(6, -1));
        assertEquals(ceiling + 33, GameEngine.ceilingY);
    }
}
