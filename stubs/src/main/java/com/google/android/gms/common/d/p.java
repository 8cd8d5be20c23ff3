package com.google.android.gms.common.d;

import java.util.Set;

/**
 * Stand-in for the Play-services internal common.d.p (scope helpers), written from its caller
 * plus.g: d() turns a client's scope set into a String array.
 */
public final class p {
    public static String[] d(Set scopes) {
        String[] names = new String[scopes.size()];
        int i = 0;
        for (Object scope : scopes) {
            names[i++] = String.valueOf(scope);
        }
        return names;
    }
}
