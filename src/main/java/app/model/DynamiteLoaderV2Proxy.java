/*
 * Client proxy for DynamiteLoaderV2. Both methods write the same four arguments in the same order,
 * send them through transactForReply and turn the reply's binder back into an AppWidgetHost before
 * recycling the reply.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends RemoteProxy implements DynamiteLoaderV2 {
    DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final AppWidgetHost loadView(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        request.writeInt(value);
        ParcelHelper.writeInterface(request, other);
        // Code 2 is the only thing that separates this request from loadViewWithParent's.
        Parcel reply = transactForReply(2, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final AppWidgetHost loadViewWithParent(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException {
        Parcel request = obtainParcel();
        ParcelHelper.writeInterface(request, host);
        request.writeString(name);
        request.writeInt(value);
        ParcelHelper.writeInterface(request, other);
        // Code 3; the payload is identical to loadView's.
        Parcel reply = transactForReply(3, request);
        AppWidgetHost result = AppWidgetHost.ActionBar.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
