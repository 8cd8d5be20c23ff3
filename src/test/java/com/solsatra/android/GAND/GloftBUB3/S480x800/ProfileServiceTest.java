package com.solsatra.android.GAND.GloftBUB3.S480x800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;
import com.solsatra.android.wrapper.PlatformBridge;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.profile.ProfileServerStandIn;

/** The online profile through ProfileService's operations, against the profile stand-in. */
@RunWith(RuntimeTestRunner.class)
public class ProfileServiceTest {
    private ProfileServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // a fresh process: no profile service yet
        Field instance = ProfileService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PlatformBridge.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        server = new ProfileServerStandIn();
        ProfileApi.serverUrl = server.url();
        GameFlags.netEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
        GameFlags.netEnabled = false;
        ProfileApi.serverUrl = null;
    }

    /** Starts one operation and waits for its result code; returns the operation's status. */
    private static int run(Object... args) throws InterruptedException {
        assertTrue(ProfileService.getInstance().startOperation(args));
        for (int i = 0; i < 200; i++) {
            int code = ProfileService.getResultCode();
            if (code != -1) {
                assertEquals(args[0], code);
                return ProfileService.getStatus();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("operation " + args[0] + " did not end");
    }

    private static JsonObject json(String text) {
        return new JsonObject(text);
    }

    @Test
    public void profileIsCreatedOnFirstUseThenUpdatedMergedAndDeleted() throws Exception {
        // a new user: the server has no profile, so the first refresh creates one
        assertEquals(0, run(0, "player1"));
        assertEquals(Arrays.asList("GET /profiles/player1", "POST /profiles/player1?operation=set", "GET /profiles/player1"),
                server.requests());
        assertEquals("{\"total_playtime\":0}", server.profile("player1").toString());

        assertEquals(0, run(4, json("{\"xp\":1200,\"level\":3}"), "game"));
        assertEquals(1200, server.profile("player1").getInt("xp"));

        assertEquals(0, run(5, json("{\"coins\":7}"), "game"));
        assertEquals(1200, server.profile("player1").getInt("xp"));
        assertEquals(7, server.profile("player1").getInt("coins"));

        server.requests().clear();
        assertEquals(0, run(3));
        // deleted, and the refresh that follows finds a new user again
        assertEquals("DELETE /profiles/player1", server.requests().get(0));
        assertEquals("{\"total_playtime\":0}", server.profile("player1").toString());
    }

    @Test
    public void unreachableServerFailsTheCreateAndALaterOneSucceeds() throws Exception {
        ProfileApi.serverUrl = "http://127.0.0.1:1/profiles";
        assertEquals(-1, run(0, "player2"));
        // not initialized: an update is refused until the profile exists
        assertEquals(-28, run(4, json("{\"xp\":1}"), "game"));
        ProfileApi.serverUrl = server.url();
        assertEquals(0, run(0, "player2"));
        assertNull(server.profile("player1"));
    }
}
