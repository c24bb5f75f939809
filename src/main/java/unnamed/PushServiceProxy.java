/*
 * Client-side binder proxy that packs a send call into a Parcel and fires it as a one-way
 * transaction to a remote object. If the transaction is not delivered, the call falls back to
 * PushServiceManager's default implementation when one is set.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class PushServiceProxy implements PushService {
    public static PushService sInstance;

    public IBinder remote;

    public PushServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void send(DataBuffer data,
                     PushCallback callback) throws RemoteException {
        // The parcel comes from a pool and is recycled in finally even if writing or transact
        // throws.
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            // The leading 1 or 0 lets the receiver tell a null buffer from a present one before
            // reading it.
            if (data != null) {
                _data.writeInt(1);
                data.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
            // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
            // passed. A false result triggers the fallback.
            if (!remote.transact(2, _data, null, IBinder.FLAG_ONEWAY) && PushServiceManager.getDefaultImpl() != null) {
                PushServiceManager.getDefaultImpl().send(data, callback);
            }
        } finally {
            _data.recycle();
        }
    }
}
