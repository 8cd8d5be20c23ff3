package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.r;

/**
 * Stand-in for the Play-services internal common.api.b (an API's client builder), written from its
 * subclass plus.g: a() builds the client from the settings, options and listeners, tU() gives the
 * API's priority.
 */
public abstract class b {
    public abstract l a(Context context, Looper looper, r settings, Object apiOptions, w connectionListener, x failureListener);

    public abstract int tU();
}
