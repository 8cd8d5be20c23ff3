package com.google.android.gms.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * A timed acquire through the wake-lock wrapper holds the platform wake lock
 * until its timeout runs out, then the scheduled release lets it go.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeLockTest {
    @Test
    public void timedAcquireIsReleasedWhenTheTimeoutRunsOut() {
        a wakeLock = new a(RuntimeEnvironment.getApplication(), PowerManager.PARTIAL_WAKE_LOCK, "sync");
        wakeLock.v(5000);
        PowerManager.WakeLock platformLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(platformLock.isHeld());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(platformLock.isHeld());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(platformLock.isHeld());
    }
}
