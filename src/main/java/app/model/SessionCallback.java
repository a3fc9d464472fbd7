/*
 * Registers listeners per origin, returning a Handle, and logs named events with Bundle
 * parameters; Listener and Receiver each take an id with extras.
 */
package app.model;

import android.os.Bundle;

public interface SessionCallback {

    interface Handle {
    }

    interface Listener {
        void onMessage(int id, Bundle extras);
    }

    // Takes the events a Tracker forwards.
    interface Receiver {
        void receive(int id, Bundle extras);
    }

    Handle register(String origin, Listener listener);

    void logEvent(String origin, String name, Bundle params);
}
