package com.solsatra.android.GAND.GloftBUB3;

/**
 * Screen table and param name lists of the in-game events (TrackingEvents, EventData). GameInstance
 * fills an event's schema params by position, so each name list follows the order of its event's
 * params in the schema (AnalyticsEventConfig).
 */
public class AnalyticsEventSchema
{
    /**
     * Flat (layout id, screen id) pairs of the screens whose visits are tracked. The table of the
     * game's screens is not in this build, so no visit is tracked.
     */
    public static int[] resourceIdPairs = {};

    /** Params of the price event 51806 "IAP Pack Purchased". */
    public static String[] reservedNameListA = { "content_id", "country_code", "currency_code", "iap_action", "price_paid", "price_promo_percentage", "purchase_location", "store_certificate", "transaction_id" };

    /** Params of the transition event 51909 "Visit Screen". */
    public static String[] reservedNameListB = { "screen_from", "screen_to" };

    /** No schema event carries pn_type: its events keep the fixed one-value layout. */
    public static String[] reservedNameListC = null;
}
