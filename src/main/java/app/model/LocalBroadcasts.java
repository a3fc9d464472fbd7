package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// Broadcasts within the app, through the local broadcast manager.
public final class LocalBroadcasts {
    private final LocalBroadcastManager manager;

    private LocalBroadcasts(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcasts getInstance(Context context) {
        return new LocalBroadcasts(LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    // Delivers the broadcasts sent so far on this thread; the manager's handler delivers them otherwise.
    public void executePendingBroadcasts() {
        try {
            Method execute = LocalBroadcastManager.class.getDeclaredMethod("executePendingBroadcasts");
            execute.setAccessible(true);
            execute.invoke(manager);
        } catch (ReflectiveOperationException e) {
            // left to the handler
        }
    }
}
