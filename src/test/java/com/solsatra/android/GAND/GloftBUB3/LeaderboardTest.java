package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.S480x800.Play;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppEnvironment;
import com.solsatra.android.wrapper.PlatformBridge;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubs.leaderboard.LeaderboardServerStandIn;

/**
 * The wrapper's start (AppEnvironment.init) gives the leaderboard the URL the feature config
 * enables; the game submits its score there at each won level, and the task reports the outcome in
 * the leaderboard's debug log (on with the logging switch).
 */
@RunWith(RuntimeTestRunner.class)
public class LeaderboardTest
{
    private LeaderboardServerStandIn server;
    private Activity activity;

    @Before
    public void setUp() throws Exception
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformBridge.loggingEnabled = true;
        server = new LeaderboardServerStandIn();
    }

    @After
    public void tearDown() throws Exception
    {
        server.stop();
        PlatformBridge.loggingEnabled = false;
        feature("leaderboardEnabled", false);
        feature("leaderboardApi", "");
    }

    /** Sets a feature through FeatureConfig's own field (the config file is encrypted). */
    private static void feature(String field, Object value) throws Exception
    {
        Field f = FeatureConfig.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Waits for the debug log to hold text; returns the log. */
    private String awaitLog(String text) throws Exception
    {
        File log = new File(activity.getExternalFilesDir(null), "titanlog.txt");
        String content = "";
        for (int i = 0; i < 100 && !content.contains(text); i++)
        {
            content = log.exists() ? new String(Files.readAllBytes(log.toPath()), Charset.forName("UTF-8")) : "";
            Thread.sleep(content.contains(text) ? 0 : 50);
        }
        return content;
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-port")
    public void aWonLevelsScoreReachesTheServerAndAnErrorCodeReportsFailure() throws Exception
    {
        feature("leaderboardEnabled", true);
        feature("leaderboardApi", server.url());
        AppEnvironment.getInstance().init(activity);

        int score = Play.clearLevel(Play.start().get());
        String log = awaitLog("Submit score to server Sucessfull:" + score);
        assertTrue(log, log.contains("Submit score to server Sucessfull:" + score));
        assertEquals(1, server.scores().size());
        assertEquals(score, server.scores().get(0).score);
        // the game's product id and user id (the JAD properties' placeholders in this build)
        assertEquals(0, server.scores().get(0).pid);
        assertEquals(activity.getString(R.string.USER_ID), server.scores().get(0).userId);
        assertEquals("application/json;charset=UTF-8", server.contentTypes().get(0));

        server.failWith(503);
        TitanLeaderboard.submitScore(900);
        log = awaitLog("Fail:900");
        assertTrue(log, log.contains("Submit score to server Fail:900 response:{\"error\":\"server error\"}"));
        assertEquals(1, server.scores().size());
    }

    @Test
    public void withTheLeaderboardOffInTheFeatureConfigNoScoreIsSent() throws Exception
    {
        feature("leaderboardApi", server.url());
        AppEnvironment.getInstance().init(activity);
        TitanLeaderboard.submitScore(1200);
        assertTrue(awaitLog("need to enable from Shop Admin").contains("need to enable from Shop Admin"));
        assertTrue(server.contentTypes().isEmpty());
    }
}
