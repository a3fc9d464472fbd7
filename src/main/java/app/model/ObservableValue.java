/*
 * Holds one value of type T; setting it stamps the sync time, marks it pending and notifies
 * observers of the uri through the content resolver.
 */
package app.model;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Date;

public final class ObservableValue<T> extends ContentSyncState {
    T value;

    public final void setValue(T value) {
        if (syncedAt != null) {
            clear();
        }

        this.value = value;
        syncedAt = new Date();
        pending = true;

        ContentResolver contentResolver = this.resolver;
        if (contentResolver != null) {
            Uri uri = this.uri;
            if (uri != null) {
                contentResolver.notifyChange(uri, observer);
            }
        }
    }

    @Override
    protected final void onReset() {
        value = null;
    }
}
