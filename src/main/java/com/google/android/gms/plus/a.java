/*
 * Deprecated interface whose one method derives a String from a u client.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.u;

@Deprecated
public interface a {
    @Deprecated
    String a(u apiClient);
}
