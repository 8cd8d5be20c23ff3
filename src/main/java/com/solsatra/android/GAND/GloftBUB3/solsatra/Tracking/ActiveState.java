/*
 * Immutable pair of an active flag and the timestamp recorded with it, both fixed in the
 * constructor and read back through two getters.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

class ActiveState {
    private final boolean active;
    private final long timestamp;

    public ActiveState(boolean active, long timestamp) {
        this.active = active;
        this.timestamp = timestamp;
    }

    public boolean getActive() {
        return active;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
