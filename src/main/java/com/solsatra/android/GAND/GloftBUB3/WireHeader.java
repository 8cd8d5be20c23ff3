/*
 * Holds the type code and byte size that packHeader folds into one byte.
 */
package com.solsatra.android.GAND.GloftBUB3;

class WireHeader {
    public WireHeader()
    {
        type = 0;
        size = 0;
    }
    public int type;
    public int size;
}
