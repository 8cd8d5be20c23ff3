package com.google.android.gms.common.api;

/**
 * Stand-in for the Play-services internal common.api.u (the API client handle), written from its
 * caller plus.a, which takes one as a parameter: the type alone, no members.
 */
public abstract class u {
}
