/*
 * Deprecated options object carrying the aRH set, whose entries g copies into a String array.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.j;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public final class d implements j {
    private final String apl = null;
    final Set aRH = new HashSet();

    d() {
    }
}
