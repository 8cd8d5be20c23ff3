package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.solsatra.android.wrapper.NotificationStatusManager;
import com.solsatra.android.wrapper.PlatformBridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.tracking.TrackingServerStandIn;

/**
 * StartGame opened from a push notification records the launch, which goes to tracking once
 * the game runs with its tracking; the notification setting is kept and read back on each resume.
 */
@RunWith(RuntimeTestRunner.class)
public class NotificationLaunchTest
{
    private static final int LAUNCH = 254523, STATUS = 255057;
    private TrackingServerStandIn server;

    @Before
    public void setUp() throws Exception
    {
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
        server.stop();
        GameInstance.trackingHost = null;
        GameInstance.trackingEnabled = false;
    }

    private List<JSONObject> data(int type) throws Exception
    {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject event : server.events())
        {
            if (event.getInt("type") == type)
            {
                found.add(event.getJSONObject("data"));
            }
        }
        return found;
    }

    @Test
    public void launchFromAPushIsTrackedAndTheNotificationStatusIsReadBackOnResume() throws Exception
    {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), StartGame.class).putExtra("pn_data_bundle", new Bundle())
                .putExtra("START_FROM_PUSH", true).putExtra("pn_title", "Daily\nbonus").putExtra("pn_online", "1");
        ActivityController<StartGame> controller = Robolectric.buildActivity(StartGame.class, push);
        // a fresh process: the status file lies in this run's files folder
        PlatformBridge.setActivity(controller.get());
        Field path = NotificationStatusManager.class.getDeclaredField("statusFilePath");
        path.setAccessible(true);
        String statusFile = PlatformBridge.getDataPath() + "/OLU_NOTIFICATION_STATUS.txt";
        path.set(null, statusFile);
        StartGame game = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();

        GameInstance.initialize("client-bub3", "BUB3", "anonymous:1", ClientIdHelper.getClientId(), null);
        // the game's MIDlet activity, started with StartGame's extras, comes up
        ActivityController<StartGameTest.Midlet> midlet = Robolectric.buildActivity(StartGameTest.Midlet.class, started.intent).setup();
        assertEquals("1", PlatformBridge.readFile(statusFile));
        // unchanged: read back from the file, not sent again
        midlet.pause().resume();
        // switched off in the settings while the game was away
        NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        midlet.pause().resume();
        assertEquals("0", PlatformBridge.readFile(statusFile));
        GameInstance.getInstance().shutdown();

        List<JSONObject> launches = data(LAUNCH);
        assertEquals(1, launches.size());
        // launch_resume_details without the control characters, launch_resume_type online notification
        assertEquals("Dailybonus", launches.get(0).getString("6en"));
        assertEquals(264305, launches.get(0).getInt("6em"));
        List<JSONObject> statuses = data(STATUS);
        assertEquals(2, statuses.size());
        assertEquals(1, statuses.get(0).getInt("z0"));
        assertEquals(0, statuses.get(1).getInt("z0"));
    }
}
