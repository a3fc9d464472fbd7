/*
 * Base for tracking the sync status of one content URI.
 */
package app.model;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

import java.util.Date;

public abstract class ContentSyncState {


    abstract protected void onReset();

    /**
     * The subclass hook runs before the shared timestamp and flags are reset.
     */
    public void clear() {
        this.onReset();
        syncedAt = null;
        dirty = false;
        pending = false;
    }

    public Date syncedAt;
    public boolean dirty = false;
    public boolean pending = false;
    ContentResolver resolver;
    ContentObserver observer;
    Uri uri;
}
