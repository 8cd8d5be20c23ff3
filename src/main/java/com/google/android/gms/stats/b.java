/*
 * Flag a's constructor checks before building attribution-tag WorkSource chains.
 */
package com.google.android.gms.stats;

public interface b {
    boolean Dx();
}
