package com.solsatra.android.GAND.GloftBUB3.solsatra.state;

/**
 * The key a StateStore keeps a State under.
 */
public interface StateKey
{}
