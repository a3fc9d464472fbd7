package app.model;

import android.content.Context;

/** The host (activity side) of a screen manager. */
public class ScreenHost {
    /** Callbacks a screen hands to its host; a screen may have none. */
    public interface Callbacks {
    }

    Context context;
}
