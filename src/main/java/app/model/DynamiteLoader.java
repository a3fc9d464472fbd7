/*
 * Binder interface for a loader with seven remote calls. getCount takes no arguments. The other
 * six pass an AppWidgetHost and a name, plus further int, boolean, long or AppWidgetHost
 * arguments, and each returns either an int or another AppWidgetHost.
 */
package app.model;

import android.os.IInterface;
import android.os.RemoteException;

public interface DynamiteLoader extends IInterface {
    AppWidgetHost createView(AppWidgetHost host, String name, int value) throws RemoteException;

    int queryValue(AppWidgetHost host, String name, boolean flag) throws RemoteException;

    AppWidgetHost createViewWithParent(AppWidgetHost host, String name, int value, AppWidgetHost other) throws RemoteException;

    int getCount() throws RemoteException;

    int checkFlag(AppWidgetHost host, String name, boolean flag) throws RemoteException;

    AppWidgetHost openSession(AppWidgetHost host, String name, boolean flag, long time) throws RemoteException;

    AppWidgetHost obtainView(AppWidgetHost host, String name, int value) throws RemoteException;
}
