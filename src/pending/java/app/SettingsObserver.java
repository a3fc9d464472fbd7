/*
 * Calls Refresher.refresh() on every content change, whatever the selfChange flag.
 */
package app;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    SettingsObserver(ScanManager scanner, Handler handler) {
        // With a null handler, onChange runs on the thread that delivers the notification.
        super((Handler)null);
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        Refresher.refresh();
    }
}
