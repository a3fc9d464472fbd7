package app.model;

import android.database.ContentObserver;
import android.os.Handler;

final class RuntimePermissionPresenter extends ContentObserver {
    // The given handler is not used; the observer is registered without one.
    RuntimePermissionPresenter(Handler handler) {
        super(null);
    }

    /**
     * Every change notification only raises the shared change flag; the argument is ignored.
     */
    @Override
    public final void onChange(boolean caching) {
        SplitAssetDependencyLoader.getChangeFlag().set(true );
    }
}
