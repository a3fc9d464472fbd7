package app.model;

import android.content.IntentFilter;

/** A listener registered here, with the intent filters and tag it was registered under. */
public interface RegisteredWearableListener extends WearableListener {
    IntentFilter[] getIntentFilters();

    String getTag();
}
