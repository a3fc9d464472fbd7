package app.model;

import android.content.Context;

/** The context and options a text detector is created with. */
public final class DetectorHandle {
    public final Context context;
    public final int options;

    public DetectorHandle(Context context, int options) {
        this.context = context;
        this.options = options;
    }
}
