/*
 * Builder for the Plus API client: it takes d options, packs the account name from settings, the
 * aRH entries and the app's package name into a zzn, and hands that with both listeners to
 * plus.internal.c.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.l;
import com.google.android.gms.common.api.w;
import com.google.android.gms.common.api.x;
import com.google.android.gms.common.d.p;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.zzn;

final class g extends com.google.android.gms.common.api.b {
    @Override
    public final l a(Context context, Looper looper, r settings, Object apiOptions, w connectionListener, x failureListener) {
        // Options of any type other than d fail here with ClassCastException.
        d plusOptions = (d) apiOptions;
        // With no options supplied, a fresh d contributes an empty aRH set, so the zzn gets an
        // empty array.
        if (plusOptions == null) {
            plusOptions = new d();
        }
        return new com.google.android.gms.plus.internal.c(context, looper, settings, new zzn(settings.wi().name, p.d(settings.wu()), (String[]) plusOptions.aRH.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), connectionListener, failureListener);
    }

    @Override
    public final int tU() {
        return 2;
    }
}
