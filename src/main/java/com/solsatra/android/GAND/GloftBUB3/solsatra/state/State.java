package com.solsatra.android.GAND.GloftBUB3.solsatra.state;

/**
 * A state a StateStore keeps under a StateKey.
 */
public interface State
{}
