package app.model;

import android.os.Bundle;

/**
 * Told of each logged event: where it came from, its name, its parameters and when it happened.
 */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
