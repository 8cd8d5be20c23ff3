package com.solsatra.android.wrapper;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftBUB3.FreshSandboxRunner;
import com.solsatra.android.GAND.GloftBUB3.StartGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The ad id: the wrapper's start (StartGame) looks it up off the main thread; on a device
 * without Play services the thread reports status 2 and no id. A fresh sandbox: the wrapper starts here.
 */
@RunWith(FreshSandboxRunner.class)
public class AdIdThreadTest {
    @Test
    public void theWrappersStartLooksUpTheAdIdAndWithoutPlayServicesReportsStatus2() throws Exception {
        PlatformBridge.googleAdId = "stale";
        Robolectric.buildActivity(StartGame.class).setup();
        for (int i = 0; i < 100 && PlatformBridge.googleAdIdStatus != 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, PlatformBridge.googleAdIdStatus);
        assertEquals("", PlatformBridge.googleAdId);
    }
}
