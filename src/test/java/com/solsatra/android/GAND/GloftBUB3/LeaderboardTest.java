package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.leaderboard.LeaderboardServerStandIn;

/**
 * Job 1: TitanLeaderboard.submitScore (nothing in the app calls it: a public call) posts the score
 * to the URL in its preferences; the task's report is the leaderboard's debug log.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest
{
    private LeaderboardServerStandIn server;
    private Context context;

    @Before
    public void setUp() throws Exception
    {
        context = RuntimeEnvironment.getApplication();
        server = new LeaderboardServerStandIn();
        context.getSharedPreferences("TitanLeaderboard", 0).edit().putString("titan_url", server.url())
                .putString("titan_user", "u1").putInt("titan_product", 5).commit();
        TitanLeaderboard.init(context, true);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    /** Waits for the debug log to hold text. */
    private String awaitLog(String text) throws Exception
    {
        File log = new File(context.getExternalFilesDir(null), "titanlog.txt");
        String content = "";
        for (int i = 0; i < 100 && !content.contains(text); i++)
        {
            Thread.sleep(50);
            content = log.exists() ? new String(Files.readAllBytes(log.toPath()), Charset.forName("UTF-8")) : "";
        }
        return content;
    }

    @Test
    public void submittedScoreReachesTheServerAndAnErrorCodeReportsFailure() throws Exception
    {
        TitanLeaderboard.submitScore(1200);
        String log = awaitLog("Submit score to server Sucessfull:1200");
        assertTrue(log, log.contains("Submit score to server Sucessfull:1200"));
        assertEquals(1, server.scores().size());
        assertEquals(1200, server.scores().get(0).score);
        assertEquals(5, server.scores().get(0).pid);
        assertEquals("u1", server.scores().get(0).userId);
        assertEquals("application/json;charset=UTF-8", server.contentTypes().get(0));

        server.failWith(503);
        TitanLeaderboard.submitScore(900);
        log = awaitLog("Fail:900");
        assertTrue(log, log.contains("Submit score to server Fail:900 response:{\"error\":\"server error\"}"));
        assertEquals(1, server.scores().size());
    }
}
