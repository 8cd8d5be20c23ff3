/*
 * Default b used by a; reporting false keeps WorkSource chains off.
 */
package com.google.android.gms.stats;

final class c implements b {
    @Override
    public final boolean Dx() {
        return false;
    }
}
