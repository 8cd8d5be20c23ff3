package com.google.android.gms.internal.d;

/**
 * Stand-in for the Play-services internal internal.d.d, written from its caller internal.d.b,
 * which only holds a (null) static field of this type: the type alone, no members.
 */
public interface d {
}
