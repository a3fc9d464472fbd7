package app.model;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of logged analytics events; PeriodScheduler registers with it to pass them on.
 */
public final class EventSource {

    public interface Listener {
        void logEvent(String origin, String name, Bundle params, long timestamp);
    }

    public final Listeners eventListeners = new Listeners();

    public static final class Listeners extends CopyOnWriteArrayList<Listener> {
        public void register(Listener listener) {
            addIfAbsent(listener);
        }
    }
}
