/*
 * Holds the one DataSharer, created once when this holder class is initialised.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.datasharing;

class InstanceHolder {
    static final DataSharer instance = new DataSharer();

    private InstanceHolder() {
    }
}
