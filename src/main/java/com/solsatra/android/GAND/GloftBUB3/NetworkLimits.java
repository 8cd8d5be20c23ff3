package com.solsatra.android.GAND.GloftBUB3;

/**
 * Network limits of the tracking client; the server's Hestia config
 * ("network_max_events_per_package") replaces the default.
 */
public class NetworkLimits
{
    /** Most events GameInstance puts in one package sent to the tracking server. */
    public static int maxEventsPerPackage = 100;
}
