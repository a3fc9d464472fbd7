/*
 * Callback that takes two strings, a parameter Bundle and a timeout.
 */
package app.model;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(String orgNr, String apiKey, Bundle params, long timeout);
}
