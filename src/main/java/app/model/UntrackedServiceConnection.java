package app.model;

import android.content.ServiceConnection;

/**
 * A service connection that ConnectionTracker binds without recording it.
 */
public interface UntrackedServiceConnection extends ServiceConnection {
}
