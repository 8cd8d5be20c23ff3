/*
 * Base for client-side Binder proxies: zD starts a request parcel stamped with the interface
 * descriptor, then a or b sends it through the wrapped IBinder with flags 0, so each call blocks
 * until the remote side answers. Both a and b take ownership of the request parcel and recycle it
 * in finally blocks.
 */
package com.google.android.gms.internal.d;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a implements IInterface {
    private final IBinder axW;
    private final String aLg;

    protected a(IBinder binder, String descriptor) {
        this.axW = binder;
        this.aLg = descriptor;
    }

    // Sends the call and hands the reply parcel to the caller, who must recycle it.
    protected Parcel a(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.axW.transact(i, parcel, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads a result.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On this path the reply never reaches the caller, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.axW;
    }

    protected void b(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.axW.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    protected Parcel zD() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.aLg);
        return data;
    }
}
