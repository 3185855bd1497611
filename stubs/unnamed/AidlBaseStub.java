/*
 * Stand-in for the store service's binder base (not rebuilt): a Binder that serves its interface
 * descriptor and hands each call, after checking the caller's descriptor, to e.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AidlBaseStub extends Binder {
    public AidlBaseStub(String descriptor, byte kind) {
        attachInterface(this instanceof IInterface ? (IInterface) this : null, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    public abstract boolean e(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return e(code, data, reply);
    }
}
