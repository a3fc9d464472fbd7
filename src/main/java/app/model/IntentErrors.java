package app.model;

import android.content.Intent;

public final class IntentErrors {
    private IntentErrors() {
    }

    // The error for a screen started without an extra it needs.
    public static IllegalArgumentException missingExtra(Intent intent, String name) {
        return new IllegalArgumentException("Intent " + intent + " has no extra " + name);
    }
}
