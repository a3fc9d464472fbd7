/*
 * Thin wrapper over LocalBroadcastManager, so the receivers registered here get only broadcasts
 * sent inside this app's process.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers the screens' receivers for the app's local broadcasts.
 */
final class ReceiverRegistry {
    private final LocalBroadcastManager manager;

    private ReceiverRegistry(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    static ReceiverRegistry getInstance(Context context) {
        // Each call builds a new wrapper, but LocalBroadcastManager.getInstance gives one manager
        // per process, so all wrappers share the same registrations.
        return new ReceiverRegistry(LocalBroadcastManager.getInstance(context));
    }

    void register(BroadcastReceiver receiver, IntentFilter filter) {
        this.manager.registerReceiver(receiver, filter);
    }

    /**
     * Only forwards to register, just as write below only forwards to unregister.
     */
    void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    void unregister(BroadcastReceiver receiver) {
        this.manager.unregisterReceiver(receiver);
    }

    void write(BroadcastReceiver receiver) {
        unregister(receiver);
    }
}
