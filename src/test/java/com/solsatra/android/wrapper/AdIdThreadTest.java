package com.solsatra.android.wrapper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5 (the ad id): on a device without Play services the thread reports status 2 and no id. */
@RunWith(RobolectricTestRunner.class)
public class AdIdThreadTest {
    @Test
    public void withoutPlayServicesTheThreadReportsStatus2AndAnEmptyId() throws Exception {
        PlatformBridge.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        PlatformBridge.googleAdId = "stale";
        AdIdThread thread = new AdIdThread();
        thread.start();
        thread.join(5000);
        assertEquals(2, PlatformBridge.googleAdIdStatus);
        assertEquals("", PlatformBridge.googleAdId);
    }
}
