package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs 1 to 7 of the special rules, each played on its shipped level through GloftBUB3's own input. */
@RunWith(RuntimeTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class GameSpecialRulesTest {

    private static boolean frozen(Actor a) {
        return a != null && (a.flags & 1) != 0;
    }

    @Test
    public void bombHitByAShotClearsEverythingWithinItsRadiusAndScoresAsAnExplosion() throws Exception {
        GloftBUB3 activity = Play.start(3).get();
        Actor bomb = Play.at(7, -2);
        assertEquals(83, bomb.type);
        List<int[]> near = new ArrayList<>();
        for (int i = 0; i < Actor.entityCount; i++) {
            Actor a = Actor.active[i];
            int dx = a.pixelX - bomb.pixelX;
            int dy = a.pixelY - bomb.pixelY;
            if (dx * dx + dy * dy <= 90 * 90) {
                near.add(new int[]{a.offX, a.offY});
            }
        }
        Play.shoot(activity, bomb.pixelX, bomb.pixelY);
        Play.frames(40);
        assertEquals(1, GameEngine.explodedCount);
        for (int[] cell : near) {
            assertNull("blown away " + cell[0] + "," + cell[1], Play.at(cell[0], cell[1]));
        }
        assertTrue(near.size() > 10);
        assertNotNull("out of reach", Play.at(2, -2));
        assertTrue(GameEngine.score >= 1000 + (near.size() - 1) * GameEngine.dropScore);
        // the gift beside it opened (theme 9): one more shield
        assertEquals(2, GameEngine.shieldsLeft);
    }

    @Test
    public void lineClearPaintAndWildcardEachDoWhatActorCodesForThem() throws Exception {
        GloftBUB3 activity = Play.start(4).get();
        // the line bubble (9) clears its row both ways up to the gap; the frozen row above stays
        Play.shootAt(activity, 4, -1, 60);
        for (int col = 1; col <= 7; col++) {
            assertNull("cleared " + col, Play.at(col, -1));
        }
        for (int col = 0; col < 12; col++) {
            assertTrue(frozen(Play.at(col, 0)));
        }
        // the wildcard takes the shot's colour and pops with it and the neighbour of that colour
        int pops = GameEngine.popCount;
        Play.shootAt(activity, 10, -2, 30);
        assertNull(Play.at(10, -2));
        assertEquals(pops + 3, GameEngine.popCount);
        // the red paint, hit from below, paints the two bubbles it hangs from red
        Play.shootAt(activity, 12, -2, 30);
        assertNull(Play.at(12, -2));
        assertEquals(0, Play.at(11, -1).type);
        assertEquals(0, Play.at(12, -1).type);
    }

    @Test
    public void frozenStaysUntilTheSwitchKeyOpensItsLockTwoHitTakesTwoHits() throws Exception {
        GloftBUB3 activity = Play.start(5).get();
        // the reds below the frozen pair pop; the frozen red beside them stays
        Play.shootAt(activity, 2, -2, 30);
        assertNull(Play.at(1, -1));
        assertTrue(frozen(Play.at(0, 0)) && frozen(Play.at(1, 0)));
        // a shot beside the lock does not open it
        Play.shootAt(activity, 8, 0, 30);
        assertTrue(frozen(Play.at(8, 0)));
        assertFalse(GameEngine.keyStates[0]);
        // the key pops and its lock thaws; the frozen pair does not
        Play.shootAt(activity, 5, 0, 30);
        assertNull(Play.at(5, 0));
        assertFalse(frozen(Play.at(7, 0)) || frozen(Play.at(8, 0)));
        assertTrue(frozen(Play.at(0, 0)));
        // the switch thaws every frozen bubble
        Play.shootAt(activity, 3, 0, 30);
        assertFalse(frozen(Play.at(0, 0)) || frozen(Play.at(1, 0)));
        // the two-hit bubble cracks (55) on the first hit and pops on the second
        Play.shootAt(activity, 10, 0, 30);
        assertEquals(55, Play.at(10, 0).type);
        Play.shootAt(activity, Play.at(10, -1) == null ? 10 : 11, -1, 30);
        assertNull(Play.at(10, 0));
    }

    @Test
    public void shieldSavesOneMissedShotAndPowerUpSavesTheDeadLineWithinItsLimit() throws Exception {
        GloftBUB3 activity = Play.start(6).get();
        Play.tap(activity, 440, 760);
        assertTrue(GameEngine.shieldActive);
        // nothing above: straight up the shot flies out; the shield gives the bubble back
        int loaded = GameEngine.currentType;
        Play.shoot(activity, 240, 300);
        assertFalse(GameEngine.shieldActive);
        assertEquals(0, GameEngine.missedCount);
        assertEquals(loaded, GameEngine.currentType);
        Play.shoot(activity, 240, 300);
        assertEquals(1, GameEngine.missedCount);
        // power-up 0 (one use) blasts the bubble that passes the dead line
        Play.tap(activity, 305, 760);
        assertEquals(0, GameEngine.selectedPowerUp);
        Play.shootAt(activity, 1, -3, 30);
        assertEquals(1, GameEngine.powerUpUsed[0]);
        assertFalse(GameEngine.levelEnded);
        assertNull(Play.at(1, -3));
        // its use spent, the next one past the line loses, and stays spent when the level starts again
        Play.shootAt(activity, 2, -3, 30);
        assertTrue(GameEngine.levelEnded);
        Play.frames(50);
        assertEquals(6, GameEngine.currentLevel);
        assertEquals(1, GameEngine.powerUpUsed[0]);
    }

    @Test
    public void creatureFreedAboveTheBasketFallsInAndScoresOneThatMissesDoesNot() throws Exception {
        GloftBUB3 activity = Play.start(7).get();
        assertTrue(GameEngine.basketOn);
        int score = GameEngine.score;
        // the creature at the far left falls past the basket
        Play.shootAt(activity, 2, -1, 100);
        assertNull(Play.at(1, -1));
        assertEquals(score + 3 * GameEngine.popScore, GameEngine.score);
        assertEquals(0, GameEngine.basketCatches);
        // the one over the basket's left rim is rescued as it touches it, and lands in it
        score = GameEngine.score;
        Play.shootAt(activity, 4, -1, 150);
        assertEquals(1, GameEngine.basketCatches);
        assertEquals(1, GameEngine.rescuedCount);
        assertTrue(GameEngine.score >= score + 4 * GameEngine.popScore + GameEngine.basketScore + GameEngine.rescueScore);
        assertTrue("a catch starts a bonus", GameEngine.bonusMode);
    }

    @Test
    public void clearedWaveBringsTheNextThenTheBossWaveAndBreakingTheCoreWins() throws Exception {
        GloftBUB3 activity = Play.start(8).get();
        Play.shootAt(activity, 6, -1, 30);
        assertEquals(1, GameEngine.currentWave);
        assertEquals(5, GameEngine.getStageActor(1, 5, 0).type);
        Play.shootAt(activity, 6, -1, 30);
        assertEquals(2, GameEngine.currentWave);
        assertNotNull("the boss", GameEngine.getStageActor(2, 0, -1));
        // straight through the open bottom of the shell into the core (one hit)
        assertNotNull("the core's shell", GameEngine.getStageActor(3, 1, 0));
        assertFalse(GameEngine.levelEnded);
        Play.shoot(activity, GameEngine.stageStates[3].spawnDelay >> 16, GameEngine.stageStates[3].spawnRate >> 16);
        Play.frames(5);
        assertTrue("won", GameEngine.levelEnded);
        assertEquals(2, GameEngine.bannerText);
        Play.frames(50);
        assertEquals(9, GameEngine.currentLevel);
    }

    @Test
    public void portalMovesTheShotWindPushesItAndTheRaceIsLostThroughOnRaceLost() throws Exception {
        GloftBUB3 activity = Play.start(9).get();
        Play.tap(activity, 240, 200);
        Actor shot = GameEngine.flying;
        for (int i = 0; i < 10 && shot.pixelX > 150; i++) {
            Play.frames(1);
        }
        // out of the other portal (100, 300), going on up and drifting right
        assertTrue(shot.pixelX < 150 && shot.pixelY < 320);
        int x = shot.pixelX;
        Play.frames(3);
        assertTrue(shot.velX > 0 && shot.pixelX > x && shot.pixelY < 300);
        // the sinking cluster reaches the dead line: the race is lost and the level starts again
        for (int i = 0; i < 150 && !GameEngine.levelEnded; i++) {
            Play.frames(1);
        }
        assertEquals(4, GameEngine.bannerText);
        Play.frames(50);
        assertEquals(9, GameEngine.currentLevel);
        assertFalse(GameEngine.levelEnded);
    }
}
