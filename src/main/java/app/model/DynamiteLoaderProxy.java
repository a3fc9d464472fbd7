/*
 * Client proxy that encodes each DynamiteLoader call into a parcel and sends it under a fixed
 * transaction code. Every method writes its arguments, in order, into the parcel from
 * obtainParcel, passes it to transactForReply and reads exactly one value back. That value is an
 * int, or a binder turned back into an AppWidgetHost through AppWidgetHost.ActionBar.asInterface.
 * The reply is recycled here once the value is read.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final AppWidgetHost createView(AppWidgetHost host, String name, int value) throws RemoteException {
        // Arguments are written in the order the remote side reads them, so reordering these
        // writes breaks decoding on the other end.
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        request.writeInt(value);
        // Codes 2 to 8 map one to one to this proxy's seven methods and must match the service's
        // own code table.
        Parcel reply = transactForReply(2, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int queryValue(AppWidgetHost host, String name, boolean flag) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        // Booleans go through writeBoolean, not writeInt, so the encoding stays whatever that helper
        // uses.
        ParcelHelper.writeBoolean(request, flag);
        // Code 3; the reply carries a single int.
        Parcel reply = transactForReply(3, request);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final AppWidgetHost obtainView(AppWidgetHost host, String name, int value) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        request.writeInt(value);
        // Sends the same argument layout as createView; only the code (4 instead of 2) tells the
        // two calls apart.
        Parcel reply = transactForReply(4, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int checkFlag(AppWidgetHost host, String name, boolean flag) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        ParcelHelper.writeBoolean(request, flag);
        // Code 5, with the same argument layout as queryValue.
        Parcel reply = transactForReply(5, request);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getCount() throws RemoteException {
        // Sends only what obtainParcel puts in the request.
        Parcel reply = transactForReply(6, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final AppWidgetHost openSession(AppWidgetHost host, String name, boolean flag, long time) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        ParcelHelper.writeBoolean(request, flag);
        // time goes into the parcel as a 64-bit long after the flag.
        request.writeLong(time);
        Parcel reply = transactForReply(7, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final AppWidgetHost createViewWithParent(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        request.writeInt(value);
        // A null other is sent as a null binder by writeInterface.
        ParcelHelper.writeInterface(request, other);
        Parcel reply = transactForReply(8, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
