/*
 * Base for remote calls whose failures are reported to a PreferenceCategory. execute runs the
 * subclass's doExecute and sorts what it throws. A dead remote object is turned into a Status,
 * reported and rethrown. Other RemoteExceptions are only reported. RuntimeExceptions go to
 * onError. Both reporting paths end in the category's setException, and onResult does nothing
 * here.
 */
package app.model;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;

abstract class Person<T> extends SearchManager {
    protected final PreferenceCategory<T> category;

    public Person(int i, PreferenceCategory<T> preferenceCategory) {
        super(i);
        this.category = preferenceCategory;
    }

    protected abstract void doExecute(ActivityTransitionCoordinator.ActionBar<?> actionBar) throws RemoteException;

    @Override // app.model.SearchManager
    public void onError(Exception exc) {
        this.category.setException(exc);
    }

    @Override // app.model.SearchManager
    public void onResult(WallpaperManager wallpaperManager, boolean z) {
    }

    @Override // app.model.SearchManager
    public void onStatus(Status status) {
        this.category.setException(new SuppressAutoDoc(status));
    }

    @Override // app.model.SearchManager
    public final void execute(ActivityTransitionCoordinator.ActionBar<?> actionBar) throws DeadObjectException {
        try {
            doExecute(actionBar);
        } catch (DeadObjectException e) {
            onStatus(GrantedUriPermission.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onStatus(GrantedUriPermission.toStatus(e2));
        } catch (RuntimeException e3) {
            onError(e3);
        }
    }
}
