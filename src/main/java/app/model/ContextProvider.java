package app.model;

import android.app.Activity;

// Holds the source of the activity in front; without one, nothing can be started from it.
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public volatile ActivitySource activitySource;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public interface ActivitySource {
        Activity getCurrentActivity();
    }
}
