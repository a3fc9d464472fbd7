/*
 * A Handler bound either to the calling thread's Looper or to one that is supplied.
 */
package app.model;

import android.os.Handler;
import android.os.Looper;

public final class GeofenceHardwareRequestParcelable extends Handler {
    public GeofenceHardwareRequestParcelable() {
    }

    public GeofenceHardwareRequestParcelable(Looper looper) {
        super(looper);
    }
}
