package com.google.android.gms.common.api;

/**
 * Stand-in for the Play-services internal common.api.l (an API client), written from its caller
 * plus.g, which returns one from its builder: the type alone, no members.
 */
public interface l {
}
