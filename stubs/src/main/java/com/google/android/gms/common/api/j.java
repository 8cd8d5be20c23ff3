package com.google.android.gms.common.api;

/**
 * Stand-in for the Play-services internal common.api.j (the type of an API's options), written
 * from its caller plus.d, which implements it: the type alone, no members.
 */
public interface j {
}
