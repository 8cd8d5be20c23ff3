package com.solsatra.android2d.igp;

/**
 * The in-game promotion's setting for the tracking events: extendedEvents adds the promotion
 * fields to EventData's events.
 */
public class IgpConfig {
    public static boolean extendedEvents = false;
}
