/*
 * Integer codes for queue kinds, numbered 0 to 3.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

public interface QueueKind {
    int PRIORITY = 0;
    int STREAM = 1;
    int BATCHED = 2;
    int RESERVED = 3;
}
