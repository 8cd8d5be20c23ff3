package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.l;
import com.google.android.gms.common.api.w;
import com.google.android.gms.common.api.x;
import com.google.android.gms.common.internal.r;

/**
 * Stand-in for the Play-services internal plus.internal.c (the Plus API client), written from its
 * caller plus.g, which builds one: it holds what it is built with (no Play services to connect to).
 */
public class c implements l {
    private final Context context;
    private final Looper looper;
    private final r settings;
    private final zzn session;
    private final w connectionListener;
    private final x failureListener;

    public c(Context context, Looper looper, r settings, zzn session, w connectionListener, x failureListener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.session = session;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }
}
