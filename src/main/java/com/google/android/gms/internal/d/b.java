/*
 * Server-side Binder base that attaches itself under a descriptor in its constructor and routes
 * each incoming transaction: b handles framework codes and checks the interface token, then a,
 * which subclasses override, handles the remaining codes.
 */
package com.google.android.gms.internal.d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface {
    private static d aRA = null;

    protected b(String descriptor) {
        attachInterface(this, descriptor);
    }

    // Subclasses handle their own transaction codes here.
    protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean b(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are handled by Binder itself.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws if the caller's token differs from the attached descriptor, so a
        // mismatched call never reaches a.
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Short-circuit: a runs only when b returns false, which for codes up to 16777215 means
        // the token check has passed.
        return b(code, data, reply, flags) || a(code, data, reply, flags);
    }
}
