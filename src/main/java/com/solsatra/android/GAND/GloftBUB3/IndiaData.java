package com.solsatra.android.GAND.GloftBUB3;

/**
 * A layout the India wallet flow left waiting; startCorrectScreen shows it first. -1: none.
 */
public class IndiaData {
    public static int pendingLayoutId = -1;
}
