package com.solsatra.android.wrapper;

/**
 * Display settings of the wrapper. scaleTolerance is the largest difference between the x and y
 * scales that ViewportTransform keeps; GameWrapper sets it.
 */
public class DisplayConfig {
    public static float scaleTolerance;
}
