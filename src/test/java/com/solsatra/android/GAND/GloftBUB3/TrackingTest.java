package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.wrapper.PlatformBridge;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.tracking.TrackingServerStandIn;

/**
 * The in-game tracking client against the tracking server stand-in. The game starts it as
 * TrackingEvents.initAnonymousClient does (the schema from ClientIdHelper) and raises its events
 * with the values TrackingEvents and NotificationStatusManager give.
 */
@RunWith(RuntimeTestRunner.class)
public class TrackingTest
{
    private static final String CLIENT = "client-bub3";
    private static final int TRIALS = 205737, DEMOGRAPHICS = 187101, NOTIFICATIONS = 255057, VISIT = 51909, PROGRESSION = 51835;

    private TrackingServerStandIn server;

    @Before
    public void setUp() throws Exception
    {
        // the game's activity gives the client its files, as BaseActivity.onCreate does (BaseActivity
        // lies in javax.*, which Robolectric does not instrument)
        PlatformBridge.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        server = new TrackingServerStandIn();
        GameInstance.trackingHost = server.url();
        GameInstance.trackingEnabled = true;
    }

    @After
    public void tearDown()
    {
        if (GameInstance.getInstance() != null)
        {
            GameInstance.getInstance().shutdown();
        }
        if (server != null)
        {
            server.stop();
        }
        GameInstance.trackingHost = null;
        GameInstance.trackingEnabled = false;
        GameInstance.maxEventsOfOneType = Integer.MAX_VALUE;
    }

    private static GameInstance start()
    {
        GameInstance.initialize(CLIENT, "BUB3", "anonymous:123", ClientIdHelper.getClientId(), null);
        return GameInstance.getInstance();
    }

    private static void sendInterval()
    {
        ShadowSystemClock.advanceBy(Duration.ofMillis(GameInstance.defaultSendInterval));
    }

    private static List<Integer> types(List<JSONObject> events)
    {
        List<Integer> types = new ArrayList<Integer>();
        for (JSONObject event : events)
        {
            types.add(event.optInt("type"));
        }
        return types;
    }

    @Test
    public void eventsGoOutInOrderInPackagesOfTheConfiguredSizeAtTheSendInterval() throws Exception
    {
        server.replyWith("{\"network_max_events_per_package\":2}");
        GameInstance glot = start();
        glot.addEvent(TRIALS, new String[] { "INT:1" });
        glot.update();
        assertEquals(0, server.uploads().size());
        sendInterval();
        glot.update();
        assertEquals(1, server.uploads().size());

        glot.addEvent(VISIT, new String[] { "INT:205774", "INT:205775" });
        glot.addEvent(DEMOGRAPHICS, new String[] { "INT:30", "INT:212301" });
        glot.addEvent(NOTIFICATIONS, new Object[] { 1 });
        glot.addEvent(TRIALS, new String[] { "INT:2" });
        glot.addEvent(TRIALS, new String[] { "INT:3" });
        sendInterval();
        glot.update();

        List<Integer> sizes = new ArrayList<Integer>();
        for (TrackingServerStandIn.Upload upload : server.uploads())
        {
            sizes.add(upload.events().size());
            assertEquals(CLIENT, upload.clientId());
        }
        // stream events first, then the batched visit screen
        assertEquals("[1, 2, 2, 1]", sizes.toString());
        List<JSONObject> events = server.events();
        assertEquals("[205737, 187101, 255057, 205737, 205737, 51909]", types(events).toString());
        for (JSONObject event : events)
        {
            assertEquals(glot.getSessionId(), event.getInt("session"));
        }
        // the schema's short keys: trials_number, user_age/user_gender, screen_from/screen_to
        assertEquals(3, events.get(4).getJSONObject("data").getInt("478"));
        assertEquals(212301, events.get(1).getJSONObject("data").getInt("4di"));
        assertEquals(205775, events.get(5).getJSONObject("data").getInt("190"));
    }

