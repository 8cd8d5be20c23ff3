package com.solsatra.android.GAND.GloftBUB3.solsatra.callback;

import com.solsatra.android.GAND.GloftBUB3.solsatra.state.State;
import com.solsatra.android.GAND.GloftBUB3.solsatra.state.StateKey;

/**
 * A command that reads and writes the state stored under a key.
 */
public abstract interface StateStore
  extends Command
{
    /**
     * Reads the state stored under the given key, as the interface comment describes.
     */
    public abstract State getState(StateKey key);
    
    public abstract void setState(StateKey key, State state);
}
