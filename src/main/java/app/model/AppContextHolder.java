package app.model;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the source that provides the current {@link Activity} and {@link Context}.
 */
public final class AppContextHolder {

    /**
     * Created eagerly. source stays null until some caller assigns it, so users must check it
     * before use.
     */
    private static AppContextHolder instance = new AppContextHolder();
    public ContextSource source;

    private AppContextHolder() {}

    public static AppContextHolder getInstance() {
        return instance;
    }

    public interface ContextSource {
        Activity getActivity();
        Context getContext();
    }
}
