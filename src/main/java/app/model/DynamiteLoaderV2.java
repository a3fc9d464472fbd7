/*
 * Binder interface with two loader calls that take the same arguments and each return an
 * AppWidgetHost.
 */
package app.model;

import android.os.IInterface;
import android.os.RemoteException;

public interface DynamiteLoaderV2 extends IInterface {
    AppWidgetHost loadView(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException;

    AppWidgetHost loadViewWithParent(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException;
}
