package com.google.android.gms.common.api;

/**
 * Stand-in for the Play-services internal common.api.w (a client's connection listener), written
 * from its caller plus.g, which hands one on: the type alone, no members.
 */
public interface w {
}