    @Test
    public void eventsQueuedWhileTheServerIsDownGoOutAfterARestartAndDisabledEventsAreDropped() throws Exception
    {
        ServerSocket closed = new ServerSocket(0);
        GameInstance.trackingHost = "http://127.0.0.1:" + closed.getLocalPort() + "/glot";
        closed.close();
        GameInstance glot = start();
        int firstSession = glot.getSessionId();
        glot.addEvent(TRIALS, new String[] { "INT:1" });
        glot.addEvent(PROGRESSION, new String[] { "INT:4", "INT:0" });
        sendInterval();
        glot.update();
        glot.shutdown();
        assertTrue(Logger.fileExists("GLOT_Stream_Async"));

        server.replyWith("{\"disabled_events\":[" + PROGRESSION + "]}");
        GameInstance.trackingHost = server.url();
        // the launcher's wrapper client, made before the game's, neither takes its place nor drops its queue
        Connection wrapper = Connection.create("wrapper-client", "BUB3", "0", ClientIdHelper.getClientId(), "");
        glot = start();
        sendInterval();
        glot.update();
        assertEquals(CLIENT, server.uploads().get(0).clientId());
        List<JSONObject> events = server.events();
        assertEquals("[205737, 51835]", types(events).toString());
        assertEquals(firstSession, events.get(0).getInt("session"));
        wrapper.shutdown();

        glot.addEvent(PROGRESSION, new String[] { "INT:5", "INT:0" });
        glot.addEvent(TRIALS, new String[] { "INT:2" });
        sendInterval();
        glot.update();
        assertEquals("[205737, 51835, 205737]", types(server.events()).toString());
    }

    /** The launcher's client gets the server's config before the game's client exists: its package limit holds. */
    @Test
    public void aPackageLimitTheLaunchersClientFetchedFirstHolds() throws Exception
    {
        server.replyWith("{\"network_max_events_per_package\":3}");
        // as in a fresh process, no client has taken a config yet
        Field applied = HestiaConfigManager.class.getDeclaredField("config");
        applied.setAccessible(true);
        applied.set(null, null);
        Connection wrapper = Connection.create("wrapper-client", "BUB3", "0", ClientIdHelper.getClientId(), "");
        wrapper.trackEvent(TRIALS, new String[] { "INT:1" });
        wrapper.shutdown();
        GameInstance glot = start();
        for (int i = 2; i <= 5; i++)
        {
            glot.addEvent(TRIALS, new String[] { "INT:" + i });
        }
        sendInterval();
        glot.update();
        assertEquals(3, server.uploads().get(1).events().size());
        assertEquals(1, server.uploads().get(2).events().size());
    }

    /** The client's side (LauncherTest: the launcher's switch from hasTracking and consent). */
    @Test
    public void withoutConsentOrWithTrackingOffNothingIsSent() throws Exception
    {
        GameInstance glot = start();
        glot.addEvent(TRIALS, new String[] { "INT:1" });
        // consent refused or tracking switched off
        GameInstance.trackingEnabled = false;
        glot.addEvent(TRIALS, new String[] { "INT:2" });
        sendInterval();
        glot.update();
        glot.shutdown();
        assertEquals(0, server.uploads().size());
    }

    /** What StartGame.onDestroy calls. */
    @Test
    public void shutdownSendsTheQueueAndStopsTheClient() throws Exception
    {
        GameInstance glot = start();
        glot.addEvent(TRIALS, new String[] { "INT:1" });
        glot.addEvent(DEMOGRAPHICS, new String[] { "INT:30", "INT:214607" });
        glot.shutdown();
        assertEquals("[205737, 187101]", types(server.events()).toString());
        assertNull(GameInstance.getInstance());
    }

    @Test
    public void eventsOverTheServersLimitPerTypeAreDropped() throws Exception
    {
        server.replyWith("{\"max_events_of_one_type\":2}");
        GameInstance glot = start();
        glot.addEvent(DEMOGRAPHICS, new String[] { "INT:30", "INT:214607" });
        sendInterval();
        glot.update();
        for (int i = 1; i <= 3; i++)
        {
            glot.addEvent(TRIALS, new String[] { "INT:" + i });
        }
        sendInterval();
        glot.update();
        assertEquals("[187101, 205737, 205737]", types(server.events()).toString());
    }
}
