package com.google.android.gms.plus.internal;

/**
 * Stand-in for the Play-services internal plus.internal.PlusCommonExtras, written from its caller
 * plus.g, which only creates an empty one for a session: no members but the constructor.
 */
public class PlusCommonExtras {
}
