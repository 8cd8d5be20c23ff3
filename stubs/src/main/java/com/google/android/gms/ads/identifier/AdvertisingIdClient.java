package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.j;

import java.io.IOException;

/**
 * Stand-in for Google Play services' advertising id client (the app's build names its
 * Play-services-missing exception com.google.android.gms.common.j, a name no served library has).
 * It answers as a device without Play services does: the lookup, which must not run on the main
 * thread, finds no Play services and throws j.
 */
public class AdvertisingIdClient
{
    /** The advertising id and the user's limit-ad-tracking setting. */
    public static final class Info
    {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking)
        {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId()
        {
            return id;
        }

        public boolean isLimitAdTrackingEnabled()
        {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException, j
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        throw new j("Google Play services not available");
    }
}
