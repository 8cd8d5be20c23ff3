/*
 * Two mutable static integer defaults shared across the package.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

final class GameLimits {

    public static int maxRetries = 3;
    public static int frameRate = 25;
}
