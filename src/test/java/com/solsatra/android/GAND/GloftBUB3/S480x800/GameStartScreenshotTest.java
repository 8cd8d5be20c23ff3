package com.solsatra.android.GAND.GloftBUB3.S480x800;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The started game shows the play field, the grid of level 1, the shooter and the score. */
@RunWith(RuntimeTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartScreenshotTest {

    @Test
    public void startedGameShowsLevelOneGridShooterAndScore() throws Exception {
        GloftBUB3 activity = Play.start().get();
        Play.frames(3);
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/game-start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(480, shot.getWidth());
        // the level-1 grid: a red pair at the left of row 0, the green bubble hanging below it
        int[] red = Play.centre(0, 0);
        int[] green = Play.centre(1, -1);
        assertEquals(GameEngine.bubbleColour(0), shot.getPixel(red[0], red[1]));
        assertEquals(GameEngine.bubbleColour(3), shot.getPixel(green[0], green[1]));
        // the shooter holds the loaded bubble; the play field is lighter than the background
        assertEquals(GameEngine.bubbleColour(GameEngine.currentType), shot.getPixel(GameEngine.shooterX, GameEngine.shooterY));
        assertEquals(0xFF2E3B63, shot.getPixel(240, 400));
        // the score label and number are drawn in white in the top bar
        int white = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 15; y < 55; y++) {
                white += shot.getPixel(x, y) == 0xFFFFFFFF ? 1 : 0;
            }
        }
        assertTrue("score text in the top bar", white > 50);
    }
}
